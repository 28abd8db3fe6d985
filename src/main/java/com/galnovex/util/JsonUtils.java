/*
 * Serialises a map into a JSON object string with the json-lib JSONObject.
 */
package com.galnovex.util;

import java.util.Map;

import net.sf.json.JSONObject;

/**
 * JSON 转换
 */
public class JsonUtils {

	public static String map2json(Map<String, Object> map) {
		return JSONObject.fromObject(map).toString();
	}
}
