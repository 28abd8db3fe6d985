/*
 * Builds SQL query text by filling String.format templates with caller values whose single quotes
 * are doubled before insertion. The three static templates are public and non-final, so the find
 * methods format whatever each field holds at the time of the call.
 */
package com.galnovex.util.workflow.util;

/**
 * sql 使用
 */
public class WorkFlowSql {
    /**
     * 通过appCode 追踪节点 租户找到审核人员
     */
    public static String SELECT_SQL = "select app_name,app_key,app_url,app_bus_class,app_bus_url,app_user_class,pro.process_name,pro.process_code,pro.node_code," +
            "pro.tenant_code,pro.bus_class,pro.bus_url,pro.update_url,pro.user_class,pro.task_message," +
            "res.res_name,res.res_type,res.res_key,res.file_url,res.img_url,res.position from wf_process_regis pro,wf_app_regis ap,wf_resources res " +
            "where pro.node_code ='%s' and  pro.tenant_code ='%s' and  ap.app_key ='%s' and pro.app_id =ap.id and pro.res_id =res.id ";

    /**
     * 通过serialNumber 找到最后的节点人员
     */
    public static String SELECT_SQL_FOR_USER = " select handle.need_user_name,handle.need_user_id,handle.need_mark from wf_need_handle handle where  handle.serial_number ='%s' and need_state='2' order by need_start_time desc";
    /**
     * 获取个人分组映射值-wf_post_mapping_org
     */
    public static String SELECT_SQL_OWER_GROUP = "select ower.post_type, post.mapping_type,post.mapping_value,post.mapping_id,ower.post_type from wf_post_mapping_org post , wf_owner_group ower where  ower.id=post.post_id and ower.post_code in (%s) ";


    public static String findSelectSql(String appCode, String nodeCode, String tenantCode) {
        // Arguments are reordered to match the template's placeholders: node code first, then
        // tenant code, then app key. A null value is formatted as the text null inside the quotes.
        return String.format(WorkFlowSql.SELECT_SQL, escapeSql(nodeCode), escapeSql(tenantCode), escapeSql(appCode));
    }

    public static String findSelectSqlForNeedUser(String serial_number) {
        return String.format(WorkFlowSql.SELECT_SQL_FOR_USER, escapeSql(serial_number));
    }

    public static String findSelectSqlForOwerGroup(String[] owers) {
        StringBuffer owerString = new StringBuffer();
        for (String ower : owers) {
            // Each code is quoted and followed by a comma, so {"a","b"} becomes 'a','b', once the
            // trailing comma is trimmed.
            owerString.append("'").append(escapeSql(ower)).append("'").append(",");
        }
        // An empty array skips the trim and yields an empty IN () list.
        if (owerString.length() > 0) {
            owerString.setLength(owerString.length() - 1);
        }
        return String.format(WorkFlowSql.SELECT_SQL_OWER_GROUP, owerString.toString());
    }

    // 转义单引号，防止拼接到 sql 字符串字面量中的值被注入
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
