/*
 * Static helpers for Android content that share no state: joining every clipboard item into one
 * string, reading the DATA column from a content query, adding or stripping leading zeros, and
 * comparing a Uri's authority with fixed document-provider names. Only the clipboard method shows
 * a Toast, and it and nothing else logs through LogUtil.
 */
package com.dalvevo.nfctaskediter.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

public class ContentUtil {
	private static final String TAG = "["
			+ ContentUtil.class.getSimpleName() + "]";
	
	@SuppressLint("NewApi")
	public static String getClipboardText(Context mContext) {
        String mRet = "";
        ClipboardManager clipboard = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);

        // An empty clipboard returns null after the toast, which is unlike the empty string
        // returned when a clip exists but holds zero items.
        if (!clipboard.hasPrimaryClip()) {
            Toast.makeText(mContext, R.string.paster_null,
                    Toast.LENGTH_SHORT).show();
            LogUtil.error("devlog/nfc", TAG+"NO Data in ClipboardManager");
            return null;
        }

        ClipData clip = clipboard.getPrimaryClip();
        int mCount = clip.getItemCount();
        mRet = "";
        for (int i = 0; i < mCount; i++) {
            CharSequence text = clip.getItemAt(i).coerceToText(mContext);
            LogUtil.warn("devlog/nfc", TAG+"item : " + i + ": " + text);
            // Items are joined with no separator, so two items "ab" and "cd" give "abcd".
            mRet += text;
        }
        return mRet;
    }
	
	/**
	 * Queries only the MediaStore DATA column with the caller's selection and returns the first
	 * row's value. A null cursor or zero rows gives null, and once a cursor is opened the finally
	 * block closes it on every path, including a return from inside the try.
	 */
	public static String getDataColumn(Context context, Uri uri,
			String selection, String[] selectionArgs) {

		Cursor cursor = null;
		final String column = MediaStore.MediaColumns.DATA;
		final String[] projection = { column };

		try {
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectionArgs, null);
			if (cursor == null) {
				return null;
			}
			if (cursor.moveToFirst()) {
				final int column_index = cursor.getColumnIndexOrThrow(column);
				final String value = cursor.getString(column_index);
				return value;
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	
	/**
	 * The pattern is anchored, so only the leading run is removed: "00120" becomes "120", and
	 * "000" becomes an empty string.
	 */
	public static String stripLeadingZeros(String input) {
		// 将前导0的字符串替换为空字符串
		return input.replaceAll("^(0+)", "");
	}
	
	/**
	 * Prepends one zero per pass until the target length is reached, so "7" with length 3 becomes
	 * "07" and then "007". Input already at or over the length comes back unchanged and is never
	 * cut.
	 */
	public static String padLeftZeros(String inputString, int length) {
		String inutStr=inputString;
		int strLen=inputString.length();
        if (strLen < length) { 
				while (strLen < length) {
					StringBuffer sb = new StringBuffer();
					sb.append("0").append(inutStr);
					inutStr = sb.toString();
					strLen=inutStr.length();
				}
			}   
        return inutStr;
	 }
	
	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is ExternalStorageProvider.
	 */
	public static boolean isExternalStorageUri(Uri uri) {
		// Compares the authority exactly and with case; a Uri with no authority gives null, for
		// which equals returns false.
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is DownloadsProvider.
	 */
	public static boolean isDownloadsUri(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is MediaProvider.
	 */
	public static boolean isMediaUri(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is Google Photos.
	 */
	public static boolean isGooglePhotosUri(Uri uri) {
		return "com.google.android.apps.photos.content".equals(uri.getAuthority());
	}

	
}
