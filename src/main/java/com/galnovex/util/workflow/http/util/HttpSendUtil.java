/*
 * Resolves workflow endpoint URLs and builds reply envelopes. The two service URLs are read from
 * the property keys WORK_FLOW_URL and BUS_FLOW_URL, with the static defaults used when a key is
 * absent. The client callback URL is formatted from an app URL and app code carried in a data map.
 * The response helpers match those in HttpSend and URL-encode the JSON they write.
 */
package com.galnovex.util.workflow.http.util;

import com.galnovex.util.PropertyFileUtil;
import com.galnovex.util.workflow.entity.ReturnJsonEntity;
import com.galnovex.util.workflow.exect.WorkFlowException;
import com.galnovex.util.workflow.type.PromptMessageEnum;
import com.galnovex.util.workflow.util.PromptMessageUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

/**
 * 发送工具类
 */
public class HttpSendUtil implements IRetrunParams{
	/**
	 * The single %s is filled with "workflow". findSystemUrl falls back on systemUrl and
	 * findBusSystemUrl on busFlowSytemUrl; both defaults are the same string.
	 */
	public static String systemUrl = "http://127.0.0.1:8082/%s/workservice/handle";
		
	public static String busFlowSytemUrl = "http://127.0.0.1:8082/%s/workservice/handle";
		
	public static String clientUrl = "http://%s/%s/workflow/handle";
	
	private static String WORK_FLOW_SYSTEM = "workflow";
	
	/** 流程服务路径 **/
	private static String PRO_WORK_FLOW_URL = "WORK_FLOW_URL";
	
	/** 业务服务路径 **/
	private static String PRO_BUS_FLOW_URL = "BUS_FLOW_URL";
	
	public static String findClientUrl(Map<String, Object> dataMap){
		// A null map throws WorkFlowException; a map missing either key still formats, putting the
		// text "null" in that slot.
		if(dataMap != null){
			String appCode = (String) dataMap.get(IParams.APP_CODE);
			String appUrl = (String)dataMap.get(IParams.APP_URL);
			return findClientUrl(appUrl, appCode);
		}else{
			throw new WorkFlowException(PromptMessageUtil.findMessage(PromptMessageEnum.JSON_DATA_MAP_NULL , "dataMap"));
		}
	}
	
	/**
	 * 通过项目名称查询路径
	 * @param appUrl
	 * @param appCode
	 * @return
	 */
	public static String findClientUrl(String appUrl, String appCode){
		return String.format(clientUrl, appUrl , appCode);
	}
	
	/**
	 * 获取系统地址
	 * @return
	 */
	public static String findSystemUrl(){
		// The property value is formatted the same way as the default: with no %s it is returned
		// unchanged, and with two or more %s it throws MissingFormatArgumentException.
		String url = PropertyFileUtil.getValue(PRO_WORK_FLOW_URL, systemUrl);
		return String.format(url , WORK_FLOW_SYSTEM);
	}
	
	/**
	 * 获取业务系统路径
	 * @return
	 */
	public static String findBusSystemUrl(){
		String url = PropertyFileUtil.getValue(PRO_BUS_FLOW_URL, busFlowSytemUrl);
		return String.format(url , WORK_FLOW_SYSTEM);
	}
	
	
	public static boolean checkReturnState(JSONObject returnJson , String type) {
		// True only when RETURN_STATE equals SUCCESS; a missing key gives null and therefore
		// false.
		if(IRetrunParams.SUCCESS.equals(returnJson.get(IRetrunParams.RETURN_STATE))){
			return true;
		}
		return false;
	}
	
	
	
	public static void write(String returnState , String message , HttpServletResponse response) throws IOException {
		write(returnState, message, null , response);
	}
	
	public static ReturnJsonEntity returnJson(String returnState , String message) {
		return returnJson(returnState, message, null);
	}
	
	public static ReturnJsonEntity returnJson(String returnState , String message , Object data) {
		ReturnJsonEntity returnJson = new ReturnJsonEntity();
		returnJson.appendRetrunData(data).appendRetrunMessage(message).appendRetrunState(returnState);
		
		return returnJson;
	}
	
	public static void write(String returnState , String message , Object data , HttpServletResponse response) throws IOException {
		response.setCharacterEncoding("utf-8");
		PrintWriter writer = response.getWriter();
		ReturnJsonEntity returnJson = returnJson(returnState, message, data);
		// URL-encoded in the same way as HttpSend's writers, whereas SendPage writes raw JSON.
		String returnJsonString = URLEncoder.encode(returnJson.toString(), "UTF-8");
		writer.write(returnJsonString);
	}
	
	public static void write(HttpServletResponse response , ReturnJsonEntity returnJson) throws IOException {
		response.setCharacterEncoding("utf-8");
		PrintWriter writer = response.getWriter();
		String returnJsonString = URLEncoder.encode(returnJson.toString(), "UTF-8");
		writer.write(returnJsonString);
}

}
