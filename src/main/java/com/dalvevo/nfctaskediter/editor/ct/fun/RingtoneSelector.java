package com.dalvevo.nfctaskediter.editor.ct.fun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import daldenex.android.lib.log.LogUtil;

/**
 * Opens the system ringtone picker for the call tone (request code 1) or the notification tone
 * (request code 2). The result comes back to the activity's onActivityResult with the URI in
 * EXTRA_RINGTONE_PICKED_URI.
 */
public class RingtoneSelector {

	private static final String logTag = "[" + RingtoneSelector.class.getSimpleName() + "]";

	public static void selectIncallRingtone(Activity act, Context context) {
		LogUtil.debug("tasklog/nfc", logTag + "selectIncallRingtone");
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
		act.startActivityForResult(intent, 1);
	}

	public static void selectInformRingtone(Activity act, Context context) {
		LogUtil.debug("tasklog/nfc", logTag + "selectInformRingtone");
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
		act.startActivityForResult(intent, 2);
	}
}
