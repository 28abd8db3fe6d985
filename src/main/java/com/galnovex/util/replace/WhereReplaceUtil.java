/*
 * Replaces each ${KEY} placeholder in a text with the string form of the matching map value and
 * copies all other text unchanged.
 */
package com.galnovex.util.replace;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ${KEY} 替换
 */
public class WhereReplaceUtil {
	private static Pattern KEY_PATTERN = Pattern.compile("\\$\\{([^}]*)\\}");

	public static String replaceWhere(String text, Map<String, Object> dataMap) {
		Matcher matcher = KEY_PATTERN.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			String key = matcher.group(1);
			// An unknown key leaves the placeholder as it was, and a key mapped to null becomes
			// "null". For example, "ID='${ID}'" with {ID=B1} gives "ID='B1'".
			String value = dataMap.containsKey(key) ? String.valueOf(dataMap.get(key)) : matcher.group();
			// quoteReplacement stops a "$" or "\" in a value from being read as a group reference.
			matcher.appendReplacement(result, Matcher.quoteReplacement(value));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}
