/*
 * Click handler for the first row of the drawer's first section. It calls d() on the sliding menu,
 * then starts NFCReadActivity with activity_from set to DrawerView.
 */
package com.obnonix.nail;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class ReadClickListener implements View.OnClickListener {
    final DrawerView drawer;
    ReadClickListener(DrawerView drawer){
        this.drawer = drawer;
    }
    @Override
    public void onClick(View v) {
        LogUtil.i("applog/nfc", DrawerView.logTag + "ldf_part1_rl1 click");
        drawer.slidingMenu.d();
    	BasicNameValuePair p1 = new BasicNameValuePair("activity_from","DrawerView"); 
        ActivityUtil.startActivity(drawer.activity, NFCReadActivity.class, true, p1);
    }
}
