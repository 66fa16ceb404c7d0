/*
 * Computes an MD5 hex fingerprint of the app's first signing signature. getSignatureMd5 gets the
 * running package's signatures from getPackageSignatures and hashes the first one's toString text
 * with md5, which pads the hex digest to 32 characters and logs it.
 */
package com.dalvevo.nfctaskediter.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import daldenex.android.lib.log.LogUtil;

public class SignatureUtil {
	private static final String TAG = "[" + SignatureUtil.class.getSimpleName()
			+ "]";

	public static String getSignatureMd5(Context context) {
		Signature[] signatures = getPackageSignatures(context,
				context.getPackageName());
		// A failed lookup or an empty signature array yields null instead of a hash.
		if (signatures == null || signatures.length == 0) {
			return null;
		}
		return md5(signatures[0].toString());

	}

	public static String md5(String msg) {
		MessageDigest mDigest = null;
		try {
			mDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			System.out.println("Exception while encrypting to md5");
			LogUtil.error("devlog/nfc", TAG
					+ "Exception while encrypting to md5");
			e.printStackTrace();
		}
		mDigest.update(msg.getBytes(), 0, msg.length());
		// BigInteger drops leading zero bits, so a digest whose first byte is 0x0a prints as 31
		// hex digits; the loop below restores the 32-character width.
		String fpStr = new BigInteger(1, mDigest.digest()).toString(16);

		while (fpStr.length() < 32) {
			fpStr = "0" + fpStr;
		}

		LogUtil.info("devlog/nfc", TAG + "md5=" + fpStr);
		return fpStr;
	}

	public static Signature[] getPackageSignatures(final Context context,
			final String packageName) {
		if (packageName == null || packageName.length() == 0)
			return null;

		final PackageManager pm = context.getPackageManager();
		// GET_SIGNATURES is needed for PackageInfo to carry the signatures array at all.
		final int flag = PackageManager.GET_SIGNATURES;
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(packageName, flag);
			if (packageInfo == null)
				return null;
		} catch (final PackageManager.NameNotFoundException e) {
			return null;
		}

		return packageInfo.signatures;
	}

}
