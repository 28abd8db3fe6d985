package com.galnovex.util.workflow.http.util;

/**
 * 流程方法接口
 */
public interface IOperationType {
    /**
     * 外网： 业务系统回调接口地址
     */
    String NOTITY_BUS = "notityBus";

//--------------------------------http 抽象地址----------------------------------
    /**
     * 启动流程
     */
    String START_PROCESS = "startProcess";

    /**
     * 删除流程
     */
    String DEL_PROCESS = "delProcess";

    /**
     * 挂起流程
     */
    String SUSPEND_PROCESS = "suspendProcess";

    /**
     * 激活流程
     */
    String ACTIVATE_PROCESS = "activateProcess";

    /***
     * 任务通过
     */

    String PASS_TASK = "passTask";

    /***
     * 任务任务退回
     */

    String BACK_TASK = "backTask";

    /**
     * 任务撤回订单
     */
    String REVOKE_TASK = "revokeTask";

    /***
     * 任务结束
     */
    String REJECT_TASK = "rejectTask";

    /**
     * 流程部署
     */
    String RUN_DEPLOY = "runDeploy";

    /**
     * 流程部署删除
     */
    String DEL_DEPLOY = "delDeploy";


    /**
     * 查询任务审核人员
     */
    String FIND_USERS = "findUser";

    /**
     * 查询订单是否审批完成
     */
    String IS_AUDIT_BUS = "isAuditBus";

    /**
     * 业务系统提交订单
     */
    String BUS_SUBMIT ="BUS_SUBMIT";

    /***
     * 任务执行人员指定
     */
    String SET_ASSINGE = "setAssinge";
}
