package com.galnovex.util.workflow.http.client.notity;

import java.util.Map;

/**
 * 任务阶段发生后触发接口
 */
public interface IWorkEvent {

	/**
	 * 创建任务 <br />
	 * 该操作会被触发
	 * @param busId 业务ID
	 * @param nodeCode 节点编码
	 * @param dataMap 附带参数
	 */
	public void executeCreateTask(String busId, String nodeCode, Map<String, Object> dataMap);
	
	/**
	 * 提交任务 <br />
	 * 特定节点时会触发
	 * @param busId 业务ID
	 * @param nodeCode 节点编码
	 * @param dataMap 附带参数
	 */
	public void executePassTask(String busId, String nodeCode, Map<String, Object> dataMap);
	
	/**
	 * 审批完成 <br />
	 * 正常结束的时候会被触发
	 * @param busId 业务ID
	 * @param nodeCode 节点编码
	 * @param dataMap 附带参数
	 */
	public void executePassAudit(String busId, String nodeCode, Map<String, Object> dataMap);
	
	/**
	 * 退回任务<br />
	 * 驳回时会触发
	 * @param busId 业务ID
	 * @param nodeCode 节点编码
	 * @param dataMap 附带参数
	 */
	public void executeRejectTask(String busId, String nodeCode, Map<String, Object> dataMap);
}
