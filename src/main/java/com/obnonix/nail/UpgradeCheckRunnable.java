package com.obnonix.nail;

import android.os.Message;

import daldenex.android.lib.log.LogUtil;

class UpgradeCheckRunnable implements Runnable {
	final DrawerView drawer;
	UpgradeCheckRunnable(DrawerView drawer){
		this.drawer = drawer;
	}
	@Override
    public void run() {
        String sys_jsr_verstr = "getpkgstrerr";
        try {
            sys_jsr_verstr = drawer.getAppVersionName();
        } catch (Exception e) {
        }

        LogUtil.i("applog/nfc", DrawerView.logTag + "this apk version = " + sys_jsr_verstr);
        DrawerView.serverVersion = drawer.fetchUpgradeVersion("http://www.vendor.example/app/nail/update/nail.xml");
        LogUtil.i("applog/nfc", DrawerView.logTag + "server xml version = " + DrawerView.serverVersion);
        String[] spv1 = sys_jsr_verstr.split("\\.");
        String[] spv2 = DrawerView.serverVersion.split("\\.");
        String spv1_number = "";
        String spv2_number = "";
        for (int i = 0; i < spv1.length; i++) {
            spv1_number += spv1[i];
        }
        for (int i = 0; i < spv2.length; i++) {
            spv2_number += spv2[i];
        }
        LogUtil.i("applog/nfc", DrawerView.logTag + "pkg_versionnumber=" + spv1_number);
        LogUtil.i("applog/nfc", DrawerView.logTag + "upg_versionnumber=" + spv2_number);

        if (!DrawerView.serverVersion.equals("downxmlerr") && !sys_jsr_verstr.equals("getpkgstrerr")) {
            if (Integer.valueOf(spv1_number).intValue() < Integer.valueOf(spv2_number).intValue()) {
                LogUtil.i("applog/nfc", DrawerView.logTag + "find new apk versiong = " + DrawerView.serverVersion);
                Message msg = drawer.handler.obtainMessage();
                msg.what = 1;
                drawer.handler.sendMessage(msg);
            } else {
                LogUtil.i("applog/nfc", DrawerView.logTag + "noupgrade_version...");
                Message msg = drawer.handler.obtainMessage();
                msg.what = 2;
                drawer.handler.sendMessage(msg);
            }
        } else {
        	LogUtil.i("applog/nfc", DrawerView.logTag + "upgrade service err,quit...");
        }
    }
}
