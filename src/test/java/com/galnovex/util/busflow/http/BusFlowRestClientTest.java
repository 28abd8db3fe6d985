/*
 * Drives BusFlowRestClient against a local StubServer, with BUS_FLOW_URL pointing at it through a
 * %s path template. One test runs the five operations on one document in turn and checks the
 * recorded state and history. The other checks that handling a task that was never started, or was
 * started under another tenant, answers state 999.
 */
package com.galnovex.util.busflow.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galnovex.util.workflow.entity.ReturnJsonEntity;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.StubServer;

public class BusFlowRestClientTest {
	private static HttpServer server;

	@BeforeAll
	public static void startStandIn() throws Exception {
		server = StubServer.start(0);
		System.setProperty("BUS_FLOW_URL", "http://localhost:" + server.getAddress().getPort() + "/%s/workservice/handle");
	}

	@AfterAll
	public static void stopStandIn() {
		server.stop(0);
		System.clearProperty("BUS_FLOW_URL");
	}

	private Map<String, Object> document(String busId) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// A fresh map for each call, because the client writes the application, node and tenant
		// codes into the map it is given.
		paramsMap.put("BUS_ID", busId);
		return paramsMap;
	}

	@Test
	public void taskLifeCycle() {
		BusFlowRestClient client = new BusFlowRestClient("crm", "ORDER", "T1");
		assertTrue(client.startTask(document("O1")).isSuccess());
		assertTrue(client.runTask("重跑", document("O1")).isSuccess());
		assertTrue(client.handleTask(document("O1")).isSuccess());
		assertTrue(client.closeHandleNeed(document("O1")).isSuccess());
		ReturnJsonEntity closed = client.closeTask(document("O1"));
		assertTrue(closed.isSuccess());
		JSONObject task = JSONObject.fromObject(closed.findReturnDataString());
		assertEquals("closed", task.getString("STATE"));
		// The history lists every call in the order sent; closeTask goes last, so its reply
		// carries the whole history.
		assertEquals("[\"startTask\",\"runTask\",\"handleTask\",\"closeHandleNeed\",\"closeTask\"]", task.getJSONArray("HISTORY").toString());
	}

	@Test
	public void handleTaskNeverStartedAnswers999() {
		BusFlowRestClient client = new BusFlowRestClient("crm", "ORDER", "T1");
		assertEquals("999", client.handleTask(document("NEVER")).findReturnState());
		// Same document O1 but tenant T2: a task started under T1 is not found for another tenant.
		assertEquals("999", new BusFlowRestClient("crm", "ORDER", "T2").handleTask(document("O1")).findReturnState());
	}
}
