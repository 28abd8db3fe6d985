/*
 * STAND-IN, not part of the library: a small replacement for the servers that this library talks
 * to and that can't be had here.
 * - /workflow/workservice/handle stands in for the workflow service and the bus system (the
 *   default URLs of HttpSendUtil): form fields operation_type and jsonData (the JSON URL-encoded
 *   once more), replies the JSON URL-encoded, as HttpSend writes it.
 * - /pay is a plain stand-in for the payment gateway that ReqUtil posts to (setting PAY_URL); it
 *   never takes a payment and answers "UNPAID".
 * State is kept in memory; every answer is computed from the request.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Runs an HTTP server bound to the loopback address with two paths. The workflow path reads the
 * form fields operation_type and jsonData, URL-decodes the JSON, passes it to a synchronized
 * answer method that keeps submitted documents, process tasks and bus tasks in memory, and sends
 * the reply JSON URL-encoded. /pay echoes the path suffix and the form fields and always reports
 * state UNPAID. Every workflow reply carries RETURN_STATE "100" on success or "999" otherwise, and
 * all state is lost when the process ends.
 */
public class StubServer {
	private static String[] DOCUMENT_KEYS = { "APP_CODE", "NODE_CODE", "TENANT_CODE", "BUS_ID", "USER", "NEED_USER_ID",
			"NEED_USER_NAME", "AUDIT_MESSAGE" };

	/** 业务系统提交的单据，按提交顺序 */
	private List<JSONObject> documents = new ArrayList<JSONObject>();
	/** 流程任务，按 NEED_NODE_ID */
	private Map<String, JSONObject> processTasks = new HashMap<String, JSONObject>();
	/** 业务流程任务，按 编码 + BUS_ID */
	private Map<String, JSONObject> busTasks = new HashMap<String, JSONObject>();
	private int nextTaskId = 1;

	public static HttpServer start(int port) throws IOException {
		final StubServer stub = new StubServer();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/workflow/workservice/handle", exchange -> {
			Map<String, String> form = readForm(exchange);
			JSONObject request = JSONObject.fromObject(URLDecoder.decode(form.get("jsonData"), "UTF-8"));
			JSONObject reply = stub.answer(form.get("operation_type"), request);
			write(exchange, URLEncoder.encode(reply.toString(), "UTF-8"));
		});
		server.createContext("/pay", exchange -> {
			JSONObject reply = new JSONObject();
			reply.put("path", exchange.getRequestURI().getPath().substring("/pay".length()));
			reply.put("params", readForm(exchange));
			reply.put("state", "UNPAID");
			write(exchange, reply.toString());
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8082;
		start(port);
		System.out.println("stand-in listening on http://localhost:" + port + "/workflow/workservice/handle and /pay");
	}

	private synchronized JSONObject answer(String operationType, JSONObject request) {
		String codes = request.optString("APP_CODE") + "@" + request.optString("NODE_CODE") + "@"
				+ request.optString("TENANT_CODE");
		String busId = request.optString("BUS_ID");
		switch (String.valueOf(operationType)) {
		case "BUS_SUBMIT":
			JSONObject document = new JSONObject();
			for (String key : DOCUMENT_KEYS) {
				document.put(key, request.optString(key));
			}
			document.put("STATE", "open");
			documents.add(document);
			return reply("100", "单据已提交 BUS_ID:" + busId, document);
		case "startProcess":
			String taskId = String.valueOf(nextTaskId++);
			JSONObject task = new JSONObject();
			task.put("NEED_NODE_ID", taskId);
			task.put("CODES", codes);
			task.put("BUS_ID", busId);
			task.put("STATE", "running");
			processTasks.put(taskId, task);
			JSONObject data = new JSONObject();
			data.put("NEED_NODE_ID", taskId);
			return reply("100", "流程已启动", data);
		case "passTask":
			JSONObject running = processTasks.get(request.optString("NEED_NODE_ID"));
			if (running == null || !"running".equals(running.getString("STATE"))) {
				return reply("999", "没有该任务 NEED_NODE_ID:" + request.optString("NEED_NODE_ID"), null);
			}
			running.put("STATE", "passed");
			running.put("AUDIT_MESSAGE", request.optString("AUDIT_MESSAGE"));
			running.put("NEED_USER_NAME", request.optString("NEED_USER_NAME"));
			return reply("100", "任务已通过", running);
		case "revokeTask":
			for (int i = documents.size() - 1; i >= 0; i--) {
				JSONObject sent = documents.get(i);
				if (isOpenFor(sent, codes) && busId.equals(sent.getString("BUS_ID"))) {
					sent.put("STATE", "revoked");
					return reply("100", "已撤回单据 BUS_ID:" + sent.getString("BUS_ID"), sent);
				}
			}
			return reply("999", "没有可撤回的单据", null);
		case "isAuditBus":
			for (JSONObject sent : documents) {
				if (isOpenFor(sent, codes)) {
					return reply("100", "单据审批中 BUS_ID:" + sent.getString("BUS_ID"), null);
				}
			}
			return reply("999", "没有审批中的单据", null);
		case "startTask":
		case "runTask":
		case "handleTask":
		case "closeTask":
		case "closeHandleNeed":
			return busTask(operationType, codes + "@" + busId, busId);
		default:
			return reply("999", "没有相关处理类型:" + operationType, null);
		}
	}

	private JSONObject busTask(String operationType, String key, String busId) {
		JSONObject task = busTasks.get(key);
		if ("startTask".equals(operationType)) {
			task = new JSONObject();
			task.put("BUS_ID", busId);
			task.put("HISTORY", new JSONArray());
			busTasks.put(key, task);
		} else if (task == null || "closed".equals(task.getString("STATE"))) {
			return reply("999", "任务未启动或已关闭 BUS_ID:" + busId, null);
		}
		task.put("STATE", "closeTask".equals(operationType) ? "closed" : "open");
		task.getJSONArray("HISTORY").add(operationType);
		return reply("100", operationType + " 完成", task);
	}

	private static boolean isOpenFor(JSONObject document, String codes) {
		return "open".equals(document.getString("STATE")) && codes.equals(document.getString("APP_CODE") + "@"
				+ document.getString("NODE_CODE") + "@" + document.getString("TENANT_CODE"));
	}

	private static JSONObject reply(String state, String message, JSONObject data) {
		JSONObject reply = new JSONObject();
		reply.put("RETURN_STATE", state);
		reply.put("message", message);
		reply.put("RETURN_DATA", data);
		return reply;
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = new TreeMap<String, String>();
		for (String pair : body.split("&")) {
			int index = pair.indexOf('=');
			if (index > 0) {
				form.put(URLDecoder.decode(pair.substring(0, index), "UTF-8"), URLDecoder.decode(pair.substring(index + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static void write(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
