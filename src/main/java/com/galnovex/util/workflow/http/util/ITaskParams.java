/*
 * Keys for task-level values placed in the parameter map sent to the workflow service, alongside
 * the IParams keys.
 */
package com.galnovex.util.workflow.http.util;

/**
 * TASK_ID is stored under "NEED_NODE_ID", which runProcessAndSubmitTask reads from the run result
 * and writes back. submitTask sets nextUser to the submitting user and userArray to "", and fills
 * NEED_USER_ID and NEED_USER_NAME from StringArrayUtil's value and name. runProcessAndSubmitTask
 * blanks nextUser and userArray and overwrites NEED_USER_NAME with the user ID.
 */
public interface ITaskParams {
	/** 任务ID **/
	public static String TASK_ID = "NEED_NODE_ID";
	/** 键 **/
	public static String KEY = "key";
	/** 任务组名 **/
	public static String OWER_GROUP = "OWER_GROUP";
	/** 下一任务处理人员数组 **/
	public static String USERS_ARRAY = "userArray";
	/** 直接处理人ID **/
	public static String NEXT_USER = "nextUser";
	/** 标题 **/
	public static String TITLE = "TITLE";
	/** 发起标题 **/
	public static String AUDIT_MESSAGE = "AUDIT_MESSAGE";
	/** 表单主体  **/
	public static String BUS_MESSAGE = "BUS_MESSAGE";
	/** 审批节点key **/
	public static String NEED_STEP = "NEED_STEP";
	/** 需求处理人ID **/
	public static String NEED_USER_ID = "NEED_USER_ID";
	/** 需求处理人名称 **/
	public static String NEED_USER_NAME = "NEED_USER_NAME";
	/** 访问地址 **/
	public static String VISIT_BUS_URL = "VISIT_BUS_URL";
	/** 业务标签，新参数，如果没有，等同于BUS_CLASS **/
	public static String NEED_MARK = "NEED_MARK";
	/** 节点编码 **/
	public static String NEED_PROCESS_CODE = "NEED_PROCESS_CODE";
	/** 需要流程id **/
	public static String NEED_PROCESS_ID = "NEED_PROCESS_ID";
	/** 需要启动流程实例Id,uuid ***/
	public static String NEED_PROCESS_INS_ID = "NEED_PROCESS_INS_ID";
	/** 单据编号 **/
	public static String SERIAL_NUMBER = "SERIAL_NUMBER";
	/** 业务流水号 **/
	public static String TASK_SERIAL = "TASK_SERIAL";
	/** 业务处理TASK_OPERATIONS **/
	public static String TASK_OPERATION = "TASK_OPERATION";
	/** 业务处理名称TASK_OPERATIONS_NAME **/
	public static String TASK_OPERATION_NAME = "TASK_OPERATION_NAME";
	/** 下一任务处理组类别 **/
	public static String NEXT_OWER_GROUP = "NEXT_OWER_GROUP";
	/** 任务名称 **/
	public static String TASK_NAME = "TASK_NAME";
}
