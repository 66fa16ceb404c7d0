/*
 * Runnable that, for intentFrom 1, asks the bound service to stop packNameFrom and then goes back;
 * other values do nothing.
 */
package com.dalvevo.nfctaskediter.lock;

class ServiceUnlockRunnable implements Runnable {
    final EnterPswdActivity activity;

    ServiceUnlockRunnable(EnterPswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.intentFrom == 1) {
                // Without a bound service or package the stop is skipped, but back navigation
                // still runs.
                if (activity.iService != null && activity.packNameFrom != null) {
                    activity.iService.stopApp(activity.packNameFrom);
                }
                activity.onBackPressed();
            } else if (activity.intentFrom == 2) {
            }
        } catch (Exception e) {
        }
    }
}
