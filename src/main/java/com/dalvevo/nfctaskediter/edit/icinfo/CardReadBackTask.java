/*
 * Reads an NFC tag off the UI thread for EditICNFCCard2 and stores the reader's text in the card's
 * showString. Then it posts the card's success or failure runnable 500 ms later.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Parcelable;

import com.cardlib.core.reader.CardReader;

import daldenex.android.lib.log.LogUtil;

class CardReadBackTask extends AsyncTask<Intent, Void, Boolean> {

	private static final String LOG_TAG = "nfcapp/nfc";

	final EditICNFCCard2 card;
	final Intent intent;

	CardReadBackTask(EditICNFCCard2 card, Intent intent) {
		this.card = card;
		this.intent = intent;
	}

	@SuppressLint("NewApi")
	protected Boolean readTag(Intent... params) {
		boolean ret = false;
		// Uses the intent from the constructor; the params passed to execute are ignored.
		Parcelable rawAry = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (rawAry != null) {
			// Set on the background thread; the runnables read it only after onPostExecute has
			// posted them.
			card.showString = CardReader.readCard(rawAry, card.res);
			LogUtil.info(LOG_TAG, EditICNFCCard2.TAG_ASSIST + "showString=" + card.showString);
			// Success requires a tag being present and a non-null reader result.
			ret = card.showString != null;
		}
		return ret;
	}

	protected void showResult(Boolean result) {
		super.onPostExecute(result);

		if (result) { // 执行成功
			// Built inside onPostExecute, so it uses the UI thread's looper and the runnable runs
			// there.
			Handler h = new Handler();
			h.postDelayed(card.finishRunnable_suc, 500);
		} else { // 执行失败
			LogUtil.error(LOG_TAG, EditICNFCCard2.TAG_ASSIST + "onPostExecute failed");
			Handler h = new Handler();
			h.postDelayed(card.finishRunnable_fail, 500);
			// Goes back at once, while the failure runnable still fires 500 ms later.
			card.onBackPressed();
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected Boolean doInBackground(Intent... params) {
		return readTag(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}


}
