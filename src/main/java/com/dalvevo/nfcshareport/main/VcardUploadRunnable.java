/*
 * Builds a form-field map from the static vCard data in AppSettings and the device UID in
 * NFC1WriteActivity2, posts it as UTF-8 to the cloud upload endpoint, and logs the JSON reply.
 * vcardFields can also be called on its own to get the same map without sending it. Any failure
 * ends in a log entry only; nothing is retried or reported to the user.
 */
package com.dalvevo.nfcshareport.main;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.nfc.NFC1WriteActivity2;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.dalvevo.nfcshareport.util.HttpUploader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import daldenex.android.lib.log.LogUtil;

final class VcardUploadRunnable implements Runnable {

	/**
	 * The vCard's form fields as the server reads them; UploadActivity sends the same fields.
	 */
	static Map<String, String> vcardFields() {
		Map<String, String> textMap = new HashMap<String, String>();
		// deviceUID is NFC1WriteActivity2.uidString passed through CommonUtils.padWithZeros with
		// 32, the same value that run logs.
		textMap.put("deviceUID", CommonUtils.padWithZeros(
				NFC1WriteActivity2.uidString, 32));
		textMap.put("vCardUrl", AppSettings.weibo);
		// fieldValues indices 1 to 15 map one-to-one onto the keys below, and index 0 is not sent.
		// Keys go out exactly as written, including the capital in "Mobile2".
		textMap.put("name", AppSettings.fieldValues[1]);
		textMap.put("homePage", AppSettings.fieldValues[2]);
		textMap.put("organization", AppSettings.fieldValues[3]);
		textMap.put("title", AppSettings.fieldValues[4]);
		textMap.put("mobile1", AppSettings.fieldValues[5]);
		textMap.put("Mobile2", AppSettings.fieldValues[6]);
		textMap.put("telephone1", AppSettings.fieldValues[7]);
		textMap.put("telephone2", AppSettings.fieldValues[8]);
		textMap.put("fax", AppSettings.fieldValues[9]);
		textMap.put("email", AppSettings.fieldValues[10]);
		textMap.put("address", AppSettings.fieldValues[11]);
		textMap.put("qq", AppSettings.fieldValues[12]);
		textMap.put("weixin", AppSettings.fieldValues[13]);
		textMap.put("weibo", AppSettings.fieldValues[14]);
		textMap.put("note", AppSettings.fieldValues[15]);
		return textMap;
	}

	@Override
	public void run() {
		Map<String, String> textMap = vcardFields();
		LogUtil.d("devlog/nfc", VcardActivity2.TAG_ASSIST
				+ "deviceUID-32bit="
				+ CommonUtils.padWithZeros(NFC1WriteActivity2.uidString, 32));
		String retStr;
		try {
			retStr = HttpUploader.post(
					"https://cloud.vendor.example/api/vcf/upload.do", textMap,
					"utf-8");
			LogUtil.d("devlog/nfc", VcardActivity2.TAG_ASSIST
					+ "retStr=" + retStr);
			// The reply must be a JSON array; a bare object or plain text throws and lands in the
			// catch below.
			JSONArray jsonArray = new JSONArray(retStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				// getString throws when an element lacks "success" or "errors", which also ends
				// the loop through the catch, so later elements are not logged.
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				LogUtil.d("devlog/nfc", VcardActivity2.TAG_ASSIST
						+ "i=" + i + ","
						+ jsonObject.getString("success"));
				LogUtil.d("devlog/nfc", VcardActivity2.TAG_ASSIST
						+ "i=" + i + ","
						+ jsonObject.getString("errors"));
			}
		} catch (Exception e) {
			LogUtil.e("devlog/nfc", VcardActivity2.TAG_ASSIST
					+ "wrong update data" + e);
			e.printStackTrace();
		}
	}

}
