/*
 * Save button handler for EditQS09Activity. Unlike the other save handlers, it stores the entered
 * text as is, without building a JSON list. A null AppConfig.key or null text gives an error icon
 * and, for nFromQSorCT 2, unchecks button 20 and turns the text option off. Otherwise the text is
 * written as type 9 through DBWriteHelper for nFromQSorCT 1, or placed in
 * ContextualActivity.mCtProfile for 2. A centred icon toast is shown and activity.runnable is
 * posted 2000 ms later.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBWriteHelper;
import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.dalvevo.nfctaskediter.edit.QuickStartActivity;
import com.obnonix.nail.R;
import android.view.Gravity;

class Qs09SaveClickListener implements View.OnClickListener {

    final EditQS09Activity activity;

    Qs09SaveClickListener(EditQS09Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast toast = new Toast(activity.mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ImageView imageView = new ImageView(activity.mContext);
        LinearLayout linearLayout = new LinearLayout(activity.mContext);
        // An empty string passes this check, because only null counts as missing.
        if (AppConfig.key == null || activity.textStrSave_EditQS09 == null) {
            imageView.setImageResource(R.drawable.ic_error);
            if (activity.nFromQSorCT != 1 && activity.nFromQSorCT == 2) {
                ContextualActivity.setBtnUncheck(20);
                ContextualActivity.mCtProfile.setTextEnabled(false);
            }
        } else {
            imageView.setImageResource(R.drawable.ic_success);
            if (activity.nFromQSorCT == 1) {
                DBWriteHelper.start_qs_write(AppConfig.key, activity.textStrSave_EditQS09, 9);
                QuickStartActivity.isThisActCloseNeed = true;
            } else if (activity.nFromQSorCT == 2) {
                // Button 20 is checked and shows the same raw text that the profile stores.
                ContextualActivity.setBtnAftercheck(20, activity.textStrSave_EditQS09);
                ContextualActivity.mCtProfile.setTextEnabled(true);
                ContextualActivity.mCtProfile.setTextData(activity.textStrSave_EditQS09);
            }
        }
        linearLayout.addView(imageView);
        toast.setView(linearLayout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        activity.m_handler.postDelayed(activity.runnable, 2000);
    }
}
