/*
 * Moves a tapped app from LockActivity's listview2 out of the locked set, the reverse of the
 * lock-list listener. A package found in mlistlockAppPkg has its appName:packname row deleted
 * through the lock content provider, is removed from that list, and both lists are refreshed. A
 * package that is not found is only logged.
 */
package com.dalvevo.nfctaskediter.edit;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;
import daldenex.android.lib.log.LogUtil;

class UnlockListClickListener implements AdapterView.OnItemClickListener
{
    final LockActivity lockActivity;
    
    UnlockListClickListener(LockActivity activity)
    {
        lockActivity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Reads from listview2 directly rather than from the parent argument, so it expects to be
        // attached to listview2 and its items to be QuickStartItem.
        QuickStartItem item = (QuickStartItem)lockActivity.listview2.getItemAtPosition(position);
        String appName = item.getLabel();
        String packname = item.getSubtitle();
        LogUtil.debug("applog/nfc", LockActivity.TAG_ASSIST + "packname2=" + packname);
        if (lockActivity.mlistlockAppPkg.contains(packname))
        {
            Uri uri = Uri.parse("content://com.dalvevo.nfctaskediter.lock/DELETE");
            // The where clause is null and the row is identified only by the two selection
            // arguments, the uid AppConfig.key and the same appName:packname string the insert
            // stored. A changed label would therefore not match the stored row.
            lockActivity.getContentResolver().delete(uri, null, new String[]{ AppConfig.key,
                                                                 appName + ":" + packname
            });
            // Removal is by package name and happens before both views refresh, so the redrawn
            // lists no longer show the app as locked.
            lockActivity.mlistlockAppPkg.remove(packname);
            lockActivity.updateLockListView();
            lockActivity.updateUnLockListViewByThread();
        }
        else
        {
            LogUtil.error("applog/nfc", LockActivity.TAG_ASSIST + "wrong in db3...");
        }
    }
}
