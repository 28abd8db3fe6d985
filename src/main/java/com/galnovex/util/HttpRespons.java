/*
 * Holds the reply body text that HttpRequester.sendPost fills in.
 */
package com.galnovex.util;

/**
 * 请求返回报文
 */
public class HttpRespons {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
