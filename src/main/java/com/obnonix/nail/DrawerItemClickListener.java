/*
 * On a click on this drawer entry, logs the click, starts the drawer's update check and then calls
 * d() on the drawer's sliding menu.
 */
package com.obnonix.nail;

import android.view.View;

import daldenex.android.lib.log.LogUtil;

class DrawerItemClickListener implements View.OnClickListener {
	
	final DrawerView drawer;

    DrawerItemClickListener(DrawerView drawer){
    	this.drawer = drawer;
    }
	
	@Override
	public void onClick(View v) {
		LogUtil.log("appdev/nfc",  DrawerView.logTag + "ldf_part2_rl3 click");     
		
		drawer.startUpdateCheck();
		drawer.slidingMenu.d();
	}
	
}
