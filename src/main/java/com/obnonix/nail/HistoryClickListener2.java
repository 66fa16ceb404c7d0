/*
 * Click handler for the second row of the drawer's first section; it logs the click and delegates
 * to DrawerView.openHistory.
 */
package com.obnonix.nail;

import android.view.View;

import daldenex.android.lib.log.LogUtil;

class HistoryClickListener2 implements View.OnClickListener {
    final DrawerView drawer;
    HistoryClickListener2(DrawerView drawer){
        this.drawer = drawer;
    }
    @Override
    public void onClick(View v) {
        LogUtil.i("applog/nfc", DrawerView.logTag + "ldf_part1_rl2 click");
        drawer.openHistory();
    }
}
