/*
 * Static helpers for random strings, byte-limited trimming of editable text, reading the clipboard
 * with or without a byte limit, media-store path lookup, zero padding, saving a bitmap as PNG,
 * deleting files, storage and network checks, and a compact timestamp. The methods are independent
 * and share only the log tag. The clipboard readers and saveImageToSdCard report problems with a
 * toast as well as a log line. saveImageToSdCard checks isSdCardMounted first and shows its toast
 * through showToastOnUiThread, so it can be called off the UI thread.
 */
package com.dalvevo.nfcshareport.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.widget.Toast;

import com.obnonix.nail.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

import daldenex.android.lib.log.LogUtil;

public class CommonUtils {
    
    /**
     * Prefix "[CommonUtils]" put before every log message of this class.
     */
    private static final String TAG = "[" + CommonUtils.class.getSimpleName() +"]";
    
    /**
     * 随机生成字符串
     * 
     * @param length 字符串长度
     * @return 随机生成的字符串
     */
    public static String randomString(int length) {
        // Each character is a letter or a digit with equal odds, and a letter is upper or lower
        // case with equal odds, so length 3 might give "a7Q". A length of zero or less returns the
        // empty string.
        Random random = new Random();
        String str = "";
        for (int i = 0; i < length; i++) {
            String charOrNum = "";
            int randomNum = random.nextInt(2);
            if (randomNum % 2 == 0) {
                charOrNum = "char";
            } else {
                charOrNum = "num";
            }
            
            // 字符串
            if ("char".equalsIgnoreCase(charOrNum)) {
                // 取得大写字母还是小写字母
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                // 65 and 97 are the ASCII codes of 'A' and 'a'; adding 0 to 25 picks one of the 26
                // letters of that case.
                str += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                str += String.valueOf(random.nextInt(10));
            }
        }
        
        return str;
    }
    
    /**
     * Deletes whole characters before end, in one edit, until the text's bytes in the default
     * charset are at most limit. Returns the index where the deleted run starts, the new caret.
     */
    public static int trimBytesBefore(Editable s, int end, int bytes, int limit) {
        // Steps back one code point at a time, so a surrogate pair is never split, and subtracts
        // that code point's encoded length from bytes. Example with UTF-8: bytes 12, limit 10, and
        // '中' just before end; 3 bytes are removed, bytes becomes 9, start moves back one char,
        // and the loop stops. bytes must be the text's current total. If start reaches 0 first,
        // everything before end is deleted even though bytes is still over limit.
        int start = end;
        while (bytes > limit && start > 0) {
            int cp = Character.codePointBefore(s, start);
            bytes -= new String(Character.toChars(cp)).getBytes().length;
            start -= Character.charCount(cp);
        }
        // A single delete gives the Editable one change. When bytes is already at most limit,
        // start equals end and nothing is removed.
        s.delete(start, end);
        return start;
    }

    /**
     * 从剪切板获得字符串
     * 
     * @param context App组建的Callback
     * @param nfcTextLimitedBytes 剪切板所允许的最大字节数
     * @return <code>String</code>对象,如果剪切板为空或内容大于可输入字节数,则返回null
     */
    @SuppressLint("NewApi")
    public static String getClipboardTextLimited(Context context, int nfcTextLimitedBytes) {
        // Returns null with a toast when there is no clip, or when any one item's text is over the
        // limit. Otherwise the items' text is joined with no separator.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cmb.hasPrimaryClip()) {
            Toast.makeText(context, R.string.paster_null, Toast.LENGTH_SHORT).show();
            LogUtil.e("devuser/nfc", TAG + "NO Data in ClipboardManager");
            return null;
        }
        
        ClipData cd = cmb.getPrimaryClip();
        int count = cd.getItemCount();
        String showString = "";
        
        for (int i = 0; i < count; i++) {
            CharSequence str = cd.getItemAt(i).coerceToText(context);
            // Length is counted in bytes of the default charset, not in chars. Each item is
            // checked on its own, so with a limit of 100, two items of 60 bytes both pass and 120
            // bytes are returned.
            int length = str.toString().getBytes().length;
            LogUtil.e("devuser/nfc", TAG + "str.length=" + length);
            
            // 判断一下总的字节数
            if (length > nfcTextLimitedBytes) {
                Toast.makeText(context, R.string.paster_max_ex, Toast.LENGTH_SHORT).show();
                LogUtil.e("devuser/nfc", TAG + "剪切板内容大于可输入字节数 ");
                return null;
            }
            
            LogUtil.e("devuser/nfc", TAG + "item : " + i + ": " + str);
            showString += str;
        }
        
