/*
 * Builds and sends a signed POST to a payment gateway path. Each method checks the path, keeps
 * only parameters with non-empty values, adds a millisecond timestamp and a signature, then
 * returns the response body.
 */
package com.galnovex.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReqUtil {
	public static String DefaultReqInterfaceByPost(String interfaceCode, Map<String, String> paramMap,String key)
			throws IOException {

		if (interfaceCode == null || interfaceCode.trim().equals("")) {
			throw new RuntimeException("接口名称为空");
		}
		// A path such as "query" becomes "/query" before it is appended to the base URL.
		if (!interfaceCode.startsWith("/")) {
			interfaceCode = "/" + interfaceCode;
		}
		// This check runs before filtering, so a map whose values are all null or empty passes and
		// the request carries only occurtime and sign.
		if (paramMap.isEmpty()) {
			throw new RuntimeException("请求参数为空");
		}
		Map<String, String> reqMap = new HashMap<String, String>();
		for (Map.Entry<String, String> entry : paramMap.entrySet()) {
			if (null != entry.getValue() && !"".equals(entry.getValue())) {
				reqMap.put(entry.getKey(), entry.getValue());
			}
		}
		// Added before signing, so the timestamp is part of the signed entries.
		reqMap.put("occurtime", System.currentTimeMillis()+"");
		
		// Computed while reqMap has no sign entry; the signature is added only afterwards.
		String sign = Common.getSign(reqMap,key);
		reqMap.put("sign", sign);

		HttpRequester requester = new HttpRequester();
		HttpRespons respons = requester.sendPost(PropertyFileUtil.getValue("PAY_URL", "https://pay.gateway.example/pay")+interfaceCode, reqMap);

		// 返回报文
		return respons.getContent();
	}
	/**
	 * Follows the same steps as DefaultReqInterfaceByPost; only the HTTP requester class differs.
	 */
	public static String reqInterfaceByPostForJdkLowVersion(String interfaceCode, Map<String, String> paramMap,String key)
			throws IOException {

		if (interfaceCode == null || interfaceCode.trim().equals("")) {
			throw new RuntimeException("接口名称为空");
		}
		if (!interfaceCode.startsWith("/")) {
			interfaceCode = "/" + interfaceCode;
		}
		if (paramMap.isEmpty()) {
			throw new RuntimeException("请求参数为空");
		}
		Map<String, String> reqMap = new HashMap<String, String>();
		for (Map.Entry<String, String> entry : paramMap.entrySet()) {
			if (null != entry.getValue() && !"".equals(entry.getValue())) {
				reqMap.put(entry.getKey(), entry.getValue());
			}
		}
		reqMap.put("occurtime", System.currentTimeMillis()+"");
		
		String sign = Common.getSign(reqMap,key);
		reqMap.put("sign", sign);
		

		HttpRequesterForJdkLowVersion requester = new HttpRequesterForJdkLowVersion();
		HttpRespons respons = requester.sendPost(PropertyFileUtil.getValue("PAY_URL", "https://pay.gateway.example/pay")+interfaceCode, reqMap);

		// 返回报文
		return respons.getContent();
	}
}
