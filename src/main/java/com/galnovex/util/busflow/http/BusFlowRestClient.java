/*
 * Forwards five workflow task operations to a remote bus system over HTTP. Each method follows the
 * same path: it hands the caller's map to the inherited appendPusParamsMap, serializes that same
 * map with mapToJsonString, and posts it with HttpSend.sendJson to the URL from
 * HttpSendUtil.findBusSystemUrl under the operation's name. It then wraps the JSON reply in a
 * ReturnJsonEntity.
 */
package com.galnovex.util.busflow.http;

import com.galnovex.util.busflow.http.api.BusFlowRestAbs;
import com.galnovex.util.workflow.entity.ReturnJsonEntity;
import com.galnovex.util.workflow.http.util.HttpSend;
import com.galnovex.util.workflow.http.util.HttpSendUtil;

import java.util.Map;

import net.sf.json.JSONObject;

public class BusFlowRestClient extends BusFlowRestAbs
{
  public BusFlowRestClient(String appCode, String nodeCode, String tenantCode)
  {
    super(appCode, nodeCode, tenantCode);
  }

  @Override
  public ReturnJsonEntity startTask(Map<String, Object> paramsMap)
  {
    // This call must run before mapToJsonString, because the serialized body is built from this
    // same map object after the call returns.
    appendPusParamsMap(paramsMap);
    // The operation literal here and in the other methods matches the corresponding
    // IBusFlowOperationType constant.
    JSONObject returnJson = HttpSend.sendJson(HttpSendUtil.findBusSystemUrl(), "startTask", mapToJsonString(paramsMap));
    return new ReturnJsonEntity(returnJson);
  }

  @Override
  public ReturnJsonEntity runTask(String audit_message, Map<String, Object> paramsMap)
  {
    appendPusParamsMap(paramsMap);
    JSONObject returnJson = HttpSend.sendJson(HttpSendUtil.findBusSystemUrl(), "runTask", mapToJsonString(paramsMap));
    return new ReturnJsonEntity(returnJson);
  }

  @Override
  public ReturnJsonEntity handleTask(Map<String, Object> paramsMap)
  {
    appendPusParamsMap(paramsMap);
    JSONObject returnJson = HttpSend.sendJson(HttpSendUtil.findBusSystemUrl(), "handleTask", mapToJsonString(paramsMap));
    return new ReturnJsonEntity(returnJson);
  }

  @Override
  public ReturnJsonEntity closeTask(Map<String, Object> paramsMap)
  {
    appendPusParamsMap(paramsMap);
    JSONObject returnJson = HttpSend.sendJson(HttpSendUtil.findBusSystemUrl(), "closeTask", mapToJsonString(paramsMap));
    return new ReturnJsonEntity(returnJson);
  }

  @Override
  public ReturnJsonEntity closeHandleNeed(Map<String, Object> paramsMap)
  {
    appendPusParamsMap(paramsMap);
    JSONObject returnJson = HttpSend.sendJson(HttpSendUtil.findBusSystemUrl(), "closeHandleNeed", mapToJsonString(paramsMap));
    return new ReturnJsonEntity(returnJson);
  }
}
