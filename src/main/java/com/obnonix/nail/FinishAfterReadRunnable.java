/*
 * Runs after a tag UID has been read. It first uploads the UID, then routes the read by the
 * lock-screen state, and in every branch ends by calling onBackPressed on ReadActivity. In
 * lock-screen mode the stored UID must match AppConfig.altKey before the saved switch state is
 * passed to SLLauncherService. Otherwise a per-UID setting chooses between opening the notebook
 * list and stopping and restarting CmdParseService.
 */
package com.obnonix.nail;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.memorial.NoteBookListActivity;
import com.dalvevo.nfctaskediter.screenlock.SLLauncherService;

import daldenex.android.lib.log.LogUtil;

class FinishAfterReadRunnable implements Runnable {
	final ReadActivity activity;
	FinishAfterReadRunnable(ReadActivity activity){
		this.activity = activity;
	}
	@Override
    public void run() {
        activity.uploadUidByVolley();
        // The lock-screen branch reads a single fixed preferences file, so only one UID is
        // remembered there; a mismatch is only logged.
        if (SLLauncherService.bInlockScreen == true) {
            SharedPreferences prefs1 = activity.getSharedPreferences("EditSLOCSetActivityUidSave", Activity.MODE_PRIVATE);
            String uid1 = prefs1.getString("uid", "");
            Boolean switch_open1 = prefs1.getBoolean("switch_open", false);
            LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "^^^^uid1=" + uid1);
            LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "^^^^uid2=" + AppConfig.altKey);
            LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "^^^^switch_open=" + switch_open1);
            if (AppConfig.altKey.equals(uid1)) {
                SLLauncherService.setNfcAction(switch_open1);
            } else {
            	LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "not the same UID!");
            }
        } else {
            // This file's name starts with the UID itself, giving each tag its own setting;
            // switch_open 1 opens NoteBookListActivity, and 0 or a missing key restarts the
            // service.
            SharedPreferences prefs = activity.getSharedPreferences(AppConfig.altKey+"EditMMOCSetActivityUidSave",0);
            if(prefs.getInt("switch_open",0) == 1){
                Intent intent = new Intent(activity.getApplicationContext(),NoteBookListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        		intent.putExtra("lk_from", "ReadActivity");
                activity.mContext.startActivity(intent);
            }else{
        		Intent mIntent = new Intent(activity, CmdParseService.class);
        		activity.stopService(mIntent);
        		activity.startService(mIntent);
       		}
        }
        activity.onBackPressed();
    }
}
