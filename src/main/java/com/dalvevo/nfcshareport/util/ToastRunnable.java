/*
 * Holds an activity and a message and shows a short toast when run; showToastOnUiThread posts it
 * with runOnUiThread.
 */
package com.dalvevo.nfcshareport.util;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
    
    final Activity activity;
    
    final String message;
    
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
