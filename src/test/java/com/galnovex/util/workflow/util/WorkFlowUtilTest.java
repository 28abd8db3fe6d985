/*
 * Exercises the workflow helper utilities one behaviour at a time: `$`-prefixed condition
 * expressions evaluated against a data map, conversion between upper-case-keyed maps and entities,
 * the `@`-joined tenant key and its split back into JSON fields, SQL builders that quote and
 * escape values, `${KEY}` templates for URLs and messages, `name:value` user lists, and prompt
 * messages whose missing values are padded with `#`. Each test builds its own inputs, so the tests
 * share no state and run in any order.
 */
package com.galnovex.util.workflow.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galnovex.util.workflow.entity.NeedHandleEntity;
import com.galnovex.util.workflow.entity.RegisterEntity;
import com.galnovex.util.workflow.entity.SpringArrayEntity;
import com.galnovex.util.workflow.type.PromptMessageEnum;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.Test;

public class WorkFlowUtilTest {

	@Test
	public void flowConditions() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("amount", 150);
		// A `$` marks a map key, so `$amount>100` reads 150 and holds, while 150 fails `>200`.
		assertTrue(ScriptEngineUtil.evelForFlow("$amount>100", dataMap));
		assertFalse(ScriptEngineUtil.evelForFlow("$amount>200", dataMap));
		// An empty expression counts as met, but the same condition without `$` is not.
		assertTrue(ScriptEngineUtil.evelForFlow("", dataMap));
		assertFalse(ScriptEngineUtil.evelForFlow("amount>100", dataMap));
	}

	@Test
	public void mapAndEntity() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("NEED_USER_ID", 42);
		dataMap.put("TITLE", "报销单");
		dataMap.put("NEED_START_TIME", new Timestamp(1000L));
		// A String under a timestamp key is not converted; the field stays null, as checked below.
		dataMap.put("NEED_END_TIME", "not a timestamp");
		// `UNKNOWN` matches no entity field and is ignored.
		dataMap.put("UNKNOWN", "x");
		MapRoEntityChange<NeedHandleEntity> change = new MapRoEntityChange<NeedHandleEntity>();
		NeedHandleEntity entity = change.mapToEntity(new NeedHandleEntity(), dataMap);
		// The integer 42 is stored as the String "42".
		assertEquals("42", entity.getNeed_user_id());
		assertEquals(new Timestamp(1000L), entity.getNeed_start_time());
		assertEquals(null, entity.getNeed_end_time());

		Map<String, Object> back = change.entityToMap(entity);
		// Exactly two keys come back, and names are upper-cased again, as `TITLE` shows.
		assertEquals(2, back.size());
		assertEquals("报销单", back.get("TITLE"));
		assertEquals("42", change.entityToJson(entity).getString("NEED_USER_ID"));

		Map<String, Object> registerMap = new HashMap<String, Object>();
		registerMap.put("APP_KEY", "crm");
		registerMap.put("NODE_CODE", "N01");
		registerMap.put("TENANT_CODE", "T1");
		RegisterEntity register = new MapRoEntityChange<RegisterEntity>().mapToEntity(new RegisterEntity(), registerMap);
		// The key joins app key, node code and tenant code with `@`.
		String tenantKey = WorkFlowUtil.findTenantKey(register);
		assertEquals("crm@N01@T1", tenantKey);
		JSONObject json = new JSONObject();
		// The key is split back into three fields, and the app part lands under `APP_CODE` rather
		// than `APP_KEY`.
		WorkFlowUtil.bulidJsonForTenantKey(json, tenantKey);
		assertEquals("crm", json.getString("APP_CODE"));
		assertEquals("N01", json.getString("NODE_CODE"));
		assertEquals("T1", json.getString("TENANT_CODE"));
	}

	@Test
	public void sqlBuilders() {
		String sql = WorkFlowSql.findSelectSql("app", "node", "tenant");
		// Each value is wrapped in single quotes in the WHERE clause.
		assertTrue(sql.contains("pro.node_code ='node' and  pro.tenant_code ='tenant' and  ap.app_key ='app'"));
		assertTrue(sql.contains("pro.update_url"));
		// An embedded quote is doubled, so `O'Neil` becomes `'O''Neil'`.
		assertTrue(WorkFlowSql.findSelectSqlForNeedUser("O'Neil").contains("serial_number ='O''Neil'"));
		// The array becomes a quoted `in (...)` list, and each element is escaped the same way.
		assertTrue(WorkFlowSql.findSelectSqlForOwerGroup(new String[] { "A", "B'C" }).contains("in ('A','B''C')"));
	}

	@Test
	public void templates() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("ID", 7);
		dataMap.put("NAME", "张三");
		// The host argument is left out, and the app code is prefixed as a path: `/crm` plus the
		// template. `${ID}` becomes 7, while `${OTHER}` has no map entry and stays literal.
		assertEquals("/crm/bill/view?id=7&x=${OTHER}",
				WorkFlowUtil.findVisitBusUrlByReplace("http://h", "crm", "/bill/view?id=${ID}&x=${OTHER}", dataMap));
		// A bracketed `[${NAME}]` turns into a blue `<font>` tag around the value, and `$1` is
		// left untouched.
		assertEquals("<font color=blue>张三</font> 提交了 $1",
				WorkFlowUtil.findBusMessageByReplace("[${NAME}] 提交了 $1", dataMap));
	}

	@Test
	public void userLists() {
		String array = StringArrayUtil.createStringArray().appendStringArray("张珊", "12323")
				.appendStringArray("lishi", "1245111").getStringArray();
		// Pairs are written as `name:value` and joined by commas.
		assertEquals("张珊:12323,lishi:1245111", array);
		List<SpringArrayEntity> list = StringArrayUtil.splitStringArray(array);
		assertEquals(2, list.size());
		assertEquals("lishi", list.get(1).getName());
		assertEquals("1245111", list.get(1).getValue());
		// Text without a colon gives the whole text as the name and an empty value.
		SpringArrayEntity plain = StringArrayUtil.findStringArray("admin");
		assertEquals("admin", plain.getName());
		assertEquals("", plain.getValue());

		Map<String, Object> userMap = new LinkedHashMap<String, Object>();
		userMap.put("张珊", "u1");
		userMap.put("lishi", "u2");
		// A `LinkedHashMap` keeps insertion order, so the expected array order is fixed.
		String[] users = WorkFlowUtil.findUserArrays(userMap);
		assertArrayEquals(new String[] { "张珊:u1", "lishi:u2" }, users);
		assertEquals("张珊:u1,lishi:u2", WorkFlowUtil.findUsers(users));
		// A null array yields an empty string, not an exception.
		assertEquals("", WorkFlowUtil.findUsers(null));
	}

	@Test
	public void promptMessagePadsMissingValues() {
		// Only two values are given for three placeholders; the third is filled with `#`.
		String message = PromptMessageUtil.findMessage(PromptMessageEnum.CLIENT_SUBMIT_NO_REGISE, "abc", "def");
		assertTrue(message.contains("应用编码[abc],流程编码[def],租户编码[#],没有注册相关流程!"));
		assertTrue(message.contains("注册失败"));
	}

	@Test
	public void stringArrayReadsTheSameTwice() {
		StringArrayUtil array = StringArrayUtil.createStringArray().appendStringArray("a", "1").appendStringArray("b", "2");
		// Reading twice returns the same text, so `getStringArray` does not consume or reset the
		// builder.
		assertEquals("a:1,b:2", array.getStringArray());
		assertEquals("a:1,b:2", array.getStringArray());
	}

	@Test
	public void promptMessageEndingInPlaceholderIsPadded() {
		// With no arguments, the trailing placeholder is padded with `#`. Even with all three
		// values supplied, the second message still ends in `!#`.
		assertTrue(PromptMessageUtil.findMessage(PromptMessageEnum.CLIENT_SEND_ERROR).contains("调动审批流服务失败！#"));
		assertTrue(PromptMessageUtil.findMessage(PromptMessageEnum.CLIENT_SUBMIT_NO_RUN_DEP, "a", "b", "c")
				.contains("应用编码[a],流程编码[b],租户编码[c],没有部署相关流程 !#"));
	}
}
