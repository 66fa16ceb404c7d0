package com.dalvevo.nfctaskediter.e.al.fun;

import android.content.Context;

import com.obnonix.nail.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import daldenex.android.lib.log.LogUtil;

/*** day of week 星期 ****/
public final class DaysOfWeek {

	private int bits;

	// map the field defined in Calendar object to bit position
	private static int[] dayIndexMap = { Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY };

	public DaysOfWeek(int bits) {
		this.bits = bits;
		LogUtil.debug("appdev/nfc", Alarm.logTag + "mDays=" + this.bits);
	}

	private boolean isSet(int day) {
		LogUtil.debug("appdev/nfc", Alarm.logTag + "isSet,day=" + day);
		return ((bits & (1 << day)) > 0);
	}

	public int getBits() {
		return bits;
	}

	public int getCode() {
		return getBits();
	}

	/***
	 * Returns the number of days from the given day until the next set day of week (bit 0 is Monday), or -1 if no day is set.
	 ***/
	public int getNextDay(Calendar c) {

		// no days of week selected? that's easy...
		if (bits == 0) {
			return -1;
		}

		int today = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		for (int day = 0; day < 7; day++) {
			if (isSet((today + day) % 7)) {
				return day;
			}
		}

		// none of the seven weekday bits is set
		return 7;
	}

	/**
	 * Returns enabled days of week in a string.
	 * For example: if Monday, Tuesday and Friday days are selected, the string that will be returned will {Mon. Tue. Fri.} 
	 * This string will be created according to the language setting
	 * 根据语言设置创建成相应的字符串
	 **/
	public String describeDays(Context context, boolean includeNever) {

		StringBuilder ret = new StringBuilder();
		LogUtil.debug("appdev/nfc", Alarm.logTag + "toString,mDays=" + bits);

		// no days

		if (bits == 0) {
			return includeNever ? context.getText(R.string.never).toString() : "";
		}

		// every day
		if (bits == 0x7f) {
			return context.getText(R.string.every_day).toString();
		}

		// count selected days
		int dayCount = 0, days = bits;
		while (days > 0) {
			if ((days & 1) == 1) {
				dayCount++;
			}
			days >>= 1;
		}

		// short or long form?
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] dayList = (dayCount > 1) ? dfs.getShortWeekdays() : dfs.getWeekdays();

		// selected days
		for (int i = 0; i < 7; i++) {
			if ((bits & (1 << i)) != 0) {
				ret.append(dayList[dayIndexMap[i]]);
				dayCount -= 1;
				if (dayCount > 0)
					ret.append(context.getText(R.string.day_concat));
			}
		}
		return ret.toString();
	}

	/***
	 * Sets or clears the bit of the given day.
	 */
	public void setDay(int day, boolean set) {
		LogUtil.debug("appdev/nfc", Alarm.logTag + "set before,mDays=" + bits);
		LogUtil.debug("appdev/nfc", Alarm.logTag + "set=" + set + ",day=" + day);
		if (set) {
			bits |= (1 << day);
		} else {
			bits &= ~(1 << day);
		}
		LogUtil.debug("appdev/nfc", Alarm.logTag + "set after,mDays=" + bits);
	}

	public void set(int day, boolean set) {
		setDay(day, set);
	}

	public String toDisplayString(Context context, boolean includeNever) {
		return describeDays(context, includeNever);
	}

	public void copyFrom(DaysOfWeek other) {
		bits = other.bits;
	}

	/***
	 * An alarm repeats when at least one day is set.
	 ****/
	public boolean isRepeating() {
		return bits != 0;
	}
}
