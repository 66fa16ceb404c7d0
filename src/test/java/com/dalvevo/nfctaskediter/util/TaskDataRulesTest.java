/*
 * Rows, quick-start items and contextual settings are each turned into JSON by DbJsonUtil and read
 * back, and the tests check that dates, ids and named fields survive the round trip. Single rows
 * go in one at a time, and lists come back from which element 0 is cast to the row type. Two more
 * tests check the zero-padded tag UID form in ContentUtil and the package-name patterns of
 * WildcardMatcher.
 */
package com.dalvevo.nfctaskediter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvevo.nfctaskediter.db.DBParameters1;
import com.dalvevo.nfctaskediter.db.DBParameters4;
import com.dalvevo.nfctaskediter.db.DBParametersMM;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualEntry;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSettings2;
import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON forms of the task rows, the UID form of a tag and the package name patterns. */
@RunWith(RobolectricTestRunner.class)
public class TaskDataRulesTest {

	@Test
	public void rowsKeepTheirDateAndFieldsThroughJson() {
		Calendar when = Calendar.getInstance();
		// Milliseconds are zeroed, so the equality holds even where the JSON date keeps only whole
		// seconds.
		when.set(2026, Calendar.MARCH, 7, 18, 45, 12);
		when.set(Calendar.MILLISECOND, 0);

		DBParameters1 qs = new DBParameters1(1, "0004A1", "http://a.example/", 6);
		qs.setDate(when.getTime());
		DBParameters1 qsBack = (DBParameters1) DbJsonUtil.jsonToDb1List(DbJsonUtil.db1ToJson(qs)).get(0);
		assertEquals(when.getTime(), qsBack._date);
		assertEquals(6, qsBack.getAction());

		DBParameters4 al = new DBParameters4(4, "0004A2", "{}", 0, "Wake up");
		// The id is set on the field and expected back through getID, so it is part of the JSON
		// form.
		al._id = 9;
		al.setDate(when.getTime());
		DBParameters4 alBack = (DBParameters4) DbJsonUtil.jsonToDb4List(DbJsonUtil.db4ToJson(al)).get(0);
		assertEquals(when.getTime(), alBack._date);
		assertEquals(9, alBack.getID());
		assertEquals("Wake up", alBack.getCtName());

		DBParametersMM note = new DBParametersMM(5, "0004A3", "Buy milk", "Shopping", 0, 1);
		note._id = 12;
		DBParametersMM noteBack = (DBParametersMM) DbJsonUtil.jsonToDbMMList(DbJsonUtil.dbMMToJson(note)).get(0);
		assertEquals(12, noteBack.getID());
	}

	@Test
	public void quickStartItemsGoToKeyData1To3() throws Exception {
		QuickStartItem item = new QuickStartItem();
		item.setActionFlag(2);
		item.setLabel("Notes");
		item.setSubtitle("org.example.notes");
		item.setDescription("org.example.notes.EditNote");
		String json = DbJsonUtil.quickStartListToJson(Collections.singletonList(item));

		JSONObject entry = new JSONArray(json).getJSONObject(0);
		// The label goes to KEY_DATA1 and the subtitle to KEY_DATA2; the action flag and the
		// description also survive the round trip.
		assertEquals("Notes", entry.getString("KEY_DATA1"));
		assertEquals("org.example.notes", entry.getString("KEY_DATA2"));
		QuickStartItem back = (QuickStartItem) DbJsonUtil.jsonToQuickStartList(json).get(0);
		assertEquals(2, back.getActionFlag());
		assertEquals("org.example.notes.EditNote", back.getDescription());
	}

	@Test
	public void settingsAndContextualListsRoundTrip() throws Exception {
		ContextualSettings2 volume = new ContextualSettings2();
		volume.setType(0);
		volume.setName("40");
		volume.setValue("60");
		ContextualSettings2 settingsBack = (ContextualSettings2) DbJsonUtil
				.jsonToSettingsList(DbJsonUtil.settingsListToJson(Arrays.asList(volume))).get(0);
		assertEquals("40", settingsBack.getName());
		assertEquals("60", settingsBack.getValue());

		ContextualEntry wifi = new ContextualEntry();
		wifi.setType(1);
		wifi.setData("0");
		List<ContextualEntry> scene = Arrays.asList(wifi);
		// The list form wraps its array in an object under "TaskEditerDB", whereas
		// contextualListToJsonArray works on the bare array and takes a raw ArrayList.
		String wrapped = DbJsonUtil.contextualListToJson(scene);
		assertEquals(1, new JSONObject(wrapped).getJSONArray("TaskEditerDB").length());
		assertEquals("0", ((ContextualEntry) DbJsonUtil.jsonToContextualList(wrapped).get(0)).getData());
		assertEquals(1, ((ContextualEntry) DbJsonUtil.jsonArrayToContextualList(
				DbJsonUtil.contextualListToJsonArray(new java.util.ArrayList(scene))).get(0)).getType());
	}

	@Test
	public void tagUidIsPaddedTo50AndStripsBack() {
		// "04A1223B" is 8 characters, so 42 zeros are added in front to reach 50.
		String uid = ContentUtil.padLeftZeros("04A1223B", 50);
		assertEquals(50, uid.length());
		assertTrue(uid.endsWith("04A1223B"));
		// Every leading zero is stripped, including the UID's own first "0", so the result is
		// "4A1223B" and not the string that was padded.
		assertEquals("4A1223B", ContentUtil.stripLeadingZeros(uid));
	}

	@Test
	public void wildcardPatternsMatchPackageNames() {
		// "**" spans one segment ("android") or several ("google.android"), and the whole name
		// must match, so "mmsx" fails against "mms".
		assertTrue(WildcardMatcher.matches("com.android.mms", "com.**.mms"));
		assertTrue(WildcardMatcher.matches("com.google.android.dialer", "com.**.dialer"));
		assertFalse(WildcardMatcher.matches("com.android.mmsx", "com.**.mms"));
		// "?" stands for exactly one character.
		assertTrue(WildcardMatcher.matches("com.a", "com.?"));
		// The Java string is a\*b: the backslash makes "*" literal, so only a real asterisk
		// matches and "axb" does not.
		assertTrue(WildcardMatcher.matches("a*b", "a\\*b"));
		assertFalse(WildcardMatcher.matches("axb", "a\\*b"));
	}
}
