/*
 * Spring repository named dcmsDAO, the name AuditUsers looks it up by, that runs SQL through the
 * injected JdbcTemplate. update builds a parameterised UPDATE keyed on the ID column; queryForList
 * runs a statement exactly as given.
 */
package com.galnovex.util.jdbc;

import com.galnovex.util.sql.SqlWhereEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * 业务数据访问对象
 */
@Repository("dcmsDAO")
public class BaseDao implements IBaseDao {
	/**
	 * Upper-case column name; a map key "id" in another case is treated as an ordinary column.
	 */
	private static String ID = "ID";

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public int update(String tableName, Map<String, Object> dataMap, SqlWhereEntity where) {
		StringBuilder sql = new StringBuilder("update ").append(tableName).append(" set ");
		List<Object> values = new ArrayList<Object>();
		for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
			// The ID entry is kept out of the SET list and used only in the WHERE clause. For
			// example, {ID=B1, STATE=2} gives "update T set STATE = ? where ID = ?" with the
			// values [2, B1].
			if (!ID.equals(entry.getKey())) {
				sql.append(values.isEmpty() ? "" : ",").append(entry.getKey()).append(" = ?");
				values.add(entry.getValue());
			}
		}
		sql.append(" where ").append(ID).append(" = ?");
		// A map without ID binds null here, and "ID = null" matches no row, so the result is 0.
		values.add(dataMap.get(ID));
		return jdbcTemplate.update(sql.toString(), values.toArray());
	}

	@Override
	public List<Map<String, Object>> queryForList(String sql) {
		return jdbcTemplate.queryForList(sql);
	}
}
