package com.galnovex.util.workflow.http.util;

/**
 * These values are sent as the operation_type form parameter and must match the server exactly.
 * BUS_SUBMIT is upper case, unlike the rest.
 */
public interface IOperationType {
	public static String NOTITY_BUS = "notityBus";
	public static String START_PROCESS = "startProcess";
	public static String DEL_PROCESS = "delProcess";
	public static String SUSPEND_PROCESS = "suspendProcess";
	public static String ACTIVATE_PROCESS = "activateProcess";
	public static String PASS_TASK = "passTask";
	public static String BACK_TASK = "backTask";
	public static String REVOKE_TASK = "revokeTask";
	public static String REJECT_TASK = "rejectTask";
	public static String RUN_DEPLOY = "runDeploy";
	public static String DEL_DEPLOY = "delDeploy";
	public static String FIND_USERS = "findUser";
	public static String IS_AUDIT_BUS = "isAuditBus";
	//不启动流程引擎发起
	public static String BUS_SUBMIT = "BUS_SUBMIT";
}
