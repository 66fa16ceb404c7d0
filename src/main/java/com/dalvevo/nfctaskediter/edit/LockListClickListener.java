/*
 * Moves a tapped app from LockActivity's listview1 into the locked set. The item's label is the
 * app name and its subtitle the package name. A package not yet in mlistlockAppPkg is inserted
 * through the lock content provider, added to that list, and both lists are refreshed. A package
 * already present is only logged.
 */
package com.dalvevo.nfctaskediter.edit;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;
import daldenex.android.lib.log.LogUtil;

class LockListClickListener implements AdapterView.OnItemClickListener
{
    final LockActivity lockActivity;
    
    LockListClickListener(LockActivity activity)
    {
        lockActivity = activity;
    }
    
    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Reads from listview1 directly rather than from the parent argument, so it expects to be
        // attached to listview1 and its items to be QuickStartItem.
        QuickStartItem item = (QuickStartItem) lockActivity.listview1.getItemAtPosition(position);
        String appName = item.getLabel();
        String packname = item.getSubtitle();
        LogUtil.debug("applog/nfc", LockActivity.TAG_ASSIST + "packname=" + packname);
        // Membership is decided by package name alone, so two items sharing a package count as the
        // same entry.
        if (lockActivity.mlistlockAppPkg.contains(packname))
        {
            LogUtil.error("applog/nfc", LockActivity.TAG_ASSIST + "wrong in db3...");
        }
        else
        {
            Uri uri = Uri.parse("content://com.dalvevo.nfctaskediter.lock/ADD");
            ContentValues values = new ContentValues();
            values.put("uid", AppConfig.key);
            // Example: label Camera with package com.example.camera is stored as
            // Camera:com.example.camera, under the uid AppConfig.key.
            values.put("content", appName + ":" + packname);
            lockActivity.getContentResolver().insert(uri, values);
            // The in-memory list is updated after the insert and before both views refresh, so the
            // refreshed views see the new package.
            lockActivity.mlistlockAppPkg.add(packname);
            lockActivity.updateLockListView();
            lockActivity.updateUnLockListViewByThread();
        }
    }
}
