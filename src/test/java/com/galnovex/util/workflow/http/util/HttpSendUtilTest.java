/*
 * Unit tests for the reply writers and the URL lookup helpers, run without a server.
 * HttpSend.write must send a URL-encoded JSON body, while SendPage.write sends plain JSON, and
 * both must read back through ReturnJsonEntity. The URL tests cover building a client URL from the
 * application code and address and the default and overridden workflow URL. They also check that
 * the bus URL does not follow a changed systemUrl field.
 */
package com.galnovex.util.workflow.http.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galnovex.util.workflow.entity.ReturnJsonEntity;
import com.galnovex.util.workflow.exect.WorkFlowException;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

public class HttpSendUtilTest {

	@Test
	public void replyWriters() throws Exception {
		MockHttpServletResponse encoded = new MockHttpServletResponse();
		HttpSend.write("100", "成功 ok", encoded);
		String body = encoded.getContentAsString();
		// Encoding the decoded body again must give back the same text, which holds when the body
		// was sent URL-encoded.
		assertEquals(URLEncoder.encode(URLDecoder.decode(body, "UTF-8"), "UTF-8"), body);
		JSONObject json = JSONObject.fromObject(URLDecoder.decode(body, "UTF-8"));
		assertEquals("成功 ok", json.getString(IRetrunParams.RETURN_MESSAGE));
		// State 100 counts as success; state 999 in the plain case below counts as failure.
		assertTrue(new ReturnJsonEntity(json).isSuccess());

		MockHttpServletResponse plain = new MockHttpServletResponse();
		SendPage.write("999", "失败", plain);
		ReturnJsonEntity entity = new ReturnJsonEntity().init(plain.getContentAsString());
		assertEquals("失败", entity.findReturnMessage());
		assertFalse(entity.isSuccess());
	}

	@Test
	public void urlResolution() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put(IParams.APP_CODE, "crm");
		dataMap.put(IParams.APP_URL, "localhost:8080");
		assertEquals("http://localhost:8080/crm/workflow/handle", HttpSendUtil.findClientUrl(dataMap));
		assertThrows(WorkFlowException.class, () -> HttpSendUtil.findClientUrl((Map<String, Object>) null));

		System.setProperty("WORK_FLOW_URL", "http://localhost:9000/%s/service");
		try {
			// The %s in the template is filled with "workflow".
			assertEquals("http://localhost:9000/workflow/service", HttpSendUtil.findSystemUrl());
		} finally {
			System.clearProperty("WORK_FLOW_URL");
		}
		// With the property cleared, the default URL is returned.
		assertEquals("http://127.0.0.1:8082/workflow/workservice/handle", HttpSendUtil.findSystemUrl());
	}

	@Test
	public void eachSystemFallsBackOnItsOwnUrl() {
		// systemUrl is a static field that is changed directly and restored in finally, so other
		// tests see the original value.
		String systemUrl = HttpSendUtil.systemUrl;
		HttpSendUtil.systemUrl = "http://localhost:9000/%s/work";
		try {
			assertEquals("http://localhost:9000/workflow/work", HttpSendUtil.findSystemUrl());
			// findBusSystemUrl still gives its own default, so it does not read the systemUrl
			// field.
			assertEquals("http://127.0.0.1:8082/workflow/workservice/handle", HttpSendUtil.findBusSystemUrl());
		} finally {
			HttpSendUtil.systemUrl = systemUrl;
		}
	}
}
