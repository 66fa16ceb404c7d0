/*
 * Formats dates as text in the fixed yyyy-MM-dd HH:mm:ss pattern or in any given SimpleDateFormat
 * pattern.
 */
package daldenex.android.lib.log;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * 日期格式化工具
 */
public class DateUtil implements Serializable {

    /**
     * 按 yyyy-MM-dd HH:mm:ss 格式化日期
     */
    public static String format2(Date date) {
        return formatWithPattern(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将日期转换为指定格式
     */
    public static String formatWithPattern(Date date, String pattern) {
        // A new formatter on each call, in the default locale and time zone, so no formatter is
        // shared between threads.
        DateFormat df = new SimpleDateFormat(pattern);
        return df.format(date);
    }
}
