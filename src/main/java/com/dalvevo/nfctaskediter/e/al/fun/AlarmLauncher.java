/*
 * Turns an AlarmProfile into a saved alarm. writeAlarmToSystem parses the hour and minutes from
 * the profile's time, the day bits from its label and the ringtone URI, logs them, then setAlarm
 * takes the alarm id from the calling activity's intent and hands everything to
 * AlarmCanceller.saveAlarm.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.editor.alarm.AlarmProfile;
import com.obnonix.nail.R;

import java.io.ByteArrayOutputStream;

import daldenex.android.lib.log.LogUtil;

public class AlarmLauncher {
	private static final String logTag = "[" + AlarmLauncher.class.getSimpleName() + "]";

	private static void setAlarm(Activity act,Context mContext, int mHour, int mMinutes, DaysOfWeek mDaysOfWeek, boolean mEnabled, String mLabel, Uri mRingtoneUri, String mPasword, String mNote, String mUID) {
		int alarmId=-1;
		
		// The launching activity's intent picks which alarm id is saved; without the "alarm_id"
		// extra the id stays -1.
		alarmId = act.getIntent().getIntExtra("alarm_id", -1);
		
		LogUtil.debug("appdev/nfc", logTag + "In SetAlarm, alarm id = " + alarmId);
		AlarmCanceller.saveAlarm(mContext, alarmId, mHour, mMinutes, mDaysOfWeek, mEnabled, mLabel, mRingtoneUri, mPasword, mNote, mUID);

	}

	/*** write Alarm to android os 把闹钟写入到手机系统去 ****/
	public static void writeAlarmToSystem(Activity act,Context mContext, AlarmProfile profile) {
		LogUtil.info("appdev/nfc", logTag + "writeAlarm2System into...");
		// Time is "H:M", so "07:30" gives hour 7 and minutes 30; a value without a colon or with
		// non-digits throws.
		int mHour = Integer.parseInt(profile.getTime().split(":")[0]);
		int mMinutes = Integer.parseInt(profile.getTime().split(":")[1]);

		// The label is "type:bits"; only the second field is used for days, so "1:31" sets bits 0
		// to 4, Monday through Friday.
		int type = Integer.parseInt(profile.getLabel().split(":")[0]);
		int time = Integer.parseInt(profile.getLabel().split(":")[1]);
		DaysOfWeek mDaysOfWeek = new DaysOfWeek(time);

		Uri mRingtoneUri = Uri.parse(profile.getRingtoneUri());
		String mUID = AppConfig.key;
		// The value saved as the password comes from the profile's ringtone name, and the UID from
		// AppConfig.key.
		String mPasword = profile.getRingtoneName();
		String mNote = profile.getNote();
		byte[] imgTmp = null;
		if (profile.getNote() == "1")
			imgTmp = toPngBytes(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.startpage));
		else
			imgTmp = toPngBytes(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.startpage));

		LogUtil.error("appdev/nfc", logTag + "mHour=" + mHour);
		LogUtil.error("appdev/nfc", logTag + "mMinutes=" + mMinutes);
		LogUtil.error("appdev/nfc", logTag + "type=" + type);
		LogUtil.error("appdev/nfc", logTag + "time=" + time);
		LogUtil.error("appdev/nfc", logTag + "uri=" + mRingtoneUri);
		LogUtil.error("appdev/nfc", logTag + "uid=" + mUID);
		LogUtil.error("appdev/nfc", logTag + "passwd set=" + (mPasword != null));
		// With includeNever true, a zero day mask prints the "never" text instead of an empty
		// string.
		String mDaysOfWeeksString = mDaysOfWeek.describeDays(mContext, true);
		LogUtil.error("appdev/nfc", logTag + "mDaysOfWeek=" + mDaysOfWeeksString);

		LogUtil.error("appdev/nfc", logTag + "imgTmp.length=" + imgTmp.length);
		// The alarm is saved enabled and with a null label, so Alarm.getDisplayLabel later shows
		// the default label text.
		setAlarm(act,mContext, mHour, mMinutes, mDaysOfWeek, true, null, mRingtoneUri, mPasword, mNote, mUID);
	}

	/**
	 * Encodes the bitmap as PNG into an in-memory stream and returns its bytes.
	 */
	private static byte[] toPngBytes(Bitmap bmp) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);// 压缩bitmap存到bos中，质量是100%
		byte[] bytes = bos.toByteArray();
		return bytes;

	}
}
