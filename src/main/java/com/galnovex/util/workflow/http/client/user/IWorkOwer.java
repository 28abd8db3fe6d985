package com.galnovex.util.workflow.http.client.user;

import java.util.Map;

/**
 * 审批人接口
 */
public interface IWorkOwer {

	/**
	 * 查询审批人方法 <br />
	 * 由需要审批的单据处提供
	 * @param busCode 业务名称
	 * @param user 用户ID
	 * @param company 集团ID
	 * @return
	 */
	public Map<String, Object> findAuditUsers(String busCode, String user, String company);

	//通过appCode 追踪节点 租户找到审核人员
	Map<String,Object> findAuditUsers(String appCode, String nodeCode, String tenantCode, String serial_number,String processCode);
}
