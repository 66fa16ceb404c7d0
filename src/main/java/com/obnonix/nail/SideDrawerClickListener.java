/*
 * Click handler that builds the read screen's side drawer on the first click. It stores the drawer
 * in a static field shared by every NFCReadActivity, and later clicks call c on it.
 */
package com.obnonix.nail;

import android.view.View;

class SideDrawerClickListener implements View.OnClickListener
{
    final NFCReadActivity activity;

    SideDrawerClickListener(NFCReadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (NFCReadActivity.side_drawer == null)
        {
            NFCReadActivity.side_drawer = (new DrawerView(this.activity)).createSlidingMenu();
        } else
        {
            NFCReadActivity.side_drawer.c();
        }
    }
}
