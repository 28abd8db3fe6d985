/*
 * Builds and exchanges the JSON envelopes passed between client and workflow service. sendJson
 * URL-encodes a JSON string, POSTs it with an operation type through send, then URL-decodes and
 * parses the reply; connection, HTTP and parse failures come back as an ERROR result rather than
 * as exceptions. The write overloads go the other way for servlet replies: they wrap state,
 * message and optional data in a ReturnJsonEntity and write it URL-encoded, so a reader must
 * URL-decode it first, as sendJson does.
 */
package com.galnovex.util.workflow.http.util;

import com.galnovex.util.workflow.entity.ReturnJsonEntity;
import com.galnovex.util.workflow.type.PromptMessageEnum;
import com.galnovex.util.workflow.util.PromptMessageUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpSend implements IRetrunParams {
	
	private static Logger logger = LoggerFactory.getLogger(HttpSend.class);

	/**
	 * Serialises only state and message; unlike returnJson it carries no data.
	 */
	public static String bulidReturn(String returnState , String message){
		JSONObject returnJson = new JSONObject();
		returnJson.put(RETURN_STATE, returnState);
		returnJson.put(RETURN_MESSAGE, message);
		return returnJson.toString();
	}
	
	public static void write(String returnState , String message , HttpServletResponse response) throws IOException {
		write(returnState, message, null , response);
	}
	
	public static ReturnJsonEntity returnJson(String returnState , String message) {
		return returnJson(returnState, message, null);
	}
	
	public static ReturnJsonEntity returnJson(String returnState , String message , Object data) {
		ReturnJsonEntity returnJson = new ReturnJsonEntity();
		// Data may be null, which is what the two-argument overload passes.
		returnJson.appendRetrunData(data).appendRetrunMessage(message).appendRetrunState(returnState);
		
		return returnJson;
	}
	
	public static void write(String returnState , String message , Object data , HttpServletResponse response) throws IOException {
		response.setCharacterEncoding("utf-8");
		PrintWriter writer = response.getWriter();
		ReturnJsonEntity returnJson = returnJson(returnState, message, data);
		// The whole JSON text is URL-encoded, so braces and Chinese messages arrive as percent
		// escapes and the receiver must decode before parsing.
		String returnJsonString = URLEncoder.encode(returnJson.toString(), "UTF-8");
		writer.write(returnJsonString);
	}
	
	public static void write(HttpServletResponse response , ReturnJsonEntity returnJson) throws IOException {
		response.setCharacterEncoding("utf-8");
		PrintWriter writer = response.getWriter();
		String returnJsonString = URLEncoder.encode(returnJson.toString(), "UTF-8");
		writer.write(returnJsonString);
}
	
	public static JSONObject sendJson(String url, String operationType , String jsonString) {
		JSONObject returnJson = new JSONObject();
		// Starts as an ERROR result, so any path that does not replace it reports failure; only a
		// successful parse swaps in the server's own object.
		returnJson.put(RETURN_STATE, ERROR);
		try {
			//发送post请求  
			String returnString = send(url , operationType , jsonString);
			// A null body (send returns null when reading the stream failed) or an empty body
			// takes the else branch with a failure message.
			if(returnString != null && returnString.length() > 0){
				try{
					returnString = URLDecoder.decode(returnString, "UTF-8");
					returnJson = JSONObject.fromObject(returnString);
				}catch(Exception e){
					// A decode or parse failure keeps the ERROR state and adds the exception text.
					returnJson.put(RETURN_MESSAGE, "获取数据出错："+e.getMessage());
				}
			}else{
				returnJson.put(RETURN_MESSAGE, "提交失败：有误数据！");
			}
		} catch (ConnectException e) {
			// ConnectException is an IOException and so must be caught before it; all three
			// handlers log the trace and set the same CLIENT_SEND_ERROR message built from the
			// exception text.
			e.printStackTrace();
			returnJson.put(RETURN_MESSAGE, PromptMessageUtil.findMessage(PromptMessageEnum.CLIENT_SEND_ERROR , e.getMessage()));
		} catch (HttpException e) {
			e.printStackTrace();
			returnJson.put(RETURN_MESSAGE, PromptMessageUtil.findMessage(PromptMessageEnum.CLIENT_SEND_ERROR , e.getMessage()));
		} catch (IOException e) {
			e.printStackTrace();
			returnJson.put(RETURN_MESSAGE, PromptMessageUtil.findMessage(PromptMessageEnum.CLIENT_SEND_ERROR , e.getMessage()));
		}
		
		return returnJson; 
	}
	
	/**
	 * 发送post请求  
	 * @param url
	 * @throws HttpException
	 * @throws IOException
	 */
	private static String send(String url , String operationType , String jsonString) throws HttpException, IOException {
		//创建post请求  
		PostMethod post = new PostMethod(url);
		//创建请求对象  
		HttpClient client = new HttpClient();
		// Stays null if reading the body throws, which sendJson then treats as an empty reply.
		String respString=null; 
		
		logger.info("###加密前：http->jsonString:"+jsonString);
		// The JSON is URL-encoded before it is set as the jsonData form parameter, so the
		// receiving side must decode it.
		jsonString = URLEncoder.encode(jsonString, "UTF-8");
		logger.info("###加密后：http->jsonString:"+jsonString);
		
		//设置参数
		post.setParameter(IParams.JSON_DATA, jsonString);
		post.setParameter(IParams.OPERATION_TYPE, operationType);
		//请求服务  
		client.executeMethod(post);
		int code = post.getStatusCode();
		// Only status 200 reads the body; any other code releases the connection and throws
		// HttpException, which sendJson turns into an error result.
		if(code==HttpStatus.SC_OK){
			//获取请求返回对象  
			try {
				InputStream inputStream = post.getResponseBodyAsStream();
				// Reads with the platform default charset, and readLine drops line breaks, so a
				// multi-line body is joined into one line.
				BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));  
		        StringBuffer stringBuffer = new StringBuffer();  
		        String str= "";  
		        while((str = br.readLine()) != null){  
		            stringBuffer.append(str);  
		        }  
		        respString = stringBuffer.toString();
			} catch (IOException e) {
				e.printStackTrace();
			}
			//释放请求  
			post.releaseConnection();
			return respString;
		}else{
			logger.error("请求失败！请求地址："+url+"请求数据："+jsonString+"状态码："+code);
			post.releaseConnection();
			throw new HttpException("访问业务服务失败！状态码："+code);
		}
	}
}
