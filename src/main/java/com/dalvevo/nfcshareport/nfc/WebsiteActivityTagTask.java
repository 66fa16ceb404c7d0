/*
 * Writes the URI in AppSettings.address to a tag on a background thread and reports the outcome on
 * the UI thread. The write goes through the activity's writeUriToTag, given the first Intent
 * passed to execute. onPostExecute hides the progress bar, plays a success or error sound, shows
 * the matching message and image, then posts the activity's finishRunnable 2000 ms later.
 */
package com.dalvevo.nfcshareport.nfc;

import android.content.Intent;
import android.media.MediaPlayer;
import android.nfc.FormatException;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;

import com.obnonix.nail.R;

import java.io.IOException;

import daldenex.android.lib.log.LogUtil;

class WebsiteActivityTagTask extends AsyncTask<Intent, Void, Boolean> {

	/**
	 * 引用Activity
	 */
	final NFC2WriteActivity activity;

	/**
	 * Constructor with {@link NFC2WriteActivity}
	 * 
	 * @param activity
	 */
	WebsiteActivityTagTask(NFC2WriteActivity activity) {
		this.activity = activity;
	}

	/**
	 * Write operation
	 * 
	 * @param params
	 * @return
	 */
	protected Boolean writeWebsiteTag(Intent... params) {
		boolean success = false;
		try {
			LogUtil.debug("devuser/nfc", NFC2WriteActivity.TAG_ASSIST
					+ "what2write=" + AppSettings.address);
			// A null address returns false before any tag access, so the UI shows the error state.
			if (AppSettings.address == null) {
				LogUtil.error("devuser/nfc", NFC2WriteActivity.TAG_ASSIST
						+ "MyConstant.WEBSITE_DATA_VALUE is NULL!!");
				return false;
			}

			// params must hold at least one Intent; an empty array throws
			// ArrayIndexOutOfBoundsException here.
			success = activity.writeUriToTag(params[0], AppSettings.address);
			LogUtil.debug("devuser/nfc", NFC2WriteActivity.TAG_ASSIST + "success="
					+ success);
		} catch (IOException e) {
			// IOException and FormatException become false; other exceptions are not caught.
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
		handler.postDelayed(activity.finishRunnable, 2 * 1000);
	}

	@Override
	protected Boolean doInBackground(Intent... params) {
		return writeWebsiteTag(params);
	}

	@Override
	protected void onPostExecute(Boolean success) {
		showResult(success);
	}
}
