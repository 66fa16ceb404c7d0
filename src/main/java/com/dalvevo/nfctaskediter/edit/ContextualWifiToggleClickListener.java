/*
 * Toggles the Wi-Fi item shown by ContextualActivity's static mLibImgBtnView1 view. When it is
 * checked, the item is unchecked, its text is reset to edit_ct_name01 and the profile's Wi-Fi
 * selection is cleared. When it is unchecked, the listener logs the event, checks the item and
 * opens EditCTWiFiActivity with a ct_from pair valued wifi.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditCTWiFiActivity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;
import daldenex.android.lib.log.LogUtil;

class ContextualWifiToggleClickListener implements View.OnClickListener
{
    final ContextualActivity contextualActivity;
    
    ContextualWifiToggleClickListener(ContextualActivity activity)
    {
        contextualActivity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (ContextualActivity.mLibImgBtnView1.isCBChecked() == true)
        {
            ContextualActivity.mLibImgBtnView1.setCBCheck(false);
            ContextualActivity.mLibImgBtnView1.setText(new String[]{
                                                           contextualActivity.getString(R.string.edit_ct_name01),
                                                           null
            });
            // Only the uncheck path changes this flag; the check path leaves it alone.
            ContextualActivity.mCtProfile.setWifiSelected(false);
        }
        else
        {
            LogUtil.debug("applog/nfc", ContextualActivity.TAG_ASSIST
                                         + "mLibImgBtnView1.isCBChecked() not");
            // The box is checked before the editor opens, and the profile's Wi-Fi flag is not set
            // in this branch.
            ContextualActivity.mLibImgBtnView1.setCBCheck(true);
            // The mobile-data toggle opens the same EditCTWiFiActivity, so the value wifi is what
            // distinguishes this launch.
            BasicNameValuePair mPair = new BasicNameValuePair("ct_from",
                                                              "wifi");
            ActivityUtil.startActivity(contextualActivity, EditCTWiFiActivity.class, true, mPair);
        }
    }
}
