/*
 * Sends a form-encoded POST and returns the whole reply body as a UTF-8 string inside an
 * HttpRespons. sendPost builds the body and opens the connection through the overridable
 * openConnection. It then writes the body and reads either the normal stream or the error stream.
 * Replies with status 400 or above therefore still yield their body instead of an exception.
 */
package com.galnovex.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 表单方式发送 POST 请求（UTF-8）
 */
public class HttpRequester {

	public HttpRespons sendPost(String url, Map<String, String> params) throws IOException {
		StringBuilder body = new StringBuilder();
		// Pairs follow the map's iteration order, and each key and each value is URL-encoded
		// separately, so "&" or "=" inside a value cannot split a pair.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append("&");
			}
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = openConnection(new URL(url));
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		// The body has to be written and closed before getResponseCode, which sends the request
		// and waits for the reply.
		OutputStream out = connection.getOutputStream();
		try {
			out.write(body.toString().getBytes("UTF-8"));
		} finally {
			out.close();
		}
		// getErrorStream can return null when there is no error body; the null checks below then
		// give an empty content string.
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			int length;
			while (in != null && (length = in.read(buffer)) != -1) {
				content.write(buffer, 0, length);
			}
		} finally {
			if (in != null) {
				in.close();
			}
			// The connection is disconnected even when reading fails, after the stream is closed.
			connection.disconnect();
		}
		HttpRespons respons = new HttpRespons();
		respons.setContent(content.toString("UTF-8"));
		return respons;
	}

	/**
	 * Hook that subclasses override to adjust the connection before sendPost sets the method and
	 * headers on it.
	 */
	protected HttpURLConnection openConnection(URL url) throws IOException {
		return (HttpURLConnection) url.openConnection();
	}
}
