/*
 * Handles a scanned tag for the read activity. On a background thread it turns the tag id into a
 * hex key padded with padLeftZeros, stores it in AppConfig.key and asks the activity to write a
 * fixed URI to the tag. On the UI thread it hides the progress bar, shows a result icon, plays a
 * sound, logs an analytics event and schedules one of the activity's finish runnables. Results 2
 * and 1 both show success and close after one second, and any other result shows the error state
 * and closes after two seconds.
 */
package com.obnonix.nail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.nfc.FormatException;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.util.ContentUtil;

import java.io.IOException;

import daldenex.android.lib.AnalyticsHelper;
import daldenex.android.lib.log.LogUtil;

class WriteTagTask extends AsyncTask<Intent, Void, Integer>
{
	final NFCReadActivity activity;
	final Intent intent;

	WriteTagTask(NFCReadActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	// Result: 2 = URI written, 1 = not written, -1 = no tag id
	@SuppressLint("NewApi")
	protected Integer writeTag(Intent... params) {
		// The tag id comes from the intent given to the constructor, while the URI write receives
		// params[0], the intent passed to execute.
		Parcelable tagExtra = this.intent.getParcelableExtra("android.nfc.extra.TAG");
		String tagId = NFCReadActivity.bin2hex(((Tag) tagExtra).getId());
		Object result;
		if (tagId == null) {
			result = Integer.valueOf(-1);
		} else {
				// The key is a static field that other code reads, and it is set even when the
				// write later fails.
				AppConfig.key = ContentUtil.padLeftZeros(tagId, 50);
				LogUtil.warn("appdev/nfc", NFCReadActivity.TAG_ASSIST + "uuid-50="
						+ AppConfig.key);

			
				// Starts at 1, so an IOException or FormatException during the write gives the
				// same result as a write that returns false.
				int writeResult = 1;

				try {
					boolean written = this.activity.writeUriToTag(params[0],
							"ftp://www.tagvendor.example/nfctaskediter5");
					writeResult = written ? 2 : 1;
				} catch (IOException e) {
					LogUtil.error("appdev/nfc", NFCReadActivity.TAG_ASSIST
							+ "e=" + e);
				} catch (FormatException e) {
					LogUtil.error("appdev/nfc", NFCReadActivity.TAG_ASSIST
							+ "e=" + e);
				}

				result = Integer.valueOf(writeResult);
			

		}

		return (Integer) result;
	}

	protected void showWriteResult(Integer success) {
		super.onPostExecute(success);
		this.activity.progressbar.setVisibility(View.GONE);
		// The result is unboxed here. Cases 2 and 1 differ only in log text and analytics event
		// name.
		if (success == 2) {
			LogUtil.debug("appdev/nfc",
					NFCReadActivity.TAG_ASSIST + "success...");
			// The player is stored on the activity so that the finish runnable posted below can
			// release it.
			this.activity.mediaPlayer = MediaPlayer.create(this.activity,
					R.raw.suc);
			this.activity.nfcReadNoteMsg.setText(R.string.nfc_writer_success);
			this.activity.nfcReadNoteMsg.setVisibility(View.GONE);
			this.activity.sucImageView.setVisibility(View.VISIBLE);
			this.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			this.activity.mediaPlayer.setVolume(1.0F, 1.0F);
			this.activity.mediaPlayer.start();
			AnalyticsHelper.onEvent(this.activity.mContext,
					"event_nfc_read_suc1");
			(new Handler()).postDelayed(this.activity.finishRunnable_suc, 1000L);
		} else if (success == 1) {
			LogUtil.warn(
					"appdev/nfc",
					NFCReadActivity.TAG_ASSIST
							+ "failed, 仅仅是擦除原来的TAG信息失败而已...");
			this.activity.mediaPlayer = MediaPlayer.create(this.activity,
					R.raw.suc);
			this.activity.nfcReadNoteMsg.setText(R.string.nfc_writer_success);
			this.activity.nfcReadNoteMsg.setVisibility(View.GONE);
			this.activity.sucImageView.setVisibility(View.VISIBLE);
			this.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			this.activity.mediaPlayer.setVolume(1.0F, 1.0F);
			this.activity.mediaPlayer.start();
			AnalyticsHelper.onEvent(this.activity.mContext,
					"event_nfc_read_suc2");
			(new Handler()).postDelayed(this.activity.finishRunnable_suc, 1000L);
		} else {
			// Covers -1, the result when the tag id converts to null.
			LogUtil.debug("appdev/nfc", NFCReadActivity.TAG_ASSIST
					+ "failed...,success=" + success);
			this.activity.mediaPlayer = MediaPlayer.create(this.activity,
					R.raw.err);
			this.activity.nfcReadNoteMsg.setText(R.string.nfc_writer_error);
			this.activity.nfcReadNoteMsg.setVisibility(View.GONE);
			this.activity.falImageView.setVisibility(View.VISIBLE);
			this.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			this.activity.mediaPlayer.setVolume(1.0F, 1.0F);
			this.activity.mediaPlayer.start();
			AnalyticsHelper.onEvent(this.activity.mContext,
					"event_nfc_read_fail");
			(new Handler()).postDelayed(this.activity.finishRunnable_fail, 2000L);
		}
	}

	@SuppressLint("NewApi")
	@Override
    protected Integer doInBackground(Intent... intents) {
        return writeTag(intents);
    }
    @Override
    protected void onPostExecute(Integer result) {
    	showWriteResult(result);
    }
}
