/*
 * Exercises WorkRestClient against a StubServer found through the WORK_FLOW_URL template. The
 * tests cover submitting and revoking a document and whether it then counts as under audit, and
 * running a process and passing the returned task. They also cover the 999 reply when the server
 * cannot be reached.
 */
package com.galnovex.util.workflow.http.client.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galnovex.util.workflow.entity.ReturnJsonEntity;
import com.galnovex.util.workflow.http.client.WorkRestClient;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.StubServer;

public class WorkRestClientTest {
	private static HttpServer server;

	@BeforeAll
	public static void startStandIn() throws Exception {
		server = StubServer.start(0);
		System.setProperty("WORK_FLOW_URL", "http://localhost:" + server.getAddress().getPort() + "/%s/workservice/handle");
	}

	@AfterAll
	public static void stopStandIn() {
		server.stop(0);
		System.clearProperty("WORK_FLOW_URL");
	}

	@Test
	public void submitThenRevoke() {
		WorkRestClient client = new WorkRestClient("crm", "EXPENSE", "T1");
		assertFalse(client.isAuditBus());
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// The approver is given as "name:ID" and reaches the server split into NEED_USER_NAME and
		// NEED_USER_ID.
		ReturnJsonEntity submitted = client.submitTask("B1", "张珊:U100", "C1", "差旅报销", paramsMap);
		assertTrue(submitted.isSuccess());
		JSONObject document = JSONObject.fromObject(submitted.findReturnDataString());
		assertEquals("U100", document.getString("NEED_USER_ID"));
		assertEquals("张珊", document.getString("NEED_USER_NAME"));
		assertEquals("差旅报销", document.getString("AUDIT_MESSAGE"));
		// isAuditBus turns true only after the submit and only for this node: the same application
		// with node OTHER stays false.
		assertTrue(client.isAuditBus());
		assertFalse(new WorkRestClient("crm", "OTHER", "T1").isAuditBus());

		// revokeTask returns a plain string, expected here to mention the document B1, and
		// afterwards the document is no longer under audit.
		assertTrue(client.revokeTask("B1", "张珊:U100").contains("B1"));
		assertFalse(client.isAuditBus());
	}

	@Test
	public void runProcessAndSubmitTaskPassesTheGivenTask() {
		WorkRestClient client = new WorkRestClient("crm", "PURCHASE", "T1");
		client.initOrg("lishi", "C1");
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		client.appendPusParamsMap(paramsMap);
		paramsMap.put("BUS_ID", "P1");
		ReturnJsonEntity passed = client.runProcessAndSubmitTask(paramsMap, "采购审批");
		assertTrue(passed.isSuccess());
		JSONObject task = JSONObject.fromObject(passed.findReturnDataString());
		// The call writes NEED_NODE_ID into the caller's paramsMap, and the task in the reply must
		// carry the same id.
		assertEquals(paramsMap.get("NEED_NODE_ID"), task.getString("NEED_NODE_ID"));
		assertEquals("passed", task.getString("STATE"));
		assertEquals("采购审批", task.getString("AUDIT_MESSAGE"));
		assertEquals("lishi", task.getString("NEED_USER_NAME"));

		paramsMap.put("NEED_NODE_ID", "no-such-task");
		// An unknown task id makes passTask, called through the base type, answer 999.
		assertEquals("999", ((WorkClientRestAbs) client).passTask("再审", paramsMap).findReturnState());
	}

	@Test
	public void serverDownGives999() throws Exception {
		// Starting and then stopping a server gives a port with nothing listening, so the
		// connection fails.
		HttpServer down = StubServer.start(0);
		int port = down.getAddress().getPort();
		down.stop(0);
		System.setProperty("WORK_FLOW_URL", "http://localhost:" + port + "/%s/workservice/handle");
		try {
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			ReturnJsonEntity reply = new WorkRestClient("crm", "EXPENSE", "T1").submitTask("B9", "wang", "C1", "x", paramsMap);
			assertEquals("999", reply.findReturnState());
			assertTrue(reply.findReturnMessage().contains("调动审批流服务失败"));
		} finally {
			// Restores the working URL so that the other tests in this class still reach the
			// server.
			System.setProperty("WORK_FLOW_URL", "http://localhost:" + server.getAddress().getPort() + "/%s/workservice/handle");
		}
	}
}
