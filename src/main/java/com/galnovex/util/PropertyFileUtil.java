/*
 * Reads settings once, when the class loads, from application.properties on the classpath. Each
 * key is resolved first as a system property, then from the file, then from the given default.
 */
package com.galnovex.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 配置读取：系统属性优先，其次 classpath 下的 application.properties ，最后默认值
 */
public class PropertyFileUtil {
	private static String PROPERTY_FILE = "application.properties";
	private static Properties properties = new Properties();

	static {
		// A missing file leaves properties empty, so only system properties and defaults apply.
		InputStream in = PropertyFileUtil.class.getClassLoader().getResourceAsStream(PROPERTY_FILE);
		if (in != null) {
			try {
				properties.load(in);
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static String getValue(String key, String defaultValue) {
		// System properties are read on every call, so a property set at runtime takes effect on
		// the next lookup.
		return System.getProperty(key, properties.getProperty(key, defaultValue));
	}
}
