package com.dalvevo.nfctaskediter.util;

import java.util.Date;

import daldenex.android.lib.log.DateUtil;

public class TimeUtils {

	/**
	 * The current clock time as "HH:mm", shown on the screen-lock view.
	 */
	public static String getTime() {
		return DateUtil.formatWithPattern(new Date(), "HH:mm");
	}
}
