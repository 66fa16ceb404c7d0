/*
 * Stand-in for com.cardlib.core.NumberUtil of the IC card reading library, which no package
 * registry serves. Written from its caller (EditICNFCCardShow): only parseInt.
 */
package com.cardlib.core;

public final class NumberUtil {

	private NumberUtil() {
	}

	/** Parses s in the given radix, or returns def when s is no number. */
	public static int parseInt(String s, int radix, int def) {
		try {
			return Integer.parseInt(s.trim(), radix);
		} catch (Exception e) {
			return def;
		}
	}
}
