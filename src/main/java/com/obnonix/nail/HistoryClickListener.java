/*
 * Click handler on the share screen that opens the history screen. The intent is built from the
 * share activity's mContext but started through the activity itself.
 */
package com.obnonix.nail;

import android.content.Intent;
import android.view.View;

import com.dalvevo.nfcshareport.main.HistoryActivity;

class HistoryClickListener implements View.OnClickListener
{
    final MainShareActivity activity;

    HistoryClickListener(MainShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.activity.mContext, HistoryActivity.class);
        // An open history screen is brought forward, not duplicated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
