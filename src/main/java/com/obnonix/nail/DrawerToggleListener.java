/*
 * On the first click, creates the drawer menu and stores it in a static MainActivity field; every
 * later click calls d() on that stored menu.
 */
package com.obnonix.nail;

import android.view.View;

class DrawerToggleListener implements View.OnClickListener {
	
	final MainActivity activity;

	DrawerToggleListener(MainActivity activity){
    	this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
        if(MainActivity.side_drawer == null)
        	MainActivity.side_drawer = new DrawerView(activity).createSlidingMenu();
		else
			MainActivity.side_drawer.d();
	}
	
}
