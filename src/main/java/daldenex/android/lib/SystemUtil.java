/*
 * Reads Android system properties by calling the hidden android.os.SystemProperties.get through
 * reflection, and holds shared formatting constants.
 */
package daldenex.android.lib;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 获取系统变量
 * 
 */
public class SystemUtil {

	private static float cachedValue = -1F;
	private static final Pattern QUOTE_PATTERN = Pattern.compile("'");
	public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.0");

	/**
	 * Returns null when the class or method cannot be reached, the call throws, or the result is
	 * null.
	 */
	public static String getSystemProperty(String key) {
		String value = null;
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getDeclaredMethod("get", new Class[] { String.class });
			Object result = get.invoke(c, new Object[] { key });
			if (result != null) {
				value = result.toString();
			}
		} catch (Exception e) {
		}

		return value;
	}
}
