/*
 * Holds process-wide settings as public static fields with no accessors or locking, so any class
 * can read or overwrite them at any time; a few start with defaults, and the rest start as null,
 * zero or false.
 */
package com.dalvevo.nfctaskediter.config;

import java.util.Locale;

public class AppConfig {
	public static int mode;
	public static int status;
	public static String baseDir;
	public static String tempDir;
	public static Locale locale;
	public static Integer count;
	public static String name;
	public static String label;
	public static String key;
	public static String altKey;
	public static String prefix;
	public static String token = null;
	public static String message;
	public static String delimiter = "_Q_K_R_W_";
	public static Boolean enabled = false;

	public static float scale = 0.5f;

	public static boolean ready = false;
}
