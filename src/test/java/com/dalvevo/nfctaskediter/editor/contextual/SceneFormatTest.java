/*
 * Checks the scene JSON format with a round trip. ContextualJsonBuilder.toJson writes a
 * ContextualSettings, and DbJsonUtil.jsonToContextualList reads the result back as entries.
 * allItems enables all twenty items, giving each the data string of its own row number, so every
 * entry's type and data must both equal its position plus one. The second test shows that
 * resetLaterFlags keeps only rows 1 to 13.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import static org.junit.Assert.assertEquals;

import com.dalvevo.nfctaskediter.util.DbJsonUtil;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scene row's format: what each editor sets in the profile is read back as its row number. */
@RunWith(RobolectricTestRunner.class)
public class SceneFormatTest {

	/** Each item set the way its editor sets it, with its number as data. */
	static ContextualSettings allItems() {
		// Each flag setter is paired with the data setter its editor uses, even where the names
		// differ, such as setCheckedWifi with setVolume for row 7.
		ContextualSettings s = new ContextualSettings();
		s.setWifiOn(true); s.setName("1");
		s.setMobileDataOn(true); s.setValue("2");
		s.setBluetoothOn(true); s.setTag("3");
		s.setTipEnabled(true); s.setTipValue("4");
		s.setCt05Enabled(true); s.setCt05Data("5");
		s.setRingtoneOn(true); s.setRingtone("6");
		s.setCheckedWifi(true); s.setVolume("7");
		s.setCt08Enabled(true); s.setCt08Data("8");
		s.setCt09Enabled(true); s.setCt09Data("9");
		s.setCt10Enabled(true); s.setCt10Data("10");
		s.setCheckedSleep(true); s.setSleep("11");
		s.setMusicEnabled(true); s.setMusicData("12");
		s.setSendSmsEnabled(true); s.setSendSmsData("13");
		s.setAppLaunchEnabled(true); s.setAppLaunchData("14");
		s.setQs02Enabled(true); s.setQs02Data("15");
		s.setQs03ImageEnabled(true); s.setQs03ImageData("16");
		s.setQs03VideoEnabled(true); s.setQs03VideoData("17");
		s.setQs06Enabled(true); s.setQs06Data("18");
		s.setQs07Enabled(true); s.setQs07Data("19");
		s.setTextEnabled(true); s.setTextData("20");
		return s;
	}

	static ArrayList<ContextualEntry> entries(ContextualSettings s) {
		// toJson takes a Context as well as the settings, so the Robolectric application is passed
		// in.
		return DbJsonUtil.jsonToContextualList(ContextualJsonBuilder.toJson(RuntimeEnvironment.getApplication(), s));
	}

	@Test
	public void eachEditorItemIsSavedUnderItsRowNumber() {
		ArrayList<ContextualEntry> list = entries(allItems());
		// Twenty enabled items give twenty entries in row order; for example, index 6 must have
		// type 7 and data "7".
		assertEquals(20, list.size());
		for (int i = 0; i < 20; i++) {
			assertEquals(i + 1, list.get(i).getType());
			assertEquals(String.valueOf(i + 1), list.get(i).getData());
		}
	}

	@Test
	public void clearingTheSingleChoiceGroupKeepsRowsOneToThirteen() {
		ContextualSettings s = allItems();
		// After resetLaterFlags, thirteen entries remain and the last is type 13, so only rows 14
		// to 20 are dropped.
		ContextualSettings.resetLaterFlags(s);
		ArrayList<ContextualEntry> list = entries(s);
		assertEquals(13, list.size());
		assertEquals(13, list.get(12).getType());
	}
}