        return showString;
    }
    
    /**
     * 根据Uri获得文件路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // Queries the DATA column for the uri and returns the first row's value, or null when
        // there are no rows. getColumnIndexOrThrow throws IllegalArgumentException if the provider
        // lacks that column.
        String filePath = null;
        Cursor cursor = null;
        try {
            String[] projetion = new String[] {
                MediaStore.Images.Media.DATA
            };
            cursor = context.getContentResolver().query(uri, projetion, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            LogUtil.i("devuser/nfc", TAG + "column_index=" + column_index);
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(column_index);
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        
        return filePath;
    }
    
    /**
     * 将一个字符串填充到length,不足的在最前面放'0'
     */
    public static String padWithZeros(String str, int length) {
        // Prepends one '0' per pass until the length is reached, so "7" with length 3 becomes "07"
        // and then "007". A string already at or over length is returned unchanged and is never
        // cut.
        int src_length = str.length();
        if (src_length < length) {
            while (src_length < length) {
                StringBuffer sb = new StringBuffer();
                sb.append("0").append(str);
                str = sb.toString();
                src_length = str.length();
            }
        }
        
        return str;
    }
    
    /**
     * 将图片直接保存到SD卡中
     */
    public static void saveImageToSdCard(Activity activity, Context context, Bitmap bitmap, String filePath) {
        LogUtil.d("devuser/nfc", TAG + "saveImage2SDCard," + filePath);
        // Without mounted external storage nothing is written, and the user gets a toast.
        if (!isSdCardMounted()) {
            showToastOnUiThread(activity, context.getString(R.string.sdcard_exist));
            LogUtil.e("devuser/nfc", TAG + context.getString(R.string.sdcard_exist));
            return;
        }
        
        File image = new File(filePath);
        try {
            // A failure here is only logged; whether the stream below opens decides if writing
            // goes ahead.
            image.createNewFile();
        } catch (IOException e1) {
            LogUtil.e("devuser/nfc", TAG + "在保存图片时出错=" + e1.toString());
        }
        
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(image);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        // If the file could not be opened, the method returns with no toast.
        if (fos == null) {
            return;
        }
        
        // Writes the bitmap as PNG. Flush and close sit in separate try blocks, so close still
        // runs when flush throws.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 以TOAST的形式显示一段文字,用于在后台线程中出现的提示错误
     * 
     * @param activity 用于在UI线程上显示的Activity
     * @param string 显示的文字
     */
    public static void showToastOnUiThread(Activity activity, final String string) {
        // runOnUiThread runs the toast at once when already on the UI thread, and posts it
        // otherwise.
        activity.runOnUiThread(new ToastRunnable(activity, string));
    }
    
    /**
     * 删除文件
     * 
     * @param filePath 文件路径
     */
    public static void deleteSdCardFile(String filePath) {
        LogUtil.d("devuser/nfc", TAG + "deleteFileInSDCard," + filePath);
        File file = new File(filePath);
        // Only regular files are deleted; a directory or a missing path is left alone.
        if (file.isFile()) {
            file.delete();
        }
    }
    
    /**
     * 检查SD卡是否已挂载
     */
    public static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts, so read-only media gives false.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
    
    /**
     * 当前网络是否可用
     * 
     * @param context 上下文
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context or no active network gives false; otherwise the active network's
        // isAvailable decides.
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                boolean flag = info.isAvailable();
                return flag;
            }
        }
        
        return false;
    }
    
    /**
     * 以一定的格式返回当前系统时间,格式如201205161934,代表2012年5月16号19点34分
     */
    public static String formatCurrentTime() {
        String str = "";
        
        // Reads the calendar in the default time zone and builds a 12-digit string of year, month,
        // day, hour and minute.
        Calendar calendar = Calendar.getInstance();
        // 年
        int year = calendar.get(Calendar.YEAR);
        // 月
        int month = calendar.get(Calendar.MONTH);
        // 日
        int day = calendar.get(Calendar.DATE);
        // 分
        int minute = calendar.get(Calendar.MINUTE);
        // 时
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 秒
        int second = calendar.get(Calendar.SECOND);
        
        // 星期
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        
        str += year;
        // Calendar.MONTH is zero-based, so 1 is added and January's 0 is written "01". Every field
        // is padded to two digits, and HOUR_OF_DAY is 24-hour, so 7 pm with 5 minutes gives
        // "1905".
        str += String.format("%02d", month + 1);
        str += String.format("%02d", day);
        str += String.format("%02d", hour);
        str += String.format("%02d", minute);
        
        LogUtil.v("devuser/nfc", TAG + "str=" + str);
        return str;
    }
    
    /**
     * 从剪切板获得字符串
     * 
     * @param context App组建的Callback
     * @return <code>String</code>对象,如果剪切板没有内容,则返回null
     */
    @SuppressLint("NewApi")
    public static String getClipboardText(Context context) {
        String showString = "";
        // Has no byte limit: each item is coerced to text and the pieces are joined with no
        // separator. A clip with no items gives the empty string.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cmb.hasPrimaryClip()) {
            Toast.makeText(context, R.string.paster_null, Toast.LENGTH_SHORT).show();
            LogUtil.e("devuser/nfc", TAG + "NO Data in ClipboardManager");
            return null;
        }
        
        ClipData cd = cmb.getPrimaryClip();
        int count = cd.getItemCount();
        
        for (int i = 0; i < count; i++) {
            CharSequence str = cd.getItemAt(i).coerceToText(context);
            LogUtil.d("devuser/nfc", TAG + "item : " + i + ": " + str);
            showString += str;
        }
        
        return showString;
    }
}
