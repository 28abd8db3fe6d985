/*
 * Holds string codes that select how audit users are listed: by post, by group, or by company
 * type.
 */
package com.galnovex.util.workflow.http.client.util;

public class AuditUserUtil {
	/**按岗位查询**/
	public static String POST_TYPE_USER = "0";
	/**按集团展示**/
	public static final String POST_TYPE_COMPANY = "1";
	/**按公司类型查看用户**/
	public static String GROUP_TYPE_COMPANY_INDEX = "1";
}
