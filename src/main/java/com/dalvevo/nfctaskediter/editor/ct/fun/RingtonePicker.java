package com.dalvevo.nfctaskediter.editor.ct.fun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import daldenex.android.lib.log.LogUtil;

/**
 * Opens the system ringtone picker for the alarm tone. The result comes back to the activity's
 * onActivityResult with request code 1 and the URI in EXTRA_RINGTONE_PICKED_URI.
 */
public class RingtonePicker {

	private static final String logTag = "[" + RingtonePicker.class.getSimpleName() + "]";

	public static void pickRingtone(Activity act, Context context) {
		LogUtil.debug("tasklog/nfc", logTag + "pickRingtone");
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
		act.startActivityForResult(intent, 1);
	}
}
