/*
 * Writes an approval status onto a business record whenever the workflow reports a stage event.
 * Each of the four IWorkEvent callbacks picks one AuditStatusEnum value and passes it to
 * updateBusAuditState, which builds a column-to-value map and hands it to the DAO bean taken from
 * the Spring context. The table and column come from the find* methods, so a subclass can override
 * them to target other tables.
 */
package com.galnovex.util.workflow.http.client.notity;

import com.galnovex.util.SpringContextUtil;
import com.galnovex.util.jdbc.IBaseDao;
import com.galnovex.util.sql.SqlWhereEntity;
import com.galnovex.util.workflow.type.AuditStatusEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务阶段发生后触发接口
 */
public class WorkEvent implements IWorkEvent{
	
	/**
	 * 业务数据访问对象
	 * @return
	 */
	public IBaseDao getBaseDao(){
		// The bean is looked up on every call rather than kept in a field, so it resolves to
		// whatever is registered under that name at call time.
		return (IBaseDao)SpringContextUtil.getBean("dcmsDAO");
	}
	
	/**
	 * 修改业务单据状态
	 * @param busId 业务ID
	 * @param nodeCode 节点编码
	 * @param auditStatusEnum 审批状态
	 */
	public void updateBusAuditState(String busId, String nodeCode, AuditStatusEnum auditStatusEnum){
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// The column comes from findAuditColumn, so overriding it changes which column receives
		// the enum's stored value.
		dataMap.put(findAuditColumn(), auditStatusEnum.getValue());
		dataMap.put("ID", busId);
		// The table is the node code itself, via findAuditTableName; a node code "X" updates table
		// X.
		this.getBaseDao().update(findAuditTableName(nodeCode), dataMap, new SqlWhereEntity());
	}

	@Override
	public void executeCreateTask(String busId, String nodeCode, Map<String, Object> dataMap) {
		updateBusAuditState(busId, nodeCode, AuditStatusEnum.SUBMIT);
	}

	@Override
	public void executePassTask(String busId, String nodeCode, Map<String, Object> dataMap) {
		updateBusAuditState(busId, nodeCode, AuditStatusEnum.AUDIT_HANDLE);
	}

	@Override
	public void executePassAudit(String busId, String nodeCode, Map<String, Object> dataMap) {
		updateBusAuditState(busId, nodeCode, AuditStatusEnum.AUDIT);
	}

	@Override
	public void executeRejectTask(String busId, String nodeCode, Map<String, Object> dataMap) {
		updateBusAuditState(busId, nodeCode, AuditStatusEnum.REJECT);
	}
	
	public String findAuditColumn(){
		return "APPROVER_STATE";
	}
	
	public String findAuditTableName(String nodeCode){
		return nodeCode;
	}
	
	public String findIdColumn(){
		return "ID";
	}

}
