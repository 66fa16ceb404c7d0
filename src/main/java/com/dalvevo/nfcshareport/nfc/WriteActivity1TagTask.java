/*
 * Writes a vCard to a tag on a background thread: AppSettings.remark becomes the payload of a MIME
 * record of type "text/x-vCard", built by NdefMessageBuilder without an AAR. The message is kept
 * in the activity's NDEFMsg2Write and written through writeNdefMessageToTag to the tag passed to
 * the constructor. On the UI thread the result hides the progress bar, plays a success or error
 * sound, shows the matching text and image, and finishes the activity through finishRunnable after
 * 2000 ms.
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
 * @summary {@link NFC1WriteActivity1}的异步线程写入操作Tag
 */
class WriteActivity1TagTask extends AsyncTask<Intent, Void, Boolean> {

	/**
	 * 引用Activity
	 */
	final NFC1WriteActivity1 activity;
	final Tag tag;

	/**
	 * Constructor with {@link NFC1WriteActivity1}
	 * 
	 * @param activity
	 */
	WriteActivity1TagTask(NFC1WriteActivity1 activity, Tag tag) {
		this.activity = activity;
		this.tag = tag;
	}

	/**
	 * Write operation
	 * 
	 * @param params
	 * @return
	 */
	protected Boolean writeVcardTag(Intent... params) {
		LogUtil.debug("devuser/nfc", NFC1WriteActivity1.TAG_ASSIST
				+ "doInBackground");

		boolean success = false;

		LogUtil.debug("devuser/nfc", NFC1WriteActivity1.TAG_ASSIST
				+ "MyConstant.VCARD_DATA_VALUE1:" + AppSettings.remark);

		// A null remark makes createMimeMessage throw NullPointerException when it encodes the
		// content; the task does not catch it.
		activity.NDEFMsg2Write = NdefMessageBuilder.createMimeMessage(
				AppSettings.remark, "text/x-vCard", false);

		LogUtil.debug("devuser/nfc", NFC1WriteActivity1.TAG_ASSIST + "MyConstant.Vcard1_DATA="
				+ AppSettings.remark);
		success = activity.writeNdefMessageToTag(activity.NDEFMsg2Write, tag);
		LogUtil.debug("devuser/nfc", NFC1WriteActivity1.TAG_ASSIST + "success=" + success);

		return success;
	}

	/**
	 * 通知视觉上结果
	 * 
	 * @param success
	 */
	protected void showResult(Boolean success) {
		LogUtil.debug("devuser/nfc", NFC1WriteActivity1.TAG_ASSIST + "onPostExecute");

		super.onPostExecute(success);
		// 隐藏progressbar
		activity.progressbar.setVisibility(View.GONE);

		MediaPlayer mp;
		// success always holds a value here, since writeVcardTag returns a boxed primitive
		// boolean, so unboxing cannot fail.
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
		// 2 * 1000 ms is 2 seconds; the Handler belongs to the main thread because onPostExecute
		// runs there.
		handler.postDelayed(activity.finishRunnable, 2 * 1000);
	}

	@Override
	protected Boolean doInBackground(Intent... params) {
		return writeVcardTag(params);
	}

	@Override
	protected void onPostExecute(Boolean success) {
		showResult(success);
	}
}
