/*
 * Starts the Spring Boot application on an in-memory H2 database and posts callbacks to
 * /workflow/handle through MockMvc. jsonData is sent URL-encoded, and the URL-encoded JSON reply
 * is decoded. The tests cover findUser lookups by owner-group posts, AuditUsers' newest handlers
 * of a serial number, notityBus updates of a document's APPROVER_STATE, and 999 replies for bad
 * callbacks. Tables such as wf_owner_group must exist at startup, while EXPENSE_BILL is created by
 * its own test.
 */
package com.galnovex.util.workflow.http.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.galnovex.util.workflow.http.client.user.AuditUsers;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so rows inserted
 * through jdbcTemplate stay visible to the code under test.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:workflow;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
public class WorkRestControllerTest {
	/**
	 * Class name sent as BUS_CLASS; an empty or unknown class name gets 999 in
	 * badCallbacksAnswer999.
	 */
	private static String WORK_EVENT = "com.galnovex.util.workflow.http.client.notity.WorkEvent";

	@Autowired
	private MockMvc mockMvc;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	private JSONObject handle(String operationType, JSONObject json) throws Exception {
		String body = mockMvc.perform(post("/workflow/handle").param("operation_type", operationType)
				.param("jsonData", URLEncoder.encode(json.toString(), "UTF-8")))
				.andReturn().getResponse().getContentAsString();
		// The reply body is URL-encoded JSON, so it is decoded before parsing.
		return JSONObject.fromObject(URLDecoder.decode(body, "UTF-8"));
	}

	private JSONObject userJson(String owerGroup, String userClass) {
		JSONObject json = new JSONObject();
		json.put("OWER_GROUP", owerGroup);
		json.put("USER", "u1");
		json.put("COMPANY", "c1");
		json.put("USER_CLASS", userClass);
		return json;
	}

	private JSONObject busJson(String busClass, String type) {
		JSONObject json = new JSONObject();
		json.put("BUS_CLASS", busClass);
		json.put("BUS_ID", "B1");
		json.put("NODE_CODE", "EXPENSE_BILL");
		json.put("BUS_HANDLE_TYPE", type);
		return json;
	}

	@Test
	public void findUserReadsThePostsOfTheGroup() throws Exception {
		// Three groups each map to one user, but only MANAGER and CLERK are asked for, so the
		// reply must hold two users and leave wang out.
		jdbcTemplate.update("insert into wf_owner_group values ('1', 'MANAGER', '0'), ('2', 'CLERK', '0'), ('3', 'CFO', '0')");
		jdbcTemplate.update("insert into wf_post_mapping_org values ('1', '0', '张珊', 'U100'), ('2', '0', 'lishi', 'U200'), ('3', '0', 'wang', 'U300')");
		JSONObject reply = handle("findUser", userJson("MANAGER,CLERK", ""));
		assertEquals("100", reply.getString("RETURN_STATE"));
		JSONObject users = reply.getJSONObject("RETURN_DATA");
		assertEquals(2, users.size());
		// RETURN_DATA maps user name to user ID, the same direction as AuditUsers' mapping_value
		// to mapping_id.
		assertEquals("U100", users.getString("张珊"));
		assertEquals("U200", users.getString("lishi"));

		// A USER_CLASS such as java.lang.String, which is not an approver lookup type, makes the
		// call answer 999.
		assertEquals("999", handle("findUser", userJson("MANAGER", "java.lang.String")).getString("RETURN_STATE"));
	}

	@Test
	public void newestHandlersOfASerialNumber() {
		// SN1 has two rows in state 2 (old, then new), one row in state 1 and one row under SN2;
		// only the two state-2 SN1 rows may come back.
		jdbcTemplate.update("insert into wf_need_handle values ('SN1', '2', 'old', 'U1', 'm', timestamp '2026-01-01 10:00:00'),"
				+ " ('SN1', '2', 'new', 'U2', 'm', timestamp '2026-01-02 10:00:00'), ('SN1', '1', 'done', 'U3', 'm', timestamp '2026-01-03 10:00:00'),"
				+ " ('SN2', '2', 'other', 'U4', 'm', timestamp '2026-01-03 10:00:00')");
		Map<String, Object> users = new AuditUsers().findAuditUsers("app", "node", "tenant", "SN1", "process");
		// Newest first by the timestamp, with the query order kept by the LinkedHashMap in
		// AuditUsers.
		assertEquals("[new, old]", new ArrayList<String>(users.keySet()).toString());
		assertEquals("U2", users.get("new"));
	}

	@Test
	public void notityBusSetsTheApproverState() throws Exception {
		jdbcTemplate.execute("create table EXPENSE_BILL (ID varchar(64), APPROVER_STATE varchar(8))");
		jdbcTemplate.update("insert into EXPENSE_BILL values ('B1', null), ('B2', null)");
		// Each pair is a BUS_HANDLE_TYPE and the APPROVER_STATE expected afterwards: 0 to 1, 1 to
		// 2, 2 to 3, and 7 stored as 7. All the updates target row B1 in turn.
		String[][] cases = { { "0", "1" }, { "1", "2" }, { "2", "3" }, { "7", "7" } };
		for (String[] typeAndState : cases) {
			assertEquals("100", handle("notityBus", busJson(WORK_EVENT, typeAndState[0])).getString("RETURN_STATE"));
			assertEquals(typeAndState[1], jdbcTemplate.queryForObject("select APPROVER_STATE from EXPENSE_BILL where ID = 'B1'", String.class));
		}
		// B2 stays null, showing that the update touches only the row named by BUS_ID.
		assertEquals(null, jdbcTemplate.queryForObject("select APPROVER_STATE from EXPENSE_BILL where ID = 'B2'", String.class));
	}

	@Test
	public void badCallbacksAnswer999() throws Exception {
		// Type 5 is refused with a message naming BUS_HANDLE_TYPE, although 7 is accepted above.
		JSONObject unknownType = handle("notityBus", busJson(WORK_EVENT, "5"));
		assertEquals("999", unknownType.getString("RETURN_STATE"));
		assertTrue(unknownType.getString("message").contains("BUS_HANDLE_TYPE"));
		assertEquals("999", handle("notityBus", busJson("", "1")).getString("RETURN_STATE"));
		assertEquals("999", handle("notityBus", busJson("com.example.Missing", "1")).getString("RETURN_STATE"));
		// An unknown operation_type also answers 999.
		assertEquals("999", handle("deleteAll", busJson(WORK_EVENT, "1")).getString("RETURN_STATE"));
	}
}
