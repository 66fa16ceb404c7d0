/*
 * Runs on the thread started by DrawerView.startUpdateCheck and decides whether the server offers
 * a newer version than the installed one. It reads the local version name, stores the fetched
 * server version in DrawerView.serverVersion and compares the two part by part. It then sends what
 * 1 (newer on server) or what 2 (not newer) to the drawer's handler. If either lookup produced its
 * error sentinel, no message is sent.
 */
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
        // Stays as this sentinel when the package lookup throws, and the check then ends without a
        // message.
        String sys_jsr_verstr = "getpkgstrerr";
        try {
            sys_jsr_verstr = drawer.getAppVersionName();
        } catch (Exception e) {
        }

        LogUtil.i("applog/nfc", DrawerView.logTag + "this apk version = " + sys_jsr_verstr);
        DrawerView.serverVersion = drawer.fetchUpgradeVersion("http://www.vendor.example/app/nail/update/nail.xml");
        LogUtil.i("applog/nfc", DrawerView.logTag + "server xml version = " + DrawerView.serverVersion);
        // The joined digit strings built below are only logged; the comparison uses these split
        // arrays.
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
            if (isOlderVersion(spv1, spv2)) {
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

    /**
     * Compares numerically part by part and treats missing parts as 0. Local 1.2 against server
     * 1.10 gives 2 < 10, so true; 1.2 against 1.2.0 finds no difference and gives false.
     */
    private static boolean isOlderVersion(String[] local, String[] server) {
        int n = Math.max(local.length, server.length);
        for (int i = 0; i < n; i++) {
            int a = versionPart(local, i);
            int b = versionPart(server, i);
            if (a != b) {
                return a < b;
            }
        }
        return false;
    }

    /**
     * Uses only a part's leading digits: 3b gives 3, beta or an empty part gives 0, and digits too
     * large for an int give Integer.MAX_VALUE.
     */
    private static int versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String s = parts[i].trim();
        int end = 0;
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        if (end == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(s.substring(0, end));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
