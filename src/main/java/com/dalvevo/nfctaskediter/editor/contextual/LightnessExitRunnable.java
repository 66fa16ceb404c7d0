/*
 * Closes the brightness editor as a back press would, when the save listener's delayed post runs.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

class LightnessExitRunnable implements Runnable{
    final EditCTLightnessActivity2 activity;
    LightnessExitRunnable(EditCTLightnessActivity2 activity){
        this.activity=activity;
    }
    public void run() {
        // 结束Activity退出
        activity.onBackPressed();
    }
}
