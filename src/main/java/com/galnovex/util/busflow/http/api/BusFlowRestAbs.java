/*
 * Base class for bus-flow clients. It keeps the application, node and tenant codes given at
 * construction and copies them into a request map through appendPusParamsMap. Subclasses implement
 * the five task operations and turn the map into a JSON string with mapToJsonString.
 */
package com.galnovex.util.busflow.http.api;

import com.galnovex.util.JsonUtils;
import com.galnovex.util.workflow.entity.ReturnJsonEntity;
import com.galnovex.util.workflow.http.util.IParams;

import java.util.Map;

/**
 * 业务流程调用参考类
 */
public abstract class BusFlowRestAbs {

	private String appCode;//业务编码
	private String nodeCode;//节点编码
	private String tenantCode;//租户PK

	public BusFlowRestAbs(String appCode, String nodeCode, String tenantCode) {
		this.appCode = appCode;
		this.nodeCode = nodeCode;
		this.tenantCode = tenantCode;
	}

	/**
	 * 追加参数
	 * @param paramsMap
	 */
	public void appendPusParamsMap(Map<String, Object> paramsMap) {
		// Writes into the caller's map and overwrites any values already under these three keys,
		// so a map reused across calls keeps them.
		paramsMap.put(IParams.APP_CODE, appCode);
		paramsMap.put(IParams.NODE_CODE, nodeCode);
		paramsMap.put(IParams.TENANT_CODE, tenantCode);
	}

	public abstract ReturnJsonEntity startTask(Map<String, Object> paramsMap);

	public abstract ReturnJsonEntity runTask(String audit_message, Map<String, Object> paramsMap);

	public abstract ReturnJsonEntity handleTask(Map<String, Object> paramsMap);

	public abstract ReturnJsonEntity closeTask(Map<String, Object> paramsMap);

	public abstract ReturnJsonEntity closeHandleNeed(Map<String, Object> paramsMap);

	/**
	 * Delegates to JsonUtils.map2json; callers append the codes first so that they appear in the
	 * JSON.
	 */
	protected String mapToJsonString(Map<String, Object> paramsMap) {
		return JsonUtils.map2json(paramsMap);
	}
}
