/*
 * Toggles the item shown by ContextualActivity's static mLibImgBtnView20 view, using its check
 * state to decide the direction. A checked item is unchecked, its text is reset to the
 * edit_ct_name20 string and the profile's quick-start selection is cleared. An unchecked item
 * calls clearRadioBtnChoice, is checked, records radioBtnChoice 7 and opens EditQS09Activity with
 * a ct_from pair.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.editor.quickstart.EditQS09Activity;
import com.obnonix.nail.R;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class ContextualCt20ToggleClickListener implements View.OnClickListener
{
    final ContextualActivity contextualActivity;
    
    ContextualCt20ToggleClickListener(ContextualActivity activity)
    {
        contextualActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        if (ContextualActivity.mLibImgBtnView20.isCBChecked() == true)
        {
            ContextualActivity.mLibImgBtnView20.setCBCheck(false);
            ContextualActivity.mLibImgBtnView20.setText(new String[]{
                                                            contextualActivity.getString(R.string.edit_ct_name20),
                                                            null
            });
            // The checked branch below never sets this flag itself, so only the uncheck path
            // touches it here.
            ContextualActivity.mCtProfile.setQuickStartSelected(false);
        }
        else
        {
            // Runs before the box is checked and radioBtnChoice is assigned, so anything it resets
            // cannot overwrite those two writes.
            contextualActivity.clearRadioBtnChoice();
            ContextualActivity.mLibImgBtnView20.setCBCheck(true);
            // 7 is the choice value recorded for this item; the uncheck branch leaves
            // radioBtnChoice as it was.
            contextualActivity.radioBtnChoice = 7;
            BasicNameValuePair mPair = new BasicNameValuePair("ct_from",
                                                              "ContextualActivity");
            ActivityUtil.startActivity(contextualActivity, EditQS09Activity.class, true, mPair);
        }
    }
}
