/*
 * Runs after a tag read and chooses the next step from the read activity's state. After a
 * write-again read it only releases the sound player and leaves the screen open. Otherwise it
 * starts a quick write or the editor, depending on read_type. It uploads the tag key the first
 * time that key is seen while a network is available, then releases the player and finishes the
 * activity.
 */
package com.obnonix.nail;

import android.text.TextUtils;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBWriteHelper;
import com.dalvevo.nfctaskediter.edit.EditMainActivity;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.NetworkUtil;
import daldenex.android.lib.PreferenceUtil;
import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class PostReadRunnable implements Runnable
{
    final NFCReadActivity activity;

    PostReadRunnable(NFCReadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // This branch does not call finish, so the read activity stays open.
        if (this.activity.bFromWriteAgain)
        {
            LogUtil.warn("appdev/nfc", NFCReadActivity.TAG_ASSIST + "bFromWriteAgain!!");

            if (this.activity.mediaPlayer != null)
            {
                this.activity.mediaPlayer.release();
                this.activity.mediaPlayer = null;
            }
        } else
        {
            // A read_type other than 1 or 2 starts nothing and goes straight to the upload check.
            if (this.activity.read_type == 2)
            {
                DBWriteHelper.start_qs_write(AppConfig.key, AppConfig.delimiter, 0);
            } else if (this.activity.read_type == 1)
            {
                BasicNameValuePair editFromPair = new BasicNameValuePair("edit_from", "NFCReadActivity");
                ActivityUtil.startActivity(this.activity, EditMainActivity.class, true, editFromPair);
            }

            LogUtil.warn("appdev/nfc", NFCReadActivity.TAG_ASSIST + "before upload uid=" + AppConfig.key);

            // Upload the uid only on the first read of this tag
            if (this.activity.mContext != null && !TextUtils.isEmpty(AppConfig.key) && PreferenceUtil.getBoolean(this.activity.mContext, AppConfig.key + "pre_first_read_nfc", true))
            {
                LogUtil.warn("appdev/nfc", NFCReadActivity.TAG_ASSIST + "into upload uic");

                if (NetworkUtil.isNetworkAvailable(this.activity.mContext))
                {
                    // The flag is cleared before uploadUidByVolley is called, whatever the
                    // upload's outcome.
                    PreferenceUtil.putBoolean(this.activity.mContext, AppConfig.key + "pre_first_read_nfc", false);
                    this.activity.uploadUidByVolley();
                }
            }

            if (this.activity.mediaPlayer != null)
            {
                this.activity.mediaPlayer.release();
                this.activity.mediaPlayer = null;
            }

            this.activity.finish();
        }
    }
}
