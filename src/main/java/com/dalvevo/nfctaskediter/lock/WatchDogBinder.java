/*
 * Binder that implements LockService by forwarding stopApp to the watchdog service's
 * invokeMethodStopApp.
 */
package com.dalvevo.nfctaskediter.lock;

import android.os.Binder;

class WatchDogBinder extends Binder implements LockService {
    final WatchDogService service;

    WatchDogBinder(WatchDogService service) {
        this.service = service;
    }

    @Override
    public void stopApp(String packName) {
        service.invokeMethodStopApp(packName);
    }
}
