/*
 * Names the form fields and JSON keys shared by client and workflow service, plus the BUS_HANDLE
 * stage codes.
 */
package com.galnovex.util.workflow.http.util;

public interface IParams {
	//操作类型参数
	public static String BACK_RETURN_TYPE = "backType";
	/**
	 * operation_type and jsonData are the two form fields that HttpSend.send posts.
	 */
	public static String OPERATION_TYPE = "operation_type";
	/** 传递json格式的参数 */
	public static String JSON_DATA = "jsonData";
	/**
	 * APP_CODE, NODE_CODE and TENANT_CODE, together with USER and COMPANY, are written into the
	 * request map by appendPusParamsMap.
	 */
	public static String APP_CODE = "APP_CODE";
	public static String NODE_CODE = "NODE_CODE";
	public static String TENANT_CODE = "TENANT_CODE";
	/** 业务ID **/
	public static String BUS_ID = "BUS_ID";
	/** 业务分类 **/
	public static String BUS_CLASS = "BUS_CLASS";
	/** 用户分类 **/
	public static String USER_CLASS = "USER_CLASS";
	/** 业务处理类型 **/
	public static String BUS_HANDLE_TYPE = "BUS_HANDLE_TYPE";
	/** 用户id **/
	public static String USER = "USER";
	public static String COMPANY = "COMPANY";
	public static String TOKEN = "TOKEN";
	
	//客户端返回给服务端转换标识
	/** 单据提交 **/
	public static String BUS_HANDLE_CREATE_TASK = "0";
	/** 提交下个任务 **/
	public static String BUS_HANDLE_PASS_TASK = "1";
	/** 审批完成 **/
	public static String BUS_HANDLE_AUDIT_COMPLETION = "2";
	/** 审批退回 **/
	public static String BUS_HANDLE_REJECT_TASK = "7";
	
	
	
	public static String PROCESS_ID = "processId";
	public static String PROCESS_MESSAGE = "process_message";
	
	/**
	 * Read together with APP_CODE by HttpSendUtil.findClientUrl to build the callback address.
	 */
	public static String APP_URL = "APP_URL";
}
