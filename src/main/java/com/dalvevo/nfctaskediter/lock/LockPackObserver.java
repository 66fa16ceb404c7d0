/*
 * Content observer that, on any change notification, clears the service's lockPacknames and
 * replaces it with a fresh getDataFromDB3_2 result, so ForegroundWatcher checks against the new
 * locked list.
 */
package com.dalvevo.nfctaskediter.lock;

import android.database.ContentObserver;
import android.os.Handler;

import daldenex.android.lib.log.LogUtil;

class LockPackObserver extends ContentObserver {
    final WatchDogService service;

    public LockPackObserver(WatchDogService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        LogUtil.error("appdev/nfc", WatchDogService.TAG_ASSIST + "MyObserver onChange...");
        service.lockPacknames.clear();
        service.lockPacknames = service.getDataFromDB3_2();
        super.onChange(selfChange);
    }
}
