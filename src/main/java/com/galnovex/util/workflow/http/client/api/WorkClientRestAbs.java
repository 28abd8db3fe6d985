package com.galnovex.util.workflow.http.client.api;

import com.galnovex.util.JsonUtils;
import com.galnovex.util.workflow.entity.ReturnJsonEntity;
import com.galnovex.util.workflow.entity.SpringArrayEntity;
import com.galnovex.util.workflow.http.util.HttpSend;
import com.galnovex.util.workflow.http.util.HttpSendUtil;
import com.galnovex.util.workflow.http.util.IOperationType;
import com.galnovex.util.workflow.http.util.IParams;
import com.galnovex.util.workflow.http.util.IRetrunParams;
import com.galnovex.util.workflow.http.util.ITaskParams;
import com.galnovex.util.workflow.util.StringArrayUtil;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * 流程调用参考类
 */
public abstract class WorkClientRestAbs implements IRetrunParams {
	
	private String appCode;//业务编码
	private String nodeCode;//节点编码
	private String tenantCode;//租户PK
	private String user;//用户ID
	private String company;
	private String token;//TOKEN
	
	/**
	 * Only the three codes are set here. user and company stay null until initOrg or submitTask
	 * runs, and until then appendPusParamsMap puts nulls for them.
	 */
	public WorkClientRestAbs(String appCode , String nodeCode , String tenantCode){
		setAppCode(appCode);
		setNodeCode(nodeCode);
		setTenantCode(tenantCode);
	}
	
	/**
	 * 初始化组织信息
	 * @param user 用户ID
	 * @param company 集团ID
	 * @return
	 */
	public WorkClientRestAbs initOrg(String user , String company){
		// This overwrites any earlier user and company and returns this, so calls can be chained.
		setUser(user);
		setCompany(company);
		return this;
	}
	
	/**
	 * 追加参数
	 * @param paramsMap
	 */
	public void appendPusParamsMap(Map<String, Object> paramsMap){
		// This writes into the caller's map and replaces any values already under these keys. The
		// token is never added.
		paramsMap.put(IParams.APP_CODE, getAppCode());
		paramsMap.put(IParams.NODE_CODE, getNodeCode());
		paramsMap.put(IParams.TENANT_CODE, getTenantCode());
		paramsMap.put(IParams.USER, getUser());
		paramsMap.put(IParams.COMPANY, getCompany());
	}
	
	
	/**
	 * 查询是否存在业务期间发送地址
	 * @return
	 */
	public boolean isAuditBus() {
		Map<String, Object> paramsMap = new HashMap<String , Object>();
		appendPusParamsMap(paramsMap);
		// sendJson does not throw on transport failure. It returns JSON whose state stays ERROR,
		// so any failure here reads as false.
		JSONObject returnJson = HttpSend.sendJson(HttpSendUtil.findSystemUrl(), IOperationType.IS_AUDIT_BUS, mapToJsonString(paramsMap));
		// Only the exact string "100" counts as true. The constant is on the left, so a missing
		// state gives false.
		if(IRetrunParams.SUCCESS.equals(returnJson.get(IRetrunParams.RETURN_STATE))){
			return true;
		}
		return false;
	}
	
	/**
	 * 提交
	 * @param id 业务ID
	 * @param user 用户ID
	 * @param company 集团ID
	 * @param audit_message 发起描述，一般由单据创建人定义
	 * @param paramsMap 业务参数，把单据头信息放入进去
	 * @return
	 */
	public ReturnJsonEntity submitTask(String id, String user, String company, String audit_message, Map<String, Object> paramsMap) {
		//这个方法把组织信息初始化了
		initOrg(user, company);
		//这里把基础参数也追加进去了 ， appCode、nodeCode、tenantCode、user、company
		appendPusParamsMap(paramsMap);
		// The needed-user id and name both come from the submitting user, not from a separate
		// approver.
		SpringArrayEntity arrayEntity = StringArrayUtil.findStringArray(user);
		
		//这里把一些后面审批才用的参数设置进去
		paramsMap.put(ITaskParams.NEXT_USER, user);
		paramsMap.put(ITaskParams.USERS_ARRAY, "");
		paramsMap.put(ITaskParams.NEED_USER_ID, arrayEntity.getValue());
		paramsMap.put(ITaskParams.NEED_USER_NAME, arrayEntity.getName());
		
		// The caller's map is filled in place and handed to busSubmit, so it still holds all these
		// keys after the call.
		paramsMap.put(IParams.BUS_ID, id);
		//发起标题
		paramsMap.put(ITaskParams.AUDIT_MESSAGE, audit_message);
		return busSubmit(paramsMap);
	}
	
	/**
	 * 流程运行后，进行提交任务 <br />
	 * 内部业务使用
	 * @param paramsMap
	 * @return
	 */
	protected ReturnJsonEntity runProcessAndSubmitTask(Map<String, Object> paramsMap, String audit_message){
		//先运行流程
		ReturnJsonEntity returnEntity = runProcess(paramsMap);
		// On failure the runProcess result is returned as is, and passTask is never called.
		if(returnEntity.isSuccess()){
			String jsonString = returnEntity.findReturnDataString();
			JSONObject json = JSONObject.fromObject(jsonString);
			// The task id is read and written under the key "NEED_NODE_ID". getString throws if
			// the returned data lacks it.
			paramsMap.put(ITaskParams.TASK_ID, json.getString(ITaskParams.TASK_ID));
			paramsMap.put(ITaskParams.NEXT_USER, "");
			// This uses the field user, so initOrg must have run on this instance first.
			paramsMap.put(ITaskParams.NEED_USER_NAME, user);
			paramsMap.put(ITaskParams.USERS_ARRAY, "");
			//成功，走提交流程任务
			return passTask(audit_message, paramsMap);
		}else{
			return returnEntity;
		}
	}
	
	
	/**
	 * 流程发回 <br />
	 * 内部业务使用
	 * @param busId 业务ID
	 * @param user 用户ID
	 * @return
	 */
	public abstract String revokeTask(String busId, String user);

	/**
	 * 运行流程 <br />
	 * 内部业务使用
	 * @param paramsMap
	 * @return
	 */
	protected abstract ReturnJsonEntity runProcess(Map<String, Object> paramsMap);
	
	/**
	 * 提交下一个任务 <br />
	 * 内部业务使用
	 * @param audit_message
	 * @param paramsMap
	 * @return
	 */
	protected abstract ReturnJsonEntity passTask(String audit_message, Map<String, Object> paramsMap);
	
	/**
	 * 不启动流程的情况下提交<br />
	 * @param paramsMap
	 * @return
	 */
	protected abstract ReturnJsonEntity busSubmit(Map<String, Object> paramsMap);

	/**
	 * 获取APP_CODE
	 * @return the appCode
	 */
	public String getAppCode() {
		return appCode;
	}

	/**
	 * @param appCode the appCode to set
	 */
	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	/**
	 * @return the nodeCode
	 */
	public String getNodeCode() {
		return nodeCode;
	}

	/**
	 * @param nodeCode the nodeCode to set
	 */
	public void setNodeCode(String nodeCode) {
		this.nodeCode = nodeCode;
	}

	/**
	 * @return the tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * @param tenantCode the tenantCode to set
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}

	/**
	 * @param user the user to set
	 */
	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * @return the company
	 */
	public String getCompany() {
		return company;
	}

	/**
	 * @param company the company to set
	 */
	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}
	
	protected String mapToJsonString(Map<String, Object> paramsMap){
		return JsonUtils.map2json(paramsMap);
	}
}
