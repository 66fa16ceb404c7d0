/*
 * Editor-action listener that stores the trimmed second password field in strEditText2 and shows a
 * toast when it differs from strEditText1.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class PasswdSecondEditorListener implements TextView.OnEditorActionListener {
    final EditLkPasswdSetActivity activity;

    PasswdSecondEditorListener(EditLkPasswdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.strEditText2 = activity.mEditText2.getText().toString().trim();
        // The toast only warns: nothing is cleared, and PasswdConfirmClickListener repeats the
        // comparison before saving.
        if (!activity.strEditText1.equals(activity.strEditText2)) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.edit_al_tips54), Toast.LENGTH_SHORT).show();
        }
        LogUtil.debug("appdev/nfc", EditLkPasswdSetActivity.TAG_ASSIST + "strEditText1=***,strEditText2=***");
        return false;
    }
}
