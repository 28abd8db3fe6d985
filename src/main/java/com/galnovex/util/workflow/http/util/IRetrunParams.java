/*
 * Keys and codes of the reply envelope, where the state is "100" on success and "999" on error.
 */
package com.galnovex.util.workflow.http.util;

public interface IRetrunParams {
	public static String RETURN_STATE = "RETURN_STATE";
	public static String RETURN_MESSAGE = "message";
	public static String RETURN_DATA = "RETURN_DATA";
	/**
	 * 成功
	 */
	public static String SUCCESS = "100";
	/**
	 * 異常
	 */
	public static String ERROR = "999";
}
