/*
 * Reads an NFC tag off the UI thread for EditICNFCCard and stores the reader's text in the card's
 * showString. Then it shows the success or failure image and posts the matching runnable after 500
 * or 1000 ms.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;

import com.cardlib.core.reader.CardReader;

import daldenex.android.lib.log.LogUtil;

class CardReadTask extends AsyncTask<Intent, Void, Boolean> {

	private static final String LOG_TAG = "nfcapp/nfc";

	final EditICNFCCard card;
	final Intent intent;

	CardReadTask(EditICNFCCard card, Intent intent) {
		this.card = card;
		this.intent = intent;
	}

	@SuppressLint("NewApi")
	protected Boolean readTag(Intent... params) {
		boolean ret = false;
		// Uses the intent from the constructor; the params passed to execute are ignored.
		Parcelable rawAry = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (rawAry != null) {
			card.showString = CardReader.readCard(rawAry, card.res);
			LogUtil.info(LOG_TAG, EditICNFCCard.TAG_ASSIST + "showString=" + card.showString);
			// A tag that is present but yields null text still counts as a failure.
			if (card.showString != null) {
				ret = true;
			}
		}
		return ret;
	}

	protected void showResult(Boolean result) {
		super.onPostExecute(result);

		if (result) { // 执行成功
			// Runs from onPostExecute on the UI thread, so touching the card's views is allowed
			// here.
			card.sucImageView.setVisibility(View.VISIBLE);
			Handler h = new Handler();
			h.postDelayed(card.finishRunnable_suc, 500);
		} else { // 执行失败
			LogUtil.error(LOG_TAG, EditICNFCCard.TAG_ASSIST + "onPostExecute failed");
			card.falImageView.setVisibility(View.VISIBLE);
			Handler h = new Handler();
			// Failure waits 1000 ms, twice the success delay, so the failure image stays visible
			// longer.
			h.postDelayed(card.finishRunnable_fail, 1000);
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
