package com.galnovex.util.busflow.http;

import com.galnovex.util.busflow.http.api.BusFlowRestAbs;
import com.galnovex.util.workflow.entity.ReturnJsonEntity;
import com.galnovex.util.workflow.http.util.HttpSend;
import com.galnovex.util.workflow.http.util.HttpSendUtil;

import java.util.Map;

import net.sf.json.JSONObject;

/**
 * Sends each task operation to the bus system URL as JSON and wraps the reply in a
 * ReturnJsonEntity.
 */
public class BusFlowRestClient extends BusFlowRestAbs{

	public BusFlowRestClient(String appCode, String nodeCode, String tenantCode) {
		super(appCode, nodeCode, tenantCode);
	}

	@Override
	public ReturnJsonEntity startTask(Map<String, Object> paramsMap) {
		// Runs before mapToJsonString, so anything it adds to paramsMap is in the request body.
		appendPusParamsMap(paramsMap);
		// The literal matches IBusFlowOperationType.START_TASK; the other methods use the matching
		// constant's value the same way.
		net.sf.json.JSONObject returnJson=HttpSend.sendJson(HttpSendUtil.findBusSystemUrl(), "startTask", mapToJsonString(paramsMap));
		ReturnJsonEntity reurnJsonEntity=new ReturnJsonEntity(returnJson);
		return reurnJsonEntity;
	}

	@Override
	public ReturnJsonEntity runTask(String audit_message, Map<String, Object> paramsMap) {
		appendPusParamsMap(paramsMap);
		net.sf.json.JSONObject returnJson=HttpSend.sendJson(HttpSendUtil.findBusSystemUrl(), "runTask", mapToJsonString(paramsMap));
		ReturnJsonEntity reurnJsonEntity=new ReturnJsonEntity(returnJson);
		return reurnJsonEntity;
	}

	@Override
	public ReturnJsonEntity handleTask(Map<String, Object> paramsMap) {
		appendPusParamsMap(paramsMap);
		net.sf.json.JSONObject returnJson=HttpSend.sendJson(HttpSendUtil.findBusSystemUrl(), "handleTask", mapToJsonString(paramsMap));
		ReturnJsonEntity reurnJsonEntity=new ReturnJsonEntity(returnJson);
		return reurnJsonEntity;
	}

	@Override
	public ReturnJsonEntity closeTask(Map<String, Object> paramsMap) {
		appendPusParamsMap(paramsMap);
		net.sf.json.JSONObject returnJson=HttpSend.sendJson(HttpSendUtil.findBusSystemUrl(), "closeTask", mapToJsonString(paramsMap));
		ReturnJsonEntity reurnJsonEntity=new ReturnJsonEntity(returnJson);
		return reurnJsonEntity;
	}

}
