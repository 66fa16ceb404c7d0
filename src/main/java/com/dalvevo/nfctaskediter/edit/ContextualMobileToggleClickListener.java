/*
 * Toggles the mobile-data item shown by ContextualActivity's static mLibImgBtnView2 view. When it
 * is checked, the item is unchecked, its text is reset to edit_ct_name02 and the profile's
 * mobile-data selection is cleared. When it is unchecked, it is checked and EditCTWiFiActivity
 * opens with a ct_from pair.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.contextual.EditCTWiFiActivity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class ContextualMobileToggleClickListener implements View.OnClickListener
{
    final ContextualActivity contextualActivity;
    
    ContextualMobileToggleClickListener(ContextualActivity activity)
    {
        contextualActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        if (ContextualActivity.mLibImgBtnView2.isCBChecked() == true)
        {
            ContextualActivity.mLibImgBtnView2.setCBCheck(false);
            ContextualActivity.mLibImgBtnView2.setText(new String[]{
                                                           contextualActivity.getString(R.string.edit_ct_name02),
                                                           null
            });
            // Only the uncheck path changes this flag; the check path leaves it alone.
            ContextualActivity.mCtProfile.setMobileDataSelected(false);
        }
        else
        {
            // The box is checked before the editor opens, while the profile's mobile-data flag
            // stays unchanged in this branch.
            ContextualActivity.mLibImgBtnView2.setCBCheck(true);
            // The Wi-Fi toggle opens the same EditCTWiFiActivity, so this value is the only thing
            // that tells the two launches apart.
            BasicNameValuePair mPair = new BasicNameValuePair("ct_from",
                                                              "mobliedate");
            ActivityUtil.startActivity(contextualActivity, EditCTWiFiActivity.class, true, mPair);
        }
    }
}
