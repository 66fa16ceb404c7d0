/*
 * Click handler on the share screen that opens the choose screen in vcard mode, passed as the
 * choose_name extra. The sms handler differs only in that one extra value.
 */
package com.obnonix.nail;

import android.content.Intent;
import android.view.View;

import com.dalvevo.nfcshareport.main.ChooseActivity;

class VcardChooseClickListener implements View.OnClickListener
{
    final MainShareActivity activity;

    VcardChooseClickListener(MainShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.activity.mContext, ChooseActivity.class);
        intent.putExtra("choose_name", "vcard");
        // An open instance is reused rather than stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
