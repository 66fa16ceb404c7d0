/*
 * Closes the volume editor as a back press would, when the save listener's delayed post runs.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

class VolumeExitRunnable implements Runnable{
    final EditCTVolumeActivity activity;
    VolumeExitRunnable(EditCTVolumeActivity activity){
        this.activity=activity;
    }
    public void run() {
        // 结束Activity退出
        activity.onBackPressed();
    }
}
