/*
 * Static helpers that change the ringer profile, the default ringtone and notification tone, and
 * per-stream volumes through AudioManager and RingtoneManager. The volume setters take a
 * percentage and scale it to the stream's maximum index. setRingVolume and setNotificationVolume
 * share one private helper, while setMusicVolume repeats the same logic for the music stream.
 * Several public methods only forward to another with the same arguments.
 */
package com.dalvevo.nfctaskediter.editor.ct.fun;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;

import daldenex.android.lib.log.LogUtil;

public class AudioUtils {
    
	private static final String logTag 				= "["+AudioUtils.class.getSimpleName()+"]";
    
    // profile: 0 vibrate, 1 vibrate without ringer vibration, 2 normal ring, 3 silent
    public static void setAudioProfile (Context context,int profile) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        LogUtil.debug("tasklog/nfc", logTag + "getMode = " + am.getMode());
        LogUtil.debug("tasklog/nfc", logTag + "getRingerMode = " + am.getRingerMode());
        // Each profile sets the ringer mode first, then the ringer and notification vibrate
        // settings. Profile 2 also switches the audio mode to ringtone. Any other value changes
        // nothing, though the current modes are still logged above.
        switch (profile) {
		case 0:
			am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
	        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
	        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
			break;
		case 1:
			am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
	        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
	        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
			break;
		case 2:
			am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
	        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
	        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
	        am.setMode(AudioManager.MODE_RINGTONE);
			break;
		case 3:
			am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
	        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
	        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
			break;
		default:
			break;
        }
    }
    
    
    /**
     * Replaces the system default ringtone with the given URI through RingtoneManager.
     */
    public static void setRingtone(Context context, Uri market){
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE,market);
    }
    
    public static void setMusicVolume(Context context,int percent){
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取最大音量
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前音量
        LogUtil.info("tasklog/nfc", logTag + "maxVolume = " + maxVolume + "currentVolume=" + currentVolume);
        if (percent==0){
        	mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }else{
        	// The percentage is scaled and truncated toward zero. With a maximum of 15, percent 50
        	// gives 7.5 and sets 7, and percent 5 gives 0.75 and sets 0. Percent is not
        	// range-checked here. Flags 0 means no volume UI or sound is shown on change.
        	double per = percent/100.0;
            int value = (int)(maxVolume * per);
            LogUtil.info("tasklog/nfc", logTag + "setMusicAudioValue,per = " + per+ "value="+value);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
            				value, 0);
        }
    }
    
    public static void setNotificationTone(Context context, Uri market){
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION,market);
    }

    /**
     * SMS tone and notification tone are written to the same default notification setting.
     */
    public static void setSmsTone(Context context, Uri market){ setNotificationTone(context, market); }
    
    /**
     * Alias that takes the same profile numbers as setAudioProfile.
     */
    public static void setRingerMode(Context context, int profile){ setAudioProfile(context, profile); }
    
    public static void setRingVolume(Context context,int percent){
        setStreamVolume(context, AudioManager.STREAM_RING, percent);
    }
    
    /**
     * Same percentage rule on the notification stream.
     */
    public static void setNotificationVolume(Context context,int percent){
        setStreamVolume(context, AudioManager.STREAM_NOTIFICATION, percent);
    }

    /**
     * Shared percentage-to-index conversion for any stream constant, with the same truncation as
     * setMusicVolume. For example, a maximum of 7 at 30 percent gives 2.1 and sets index 2.
     */
    private static void setStreamVolume(Context context, int stream, int percent){
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(stream); // 获取最大音量
        int currentVolume = mAudioManager.getStreamVolume(stream);// 获取当前音量
        LogUtil.warn("tasklog/nfc", logTag + "stream " + stream + " maxVolume = " + maxVolume +"," + "currentVolume=" + currentVolume);
        if (percent==0){
            mAudioManager.setStreamVolume(stream, 0, 0);
        }else{
            double per = percent/100.0;
            int value = (int)(maxVolume * per);
            LogUtil.warn("tasklog/nfc", logTag + "setAudioValue,per = " + per+ "value="+value);
            mAudioManager.setStreamVolume(stream,
                value, 0);
        }
    }
}
