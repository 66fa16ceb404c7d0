/*
 * Runs after ReadTagTask has filled activity.msgs. It parses the first NDEF message, stores a
 * payload and a type code on the ReadActivity, opens WebViewActivity for text or URI content, and
 * then backs out of the read screen. tagType 1 means text, 2 means URI and 0 means anything else.
 */
package com.dalvevo.nfcshareport.nfc;

import android.content.Intent;
import android.nfc.NdefRecord;

import com.dalvevo.nfctaskediter.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;

import daldenex.android.lib.log.LogUtil;

class ParseTagRunnable implements Runnable {
	final ReadActivity activity;
	
	ParseTagRunnable(ReadActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		if ((activity.msgs == null) || (activity.msgs.length == 0)) {
			LogUtil.e("devuser/nfc", ReadActivity.TAG_ASSIST+"NdefMessage is null");
			return;
		} else {
			// Only msgs[0] is parsed; any further messages are ignored.
			ArrayList records = NdefRecordParser.parse(activity.msgs[0]);
			int recsSize = (records != null) ? records.size() : 0;
			if (records != null) {
				// Each pass overwrites tagDataString and tagType, so the last record decides: a
				// text record followed by a URI record yields tagType 2 and the URI payload.
				for (int i = 0; i < recsSize; i++) {
					activity.tagDataString = ((ParsedRecord) records.get(i)).getPayload();
					LogUtil.i("devuser/nfc", ReadActivity.TAG_ASSIST+"tnf=" + ((ParsedRecord) records.get(i)).getTnf());
					LogUtil.i("devuser/nfc", ReadActivity.TAG_ASSIST+"type=" + new String(((ParsedRecord) records.get(i)).getType()));
					LogUtil.i("devuser/nfc", ReadActivity.TAG_ASSIST+"payload=" + ((ParsedRecord) records.get(i)).getPayload());
					if( Arrays.equals(((ParsedRecord) records.get(i)).getType(), NdefRecord.RTD_TEXT))
						activity.tagType = 1;
					else if( Arrays.equals(((ParsedRecord) records.get(i)).getType(), NdefRecord.RTD_URI))
						activity.tagType = 2;
					else if( ((ParsedRecord) records.get(i)).getTnf() == NdefRecord.TNF_ABSOLUTE_URI )
						activity.tagType = 2;
					else
						activity.tagType = 0;
				}
				LogUtil.i("devuser/nfc", ReadActivity.TAG_ASSIST+"tagDataString=" + activity.tagDataString+",tagType="+activity.tagType);
				if(activity.tagType == 1){
					Intent intent = new Intent(activity.getApplicationContext(), WebViewActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("webview_send_url", activity.tagDataString);
					// webview_from_name tells WebViewActivity whether the content came from a text
					// record or a URI record.
					intent.putExtra("webview_from_name", "TEXT");
					activity.mContext.startActivity(intent);
				}else if (activity.tagType == 2){
					Intent intent = new Intent(activity.getApplicationContext(), WebViewActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("webview_send_url", activity.tagDataString);
					intent.putExtra("webview_from_name", "ReadActivity");
					activity.mContext.startActivity(intent);
				}
				// Runs for any non-null parse result, including tagType 0 where nothing is
				// launched; a null result leaves the activity open.
				activity.onBackPressed();
			}
		}
	}
};
