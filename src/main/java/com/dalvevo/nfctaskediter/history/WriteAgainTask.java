/*
 * Reads the ID of the NFC tag carried in the activity's intent off the main thread, stores it in a
 * global label, then reports the outcome on the UI thread with a sound and an image before the
 * activity closes. doInBackground delegates to readTagId, which converts the tag's ID bytes to hex
 * text and passes it to padLeftZeros with width 50. onPostExecute delegates to showResult, which
 * hides the progress bar, creates the activity's media player and schedules one of the activity's
 * finish runnables. Those runnables release that player, so it must be assigned before they run.
 */
package com.dalvevo.nfctaskediter.history;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.util.ContentUtil;
import daldenex.android.lib.log.LogUtil;

class WriteAgainTask extends AsyncTask<Intent, Void, Boolean> {
    final WriteAgainActivity activity;
    final Intent intent;

    WriteAgainTask(WriteAgainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @SuppressLint("NewApi")
    protected Boolean readTagId(Intent... params) {
        Tag ttag_new = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        byte[] tagId = ttag_new.getId();

        String uIdString = WriteAgainActivity.bin2hex(tagId);
        // The result goes into a static field, so any code reading AppConfig.label afterwards sees
        // this tag's padded ID.
        AppConfig.label = ContentUtil.padLeftZeros(uIdString, 50);
        LogUtil.d("appdev/nfc", WriteAgainActivity.TAG_ASSIST + "uIDWriteAgainString,uuid-50="+AppConfig.label);
        return true;
    }

    protected void showResult(Boolean result) {
        super.onPostExecute(result);
        activity.progressbar.setVisibility(View.GONE);
        if(result) {
            LogUtil.i("appdev/nfc",WriteAgainActivity.TAG_ASSIST + "success...");
            activity.mediaPlayer = MediaPlayer.create(activity, com.obnonix.nail.R.raw.suc);
            activity.mTextView.setText(com.obnonix.nail.R.string.nfc_writer_success);
            activity.mTextView.setVisibility(View.GONE);
            activity.sucImageView.setVisibility(View.VISIBLE);
            activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            activity.mediaPlayer.setVolume(1.0f, 1.0f);
            activity.mediaPlayer.start();
            // new Handler() binds to the calling thread's looper; showResult runs from
            // onPostExecute on the main thread, so the delayed runnable runs there too.
            Handler handler = new Handler();
            // The finish runnable releases the player after 1000 ms, so the success sound plays
            // for at most that long before the activity closes.
            handler.postDelayed(activity.finishRunnable_suc, 1000);

        } else {
            LogUtil.i("appdev/nfc",WriteAgainActivity.TAG_ASSIST + "failed...");
            activity.mediaPlayer  = MediaPlayer.create(activity, com.obnonix.nail.R.raw.err);
            activity.mTextView.setText(com.obnonix.nail.R.string.nfc_writer_error);
            activity.mTextView.setVisibility(View.GONE);
            activity.falImageView.setVisibility(View.VISIBLE);
            activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            activity.mediaPlayer.setVolume(1.0f, 1.0f);
            activity.mediaPlayer.start();

            Handler handler = new Handler();
            // The failure path waits 2000 ms, twice the success delay, before the player is
            // released and the activity finishes.
            handler.postDelayed(activity.finishRunnable_fail, 2000);

        }
    }

    @SuppressLint("NewApi")
    @Override
    protected Boolean doInBackground(Intent... params) {
        return readTagId(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }
}
