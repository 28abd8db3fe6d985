package com.galnovex.util.sql;

/**
 * SQL 条件
 */
public class SqlWhereEntity {
}
