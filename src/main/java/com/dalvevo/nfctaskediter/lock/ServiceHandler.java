package com.dalvevo.nfctaskediter.lock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import daldenex.android.lib.log.LogUtil;

final class ServiceHandler extends Handler { // 继承Handler 接收消息，新开一个线程用于while读取数据，不影响任务编辑线程的运行
    final WatchDogService service;

    public ServiceHandler(WatchDogService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 0 loads the locked package names before the watcher thread starts, so its
            // first checks already see them; a later start reloads them for the running watcher.
            // Any other message is ignored.
            case 0: {
                LogUtil.debug("appdev/nfc", WatchDogService.TAG_ASSIST + "SingleService=" + Thread.currentThread().getName());
                service.lockPacknames = service.getDataFromDB3_2();
                if (service.watcher == null) {
                    service.watcher = new ForegroundWatcher(this);
                    service.watcher.start();    // 前台应用监控
                }
                break;
            }
            default:
                break;
        }
    }
}
