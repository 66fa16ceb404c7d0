/*
 * Closes the ringtone editor as a back press would, once the save listener's delayed post fires.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

class RingtoneExitRunnable implements Runnable{
    final EditCTRingtoneActivity activity;
    RingtoneExitRunnable(EditCTRingtoneActivity activity){
        this.activity=activity;
    }
    public void run() {
        activity.onBackPressed();// 结束Activity退出
    }
}
