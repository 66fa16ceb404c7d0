/*
 * Writes an NFC Text record holding AppSettings.ownerName to a tag on a background thread, then
 * reports the result on the UI thread. doInBackground builds the message with NdefMessageBuilder,
 * stores it in the activity's NDEFMsg2Write and passes it to the activity's writeNdefMessageToTag
 * with the tag given to the constructor. onPostExecute hides the progress bar, plays a success or
 * error sound, shows the matching text and image, and schedules the activity's finishRunnable.
 */
package com.dalvevo.nfcshareport.nfc;

import android.content.Intent;
import android.media.MediaPlayer;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;

import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

/**
 * @summary {@link NFC3WriteActivity1}的异步线程写入操作Tag
 */
class SmsActivityTagTask extends AsyncTask<Intent, Void, Boolean> {

	/**
	 * 引用Activity
	 */
	final NFC3WriteActivity1 activity;
	final Tag tag;

	/**
	 * Constructor with {@link NFC3WriteActivity1}
	 * 
	 * @param activity
	 */
	SmsActivityTagTask(NFC3WriteActivity1 activity, Tag tag) {
		this.activity = activity;
		this.tag =tag;
	}

	/**
	 * Write operation
	 * 
	 * @param params
	 * @return
	 */
	protected Boolean writeSmsTag(Intent... params) {
		// UTF-8 encoding and no AAR; the activity field is assigned from the background thread.
		activity.NDEFMsg2Write = NdefMessageBuilder.createTextMessage(
				AppSettings.ownerName, true, false);

		LogUtil.debug("devuser/nfc", NFC3WriteActivity1.TAG_ASSIST + "MyConstant.SMS_DATA="
				+ AppSettings.ownerName);
		
		boolean success = false;
		success = activity.writeNdefMessageToTag(activity.NDEFMsg2Write, tag);
		LogUtil.debug("devuser/nfc", NFC3WriteActivity1.TAG_ASSIST + "success=" + success);

		return success;
	}

	/**
	 * 通知视觉上结果
	 * 
	 * @param success
	 */
	protected void showResult(Boolean success) {
		super.onPostExecute(success);
		// 隐藏progressbar
		activity.progressbar.setVisibility(View.GONE);

		MediaPlayer mp;
		if (success) {
			// 写入成功,播放音效
			mp = MediaPlayer.create(activity, R.raw.suc);
			// 显示式样,延迟
			activity.nfcWriterMessage.setText(R.string.nfc_writer_success);
			activity.sucImageView.setVisibility(View.VISIBLE);
		} else {
			// 写入失败,播放音效
			mp = MediaPlayer.create(activity, R.raw.err);
			// 显示式样,延迟
			activity.nfcWriterMessage.setText(R.string.nfc_writer_error);
			activity.falImageView.setVisibility(View.VISIBLE);
		}
		mp.setVolume(1.0f, 1.0f);
		mp.setOnCompletionListener(new ReleasePlayerListener());
		mp.start();

		// finish()
		Handler handler = new Handler();
		// The Handler is created in onPostExecute, which runs on the main thread, so
		// finishRunnable runs there 2000 ms later.
		handler.postDelayed(activity.finishRunnable, 2 * 1000);
	}

	@Override
	protected Boolean doInBackground(Intent... params) {
		return writeSmsTag(params);
	}

	@Override
	protected void onPostExecute(Boolean success) {
		showResult(success);
	}

}
