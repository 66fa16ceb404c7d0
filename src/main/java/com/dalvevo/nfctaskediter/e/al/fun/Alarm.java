package com.dalvevo.nfctaskediter.e.al.fun;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obnonix.nail.R;

import java.util.Calendar;

import daldenex.android.lib.log.LogUtil;

/**
 * Alarm class encapsulates an alarm which is 1-to-1 mapped to a row in the database
 * 闹钟类，它创建了一个与数据库行1-1映射的闹钟
 */
public final class Alarm implements Parcelable {

	static final String logTag = "[" + Alarm.class.getSimpleName() + "]";

	public int id; // 闹钟ID

	public boolean enabled; // 是否可用
	public int hour; // 小时
	public int minutes; // 分钟
	public boolean vibrate; // 是否震动

	/**
	 * Message to show when the alarm alert page pops up
	 * 闹钟到时显示的消息
	 */
	public String message;

	public String note; // this is for note
	public String comment; // this is for comment

	/** Days of week coded as integer **/
	public DaysOfWeek daysOfWeek; // 一周中的天数
	public long time;
	public String label; // 闹钟标签
	public Uri alertUri; // 闹钟铃声URI

	/***
	 * Silent alarm 沉默
	 ***/
	public boolean silent;

	/** Creates a new Alert
	 *  创建一个新的闹钟
	 **/
	public Alarm() {
		id = -1;
		final Calendar c = Calendar.getInstance(); // 获得当前时间
		c.setTimeInMillis(System.currentTimeMillis());
		hour = c.get(Calendar.HOUR_OF_DAY);
		minutes = c.get(Calendar.MINUTE);
		enabled = true;
		daysOfWeek = new DaysOfWeek(0);
		alertUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
	}

	/** Creates a new Alert
	 *  初始化闹钟
	 * @param c
	 *            A cursor pointing to an alarm row
	 */
	public Alarm(Cursor c) {
		id = c.getInt(0);
		vibrate = c.getInt(5) == 1;
		hour = c.getInt(1);
		minutes = c.getInt(2);
		daysOfWeek = new DaysOfWeek(c.getInt(3));
		time = c.getLong(4);
		enabled = c.getInt(6) == 1;
		label = c.getString(7);
		message = c.getString(9);
		note = c.getString(10);
		comment = c.getString(11);

		final String alert = c.getString(8);
		if ("silent".equals(alert)) {
			LogUtil.info("appdev/nfc", logTag + "Alarm is marked as silent");
			silent = true;
		} else {
			if (alert != null && alert.length() != 0) {
				alertUri = Uri.parse(alert);
			}

			// If the database alert url is null or it failed to parse, then use the default alarm tone.
			if (alertUri == null) {
				alertUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
			}
		}
	}

	public Alarm(Parcel p) {
		id = p.readInt();
		vibrate = p.readInt() == 1;
		hour = p.readInt();
		minutes = p.readInt();
		daysOfWeek = new DaysOfWeek(p.readInt());
		time = p.readLong();
		enabled = p.readInt() == 1;
		label = p.readString();
		alertUri = p.readParcelable(null);
		silent = p.readInt() == 1;
		message = p.readString();
		note = p.readString();
		comment = p.readString();
	}

	public static final Parcelable.Creator CREATOR = new AlarmCreator();

	public String getDisplayLabel(Context context) {
		if (label == null || label.length() == 0) {
			return context.getString(R.string.default_label);
		} else {
			return label;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeInt(id);
		p.writeInt(vibrate ? 1 : 0);
		p.writeInt(hour);
		p.writeInt(minutes);
		p.writeInt(daysOfWeek.getBits());
		p.writeLong(time);
		p.writeInt(enabled ? 1 : 0);
		p.writeString(label);
		p.writeParcelable(alertUri, flags);
		p.writeInt(silent ? 1 : 0);
		p.writeString(message);
		p.writeString(note);
		p.writeString(comment);
	}
}
