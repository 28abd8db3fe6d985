/*
 * Shared workflow helpers. They build and parse tenant keys of the form app@node@tenant, make
 * serial numbers, and turn user maps into "key:value" lists. They also prepare URLs and task
 * messages for WhereReplaceUtil substitution.
 */
package com.galnovex.util.workflow.util;

import com.galnovex.util.replace.WhereReplaceUtil;
import com.galnovex.util.workflow.entity.RegisterEntity;

import java.io.File;
import java.util.Date;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class WorkFlowUtil {
	public static String TABLE_WF_NEED_HANDLE="WF_NEED_HANDLE";
	
	
	private static String TENANT_MARK="@";
	
	
	public static String findTenantKey(RegisterEntity registerEntity){
		// Produces app_key@node_code@tenant_code, the format bulidJsonForTenantKey parses back.
		return registerEntity.getApp_key() + TENANT_MARK + registerEntity.getNode_code()
				+ TENANT_MARK + registerEntity.getTenant_code();
	}
	
	public static void bulidJsonForTenantKey(JSONObject json,String tenantKey){
		if(tenantKey!=null && tenantKey.length()>0 && tenantKey.indexOf(TENANT_MARK)!=-1){
			String[] tenants = tenantKey.split(TENANT_MARK);
			String tenantCode="";
			String nodeCode="";
			String appCode="";
			// 按段数依次向下贯穿取值
			switch (tenants.length) {
			// String.split drops trailing empty parts, so "app@node@" has two parts and leaves
			// TENANT_CODE empty. A key with more than three parts falls to default, leaving all
			// three codes empty.
			case 3:
				tenantCode =tenants[2];
			case 2:
				nodeCode =tenants[1];
			case 1:
				appCode =tenants[0];
				break;	
			default:
				break;
			}
			
			json.put("TENANT_CODE", tenantCode);
			json.put("NODE_CODE", nodeCode);
			json.put("APP_CODE", appCode);
		}
	}
	
	public static String findSerialNumber(JSONObject json){
		String nodeCode = json.getString("NODE_CODE");
		String appCode = json.getString("APP_CODE");
		String tenantCode = json.getString("TENANT_CODE");
		String id = json.getString("BUS_ID");
		// The serial is the three codes, BUS_ID and the current milliseconds joined with no
		// separator, e.g. A, N, T, 42 and the time.
		long time =new Date().getTime();
		return appCode + nodeCode + tenantCode + id + time;
	}
	
	public static boolean isEmpty(String value){
		if(value==null || value.length()<=0){
			return true;
		}else{
			return false;
		}
	}
	
	
	public static String[] findUserArrays(Map<String,Object> userMap) {
		String[] userArrays = new String[]{};
		if(userMap!=null && userMap.size()>0){
			// Entries follow the map's key-set order, each as key:value; a null or empty map gives
			// an empty array.
			userArrays = new String[userMap.size()];
			int index=0;
			for (String key : userMap.keySet()) {
				userArrays[index] = findValueForUserMap(key, userMap);
				index++;
			}
			return userArrays;
		}else{
			return userArrays;
		}

	}
	
	
	
	public static JSONArray findUserJsonArrays(Map<String,Object> userMap) {
		JSONArray jsonArray =new JSONArray();
		if(userMap!=null && userMap.size()>0){
		
			for (String key : userMap.keySet()) {
				jsonArray.add(findValueForUserMap(key, userMap));
			}
			return jsonArray;
		}else{
			return jsonArray;
		}

	}
	
	
	public static String findUsers(String[] users) {
		StringBuffer user =new StringBuffer();
		if(users!=null && users.length>0){
			for (String u : users) {
				user.append(u).append(",");
			}
			
		}
		// Drops the trailing comma. Null or empty input yields an empty string, and a null entry
		// appears as "null".
		if(user.length()>0)
			user.setLength(user.length()-1);
		return user.toString();
	}

	// 拼接为"key:value"形式
	private static String findValueForUserMap(String key,
			Map<String, Object> userMap) {
		return key + ":" + userMap.get(key);
	}

	public static String findVisitBusUrlByReplace(String app_url,String app_key,String bus_url,
			Map<String, Object> dataMap) {
		// The app key becomes the first path segment before placeholder replacement.
		String url = "/" + app_key + bus_url;
		return WhereReplaceUtil.replaceWhere(url, dataMap);
	}

	// 将方括号替换为蓝色字体标签后再替换数据
	public static String findBusMessageByReplace(String task_message,
			Map<String, Object> dataMap){
		// E.g. "Approve [order]" becomes "Approve <font color=blue>order</font>".
		task_message = task_message.replaceAll("\\[", "<font color=blue>").replaceAll("\\]", "</font>");
		return WhereReplaceUtil.replaceWhere(task_message, dataMap);
	}

	public static String findPath(String position, String fileName) {
		return position + File.separator + fileName;
	}
	
	

	
}
