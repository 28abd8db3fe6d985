/*
 * Builds the same state, message and data envelope as HttpSend and HttpSendUtil, but writes the
 * JSON text to the servlet response unencoded, so a page can parse it directly without
 * URL-decoding.
 */
package com.galnovex.util.workflow.http.util;

import com.galnovex.util.workflow.entity.ReturnJsonEntity;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

public class SendPage implements IRetrunParams {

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
		// The charset is set before getWriter is called, because a servlet ignores
		// setCharacterEncoding once the writer has been obtained.
		response.setCharacterEncoding("utf-8");
		PrintWriter writer = response.getWriter();
		ReturnJsonEntity returnJson = returnJson(returnState, message, data);
		writer.write(returnJson.toString());
	}
	
	public static void write(HttpServletResponse response , ReturnJsonEntity returnJson) throws IOException {
		response.setCharacterEncoding("utf-8");
		PrintWriter writer = response.getWriter();
		writer.write(returnJson.toString());
}
}
