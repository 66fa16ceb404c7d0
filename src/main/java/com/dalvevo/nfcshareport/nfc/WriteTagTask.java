/*
 * Background task that builds a per-tag URL from the tag ID and writes it to the tag through
 * activity.writeUriToTag. Back on the UI thread it shows success or error text, an image and a
 * sound, then schedules the matching finish runnable. The hex ID goes into
 * NFC3WriteActivity2.uidString, and the derived values go into the static AppSettings fields
 * deviceName, nameLabel and imagePath.
 */
package com.dalvevo.nfcshareport.nfc;

import android.content.Intent;
import android.media.MediaPlayer;
import android.nfc.FormatException;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.obnonix.nail.R;

import java.io.IOException;

import daldenex.android.lib.log.LogUtil;

class WriteTagTask extends AsyncTask<Intent, Void, Boolean> {
	
	final NFC3WriteActivity2 activity;
	final Intent intent;
	
	WriteTagTask(NFC3WriteActivity2 activity, Intent intent){
		this.activity = activity;
		this.intent = intent;
	}
	
	@Override
	protected Boolean doInBackground(Intent... params) {
		boolean success = false;
		Parcelable p = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		Tag tag = (Tag)p;
		byte [] uid = tag.getId();
		NFC3WriteActivity2.uidString = NFC3WriteActivity2.bin2hex(uid);

		// The hex ID is padded to 32 characters and used as the page name, and a new 12-character
		// random string is sent as query parameter t, so every write produces a different URI.
		AppSettings.deviceName = CommonUtils.padWithZeros(NFC3WriteActivity2.uidString, 32);
		LogUtil.d("devuser/nfc", NFC3WriteActivity2.TAG_ASSIST+"uuid-32="+AppSettings.deviceName);
		AppSettings.nameLabel = CommonUtils.randomString(12);
		LogUtil.d("devuser/nfc", NFC3WriteActivity2.TAG_ASSIST+"MyConstant.SMS_UP_RAND="+AppSettings.nameLabel);

		AppSettings.imagePath = "http://cloud.vendor.example/nfctextshare/"+AppSettings.deviceName+".htm"+"?t="+AppSettings.nameLabel;
		try{
			String what2write =AppSettings.imagePath;
			LogUtil.v("devuser/nfc", NFC3WriteActivity2.TAG_ASSIST+"what2write="+what2write);
			// params[0] goes to writeUriToTag, while the ID above comes from the intent field; an
			// IOException or FormatException leaves success false.
			success =   activity.writeUriToTag(params[0], what2write);
			LogUtil.v("devuser/nfc", NFC3WriteActivity2.TAG_ASSIST+"success="+success);
		}catch(IOException | FormatException e){
			
		}
		return success;
	}
	
	@Override
	protected void onPostExecute(Boolean result){
		super.onPostExecute(result);
		// The progress bar is hidden before either outcome is shown.
		activity.progressbar.setVisibility(View.GONE);
		if( result ){
			MediaPlayer mp = MediaPlayer.create(activity, R.raw.suc);
			activity.nfcWriterMessage.setText(R.string.nfc_writer_success);
			activity.sucImageView.setVisibility(View.VISIBLE);
			mp.setVolume(1.0f, 1.0f);
			// Each player gets a ReleasePlayerListener so that completion of the sound is handled.
			mp.setOnCompletionListener(new ReleasePlayerListener());
			mp.start();
			// Success finishes after 1 s and failure after 2 s, which keeps the result visible for
			// that long.
			new Handler().postDelayed(activity.finishRunnable_suc, 1000L);
		}else{
			MediaPlayer mp = MediaPlayer.create(activity, R.raw.err);
			activity.nfcWriterMessage.setText(R.string.nfc_writer_error);
			activity.falImageView.setVisibility(View.VISIBLE);
			mp.setVolume(1.0f, 1.0f);
			mp.setOnCompletionListener(new ReleasePlayerListener());
			mp.start();
			new Handler().postDelayed(activity.finishRunnable_fail, 2000L);
		}
	}
}
