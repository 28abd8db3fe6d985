package com.galnovex.util.workflow.http.client.user;

import java.util.Map;

/**
 * 获取节点审核人员的接口
 */
public interface IWorkOwer {
    //通过appCode 追踪节点 租户找到审核人员
     Map<String,Object> findAuditUsers(String appCode, String nodeCode, String tenantCode, String serial_number,String processCode);
}
