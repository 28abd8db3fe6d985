/*
 * Builds a request signature: the parameters, sorted by key, are joined as k=v pairs with "&",
 * "key=" plus the secret is appended, and the UTF-8 bytes are hashed with MD5 into 32 uppercase
 * hex digits.
 */
package com.galnovex.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名
 */
public class Common {

	/**
	 * 按键升序拼接 k1=v1&k2=v2...&key=密钥 ，取UTF-8字节的MD5，32位大写
	 * @param params 请求参数
	 * @param key 密钥
	 * @return
	 */
	public static String getSign(Map<String, String> params, String key) {
		StringBuilder text = new StringBuilder();
		// Copying into a TreeMap orders the keys by natural String order, so the signature does
		// not depend on the caller's map order. A null value is appended as the text "null", and a
		// null key makes the TreeMap throw.
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			text.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
		}
		text.append("key=").append(key);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the number non-negative, and %032X left-pads it with zeros, so a
			// digest whose first byte is 0x00 still gives 32 characters.
			return String.format("%032X", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
