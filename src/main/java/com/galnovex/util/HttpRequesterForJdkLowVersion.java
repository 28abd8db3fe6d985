/*
 * Subclass of HttpRequester whose openConnection gives each HTTPS connection a socket factory from
 * a TLSv1.2 SSLContext and leaves plain HTTP connections as created.
 */
package com.galnovex.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * 低版本JDK默认不启用 TLSv1.2 ，https 连接显式指定
 */
public class HttpRequesterForJdkLowVersion extends HttpRequester {

	@Override
	protected HttpURLConnection openConnection(URL url) throws IOException {
		HttpURLConnection connection = super.openConnection(url);
		if (connection instanceof HttpsURLConnection) {
			try {
				SSLContext context = SSLContext.getInstance("TLSv1.2");
				// Null key managers, trust managers and random source make init use the platform
				// defaults. A failure to create or initialise the context is rethrown as an
				// IOException, the type sendPost already declares.
				context.init(null, null, null);
				((HttpsURLConnection) connection).setSSLSocketFactory(context.getSocketFactory());
			} catch (GeneralSecurityException e) {
				throw new IOException(e);
			}
		}
		return connection;
	}
}
