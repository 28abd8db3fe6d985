package com.galnovex.util.jdbc;

import com.galnovex.util.sql.SqlWhereEntity;

import java.util.List;
import java.util.Map;

/**
 * 业务数据访问接口
 */
public interface IBaseDao {

	/**
	 * 按 ID 修改表数据
	 * @param tableName 表名
	 * @param dataMap 列值，ID 为主键
	 * @param where 条件
	 * @return 修改行数
	 */
	public int update(String tableName, Map<String, Object> dataMap, SqlWhereEntity where);

	/**
	 * 查询
	 * @param sql 语句
	 * @return
	 */
	public List<Map<String, Object>> queryForList(String sql);
}
