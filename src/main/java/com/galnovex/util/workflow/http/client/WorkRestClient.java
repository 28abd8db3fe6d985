/*
 * Sends workflow actions to a remote service over HTTP, filling in the operations that
 * WorkClientRestAbs leaves abstract. Each method serialises a parameter map with mapToJsonString
 * and posts it through HttpSend.sendJson to the address from HttpSendUtil.findSystemUrl(), passing
 * the operation name as the second argument. revokeTask returns only the reply's message text. The
 * other three wrap the parsed reply in a ReturnJsonEntity, so callers can check isSuccess.
 */
package com.galnovex.util.workflow.http.client;

import com.galnovex.util.workflow.entity.ReturnJsonEntity;
import com.galnovex.util.workflow.http.client.api.WorkClientRestAbs;
import com.galnovex.util.workflow.http.util.HttpSend;
import com.galnovex.util.workflow.http.util.HttpSendUtil;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * 工作流HTTP远程调用
 *
 */

public class WorkRestClient extends WorkClientRestAbs{
	
	public WorkRestClient(String appCode,String nodeCode,String tenantCode){
		super(appCode, nodeCode, tenantCode);
	}
	@Override
	public String revokeTask(String busId,String user){
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		
		// initOrg runs before appendPusParamsMap fills the common parameters, and BUS_ID is put
		// last, so it overwrites any BUS_ID key the shared parameters already held.
		initOrg(user, getCompany());
		appendPusParamsMap(paramsMap);
		paramsMap.put("BUS_ID", busId);
		
		JSONObject returnJson = HttpSend.sendJson(HttpSendUtil.findSystemUrl(), "revokeTask", mapToJsonString(paramsMap));
		
		// Only the message field is returned; the reply state is not checked here.
		return returnJson.getString("message");
	}
	@Override
	protected ReturnJsonEntity runProcess(Map<String, Object> paramsMap){
		JSONObject returnJson = HttpSend.sendJson(HttpSendUtil.findSystemUrl(), "startProcess", mapToJsonString(paramsMap));
		return new ReturnJsonEntity(returnJson);
	}
	@Override
	protected ReturnJsonEntity passTask(String audit_message, Map<String, Object> paramsMap){
		// The audit message is added to the caller's own map, so the map keeps AUDIT_MESSAGE after
		// the call.
		paramsMap.put("AUDIT_MESSAGE",audit_message);
		JSONObject returnJson = HttpSend.sendJson(HttpSendUtil.findSystemUrl(), "passTask", mapToJsonString(paramsMap));
		return new ReturnJsonEntity(returnJson);
	}
	@Override
	protected ReturnJsonEntity busSubmit( Map<String, Object> paramsMap){
		JSONObject returnJson = HttpSend.sendJson(HttpSendUtil.findSystemUrl(), "BUS_SUBMIT", mapToJsonString(paramsMap));
		return new ReturnJsonEntity(returnJson);
		
	}
}
