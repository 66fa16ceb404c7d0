/*
 * Service connection that casts the received binder to LockService and keeps it in iService, which
 * ServiceUnlockRunnable uses to stop an app.
 */
package com.dalvevo.nfctaskediter.lock;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class PswdServiceConnection implements ServiceConnection {
    final EnterPswdActivity activity;

    PswdServiceConnection(EnterPswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.iService = (LockService) service;
    }
}
