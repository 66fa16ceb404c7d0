/*
 * Callback SlidingMenu calls when the drawer finishes opening; it does nothing beyond keeping its
 * DrawerView.
 */
package com.obnonix.nail;

import com.slidingmenu.lib.SlidingMenu;

class DrawerOpenedListener implements SlidingMenu.OnOpenedListener {
    final DrawerView drawer;
    DrawerOpenedListener(DrawerView drawer){
        this.drawer = drawer;
    }
     @Override
     public void onOpened() {
         //不做操作;
     }
}
