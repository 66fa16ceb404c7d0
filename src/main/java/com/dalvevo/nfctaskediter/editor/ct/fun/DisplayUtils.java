/*
 * Static helpers that read and write screen brightness, brightness mode, auto-rotation and
 * screen-off timeout in Settings.System. Values are passed through unchanged, and writes need the
 * caller to hold permission to modify system settings.
 */
package com.dalvevo.nfctaskediter.editor.ct.fun;

import android.content.Context;
import android.provider.Settings;

public class DisplayUtils {
    
	private static final String logTag 				= "["+DisplayUtils.class.getSimpleName()+"]";
    
    public static int getBrightnessMode(Context context) {
        // Falls back to 0 when the setting cannot be read, since the exception is swallowed.
        int brightnessMode = 0;
        try {
            brightnessMode = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
        }
        return brightnessMode;
    }

    public static void setBrightnessMode(Context context, int brightnessMode) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    brightnessMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void setBrightness(Context context,int brightness){
        try{
            // Writes the raw value, which this setting usually takes on a 0 to 255 scale rather
            // than as a percentage.
            Settings.System.putInt(context.getContentResolver(),Settings.System.SCREEN_BRIGHTNESS,brightness);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public static void setAutoRotate(Context context,int isAutoRotate){
        Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,0);
        // The value is stored as given: 1 turns accelerometer rotation on and 0 turns it off.
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,isAutoRotate);
    }
    
    public static void setAutoRotation(Context context,int isAutoRotate){ setAutoRotate(context, isAutoRotate); }
    
    public static void setScreenOffTimeout(Context context,int timeout){
        // The timeout is stored in milliseconds, as this setting defines it.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT,timeout);
    }
}
