/*
 * Two global switches shared as mutable statics, both starting true.
 */
package com.dalvevo.nfctaskediter.config;

public class Flags {
	public static boolean firstFlag = true;
	public static boolean secondFlag = true;
}
