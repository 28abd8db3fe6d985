/*
 * Looks up approvers through the dcmsDAO bean taken from the Spring context, turning SQL built by
 * WorkFlowSql into an ordered name-to-ID map. The first overload queries by a comma-separated list
 * of post codes, and the second by a document serial number. Both share findUsers and differ only
 * in the SQL and the column names.
 */
package com.galnovex.util.workflow.http.client.user;

import com.galnovex.util.SpringContextUtil;
import com.galnovex.util.jdbc.IBaseDao;
import com.galnovex.util.workflow.util.WorkFlowSql;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 默认的审批人查询类
 */
public class AuditUsers implements IWorkOwer {

	/**
	 * 业务数据访问对象
	 * @return
	 */
	public IBaseDao getBaseDao(){
		// Fetched on each call rather than injected, so instances created with new still reach the
		// DAO once the context has started.
		return (IBaseDao)SpringContextUtil.getBean("dcmsDAO");
	}

	/** 按岗位编码（逗号分隔）查询映射人员：mapping_value -> mapping_id */
	@Override
	public Map<String, Object> findAuditUsers(String busCode, String user, String company) {
		// A null busCode throws here; the other three arguments are not used.
		return findUsers(WorkFlowSql.findSelectSqlForOwerGroup(busCode.split(",")), "mapping_value", "mapping_id");
	}

	/** 按单据编号查询最后的节点人员：need_user_name -> need_user_id */
	@Override
	public Map<String, Object> findAuditUsers(String appCode, String nodeCode, String tenantCode, String serial_number, String processCode) {
		return findUsers(WorkFlowSql.findSelectSqlForNeedUser(serial_number), "need_user_name", "need_user_id");
	}

	// 每行的 名称列 -> ID列 ，按查询顺序
	private Map<String, Object> findUsers(String sql, String nameColumn, String idColumn) {
		Map<String, Object> users = new LinkedHashMap<String, Object>();
		for (Map<String, Object> row : getBaseDao().queryForList(sql)) {
			// Names are the keys: two rows with the same name keep the first row's position but
			// the later row's ID, and a null name becomes the key "null".
			users.put(String.valueOf(row.get(nameColumn)), row.get(idColumn));
		}
		return users;
	}
}
