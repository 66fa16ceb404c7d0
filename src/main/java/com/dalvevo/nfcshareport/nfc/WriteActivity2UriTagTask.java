package com.dalvevo.nfcshareport.nfc;

import android.content.Intent;
import android.media.MediaPlayer;
import android.nfc.FormatException;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.util.CommonUtils;

import com.obnonix.nail.R;

import java.io.IOException;

import daldenex.android.lib.log.LogUtil;

/**
 * @summary {@link NFC1WriteActivity2}的异步线程写入操作Tag
 */
class WriteActivity2UriTagTask extends AsyncTask<Intent, Void, Boolean> {

	/**
	 * 引用Activity
	 */
	final NFC1WriteActivity2 activity;
	final Intent intent;

	/**
	 * Constructor with {@link NFC1WriteActivity2}
	 * 
	 * @param activity
	 */
	WriteActivity2UriTagTask(NFC1WriteActivity2 activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	/**
	 * Write operation
	 * 
	 * @param params
	 * @return
	 */
	protected Boolean writeUrlTag(Intent... params)  {
		
		// The constructor's Intent must carry EXTRA_TAG; without it tag is null and getId() throws
		// NullPointerException.
		Tag tag = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		// uidString and AppSettings.weibo are static, so the values set here stay visible to other
		// code after the task ends.
		NFC1WriteActivity2.uidString = NFC1WriteActivity2.bin2hex(tag.getId());

		// we prepare 32 characters
		String uuidString = CommonUtils.padWithZeros(NFC1WriteActivity2.uidString, 32);

		LogUtil.warn("devuser/nfc", NFC1WriteActivity2.TAG_ASSIST + "uuid-32=" + uuidString);
		// 我们正式使用uuid为uri
		AppSettings.weibo = "http://cloud.example/vcf/" + uuidString
				+ ".htm";

		boolean success = false;
		try {
			LogUtil.debug("devuser/nfc", NFC1WriteActivity2.TAG_ASSIST + "what2write="
					+ AppSettings.weibo);

			success = activity.writeUriToTag(params[0], AppSettings.weibo);
			LogUtil.debug("devuser/nfc", NFC1WriteActivity2.TAG_ASSIST + "success=" + success);
		} catch (IOException e) {
			// IOException and FormatException report failure; other exceptions are not caught.
			success = false;
		} catch (FormatException e) {
			success = false;
		} 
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
			mp.setVolume(1.0f, 1.0f);
			mp.start();
			// finish()
			Handler handler = new Handler();
			handler.postDelayed(activity.finishRunnable_suc, 1 * 1000);
		} else {
			// 写入失败,播放音效
			mp = MediaPlayer.create(activity, R.raw.err);
			// 显示式样,延迟
			activity.nfcWriterMessage.setText(R.string.nfc_writer_error);
			activity.falImageView.setVisibility(View.VISIBLE);
			mp.setVolume(1.0f, 1.0f);
			mp.start();
			// finish()
			Handler handler = new Handler();
			handler.postDelayed(activity.finishRunnable_fail, 2 * 1000);
		}
		mp.setOnCompletionListener(new ReleasePlayerListener());
	}

	@Override
	protected Boolean doInBackground(Intent... params) {
		return writeUrlTag(params);
	}

	@Override
	protected void onPostExecute(Boolean success) {
		showResult(success);
	}

}
