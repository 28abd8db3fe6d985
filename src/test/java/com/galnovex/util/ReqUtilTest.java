/*
 * Tests ReqUtil's signed POST calls against a local server started by StubServer, whose address is
 * put in the PAY_URL system property. The server echoes the path, the received parameters and a
 * state. The helper rebuilds the expected MD5 signature from those parameters to compare it with
 * the one sent. A second test checks the error messages for a blank interface name and for an
 * empty parameter map.
 */
package com.galnovex.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.StubServer;

public class ReqUtilTest {
	private static HttpServer server;

	@BeforeAll
	public static void startStandIn() throws Exception {
		// Port 0 lets the system pick a free port, and the actual port is read back to build
		// PAY_URL.
		server = StubServer.start(0);
		System.setProperty("PAY_URL", "http://localhost:" + server.getAddress().getPort() + "/pay");
	}

	@AfterAll
	public static void stopStandIn() {
		server.stop(0);
		System.clearProperty("PAY_URL");
	}

	private void checkSignedPost(String reply) throws Exception {
		JSONObject json = JSONObject.fromObject(reply);
		assertEquals("/order/query", json.getString("path"));
		assertEquals("UNPAID", json.getString("state"));
		JSONObject params = json.getJSONObject("params");
		// memo and note were put with empty and null values, yet the expected key set leaves them
		// out, so neither reaches the request.
		assertEquals("[amount, mchId, occurtime, sign]", params.keySet().toString());
		// occurtime is not in the test map, so its value is read back from the reply; key=SECRET
		// goes last, as Common.getSign appends it.
		String text = "amount=100&mchId=M01&occurtime=" + params.getString("occurtime") + "&key=SECRET";
		byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		assertEquals(String.format("%032X", new BigInteger(1, md5)), params.getString("sign"));
	}

	@Test
	public void signedPostReachesTheGateway() throws Exception {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("mchId", "M01");
		paramMap.put("amount", "100");
		paramMap.put("memo", "");
		paramMap.put("note", null);
		// One path is given without and one with a leading slash, and both must arrive as
		// /order/query.
		checkSignedPost(ReqUtil.DefaultReqInterfaceByPost("order/query", paramMap, "SECRET"));
		checkSignedPost(ReqUtil.reqInterfaceByPostForJdkLowVersion("/order/query", paramMap, "SECRET"));
	}

	@Test
	public void emptyInterfaceOrMapIsRefused() {
		Map<String, String> paramMap = new HashMap<String, String>();
		// The first call's map is empty too, so the name check must come before the map check to
		// give this message.
		assertEquals("接口名称为空", assertThrows(RuntimeException.class,
				() -> ReqUtil.DefaultReqInterfaceByPost(" ", paramMap, "SECRET")).getMessage());
		assertEquals("请求参数为空", assertThrows(RuntimeException.class,
				() -> ReqUtil.reqInterfaceByPostForJdkLowVersion("order/query", paramMap, "SECRET")).getMessage());
	}
}
