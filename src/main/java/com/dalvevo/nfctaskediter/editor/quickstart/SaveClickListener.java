/*
 * Builds a one-item quick-start list from the editor's selected app, package and activity, and
 * stores it on the editor as JSON. Depending on nFromQSorCT, that JSON is then written to the
 * database or placed in the contextual profile. A centred toast holding only a success or error
 * icon reports the outcome, and the editor's runnable is posted to run two seconds later.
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
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.util.ArrayList;
import android.view.Gravity;

// Saves the selected app activity in EditQS02Activity and shows a result toast
class SaveClickListener implements View.OnClickListener {
    final EditQS02Activity activity;

    SaveClickListener(EditQS02Activity act) { activity = act; }

    @Override
    public void onClick(View v) {
        Toast toast = new Toast(activity.mContext);
        // The icon appears mid-screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        ImageView localImageView = new ImageView(activity.mContext);
        LinearLayout layout = new LinearLayout(activity.mContext);
        // All four values must be non-null to save; AppConfig.key is also the first argument of
        // the database write below.
        if (AppConfig.key != null && activity.appName != null && activity.appPackage != null && activity.appActivity != null) {
            ArrayList<QuickStartItem> list = new ArrayList();
            QuickStartItem item = new QuickStartItem();
            item.setActionFlag(1);
            item.setLabel(activity.appName);
            item.setSubtitle(activity.appPackage);
            item.setDescription(activity.appActivity);
            list.add(item);
            LogUtil.info("appdev/nfc", activity.TAG_ASSIST + "启动活动,type=" + item.getActionFlag()
                    + ",appName=" + item.getLabel() + ",getPkgName=" + item.getSubtitle());
            activity.appPkgActNameSave_EditQS02 = DbJsonUtil.quickStartListToJson(list);
            LogUtil.info("appdev/nfc", activity.TAG_ASSIST + "启动活动用,appPkgActNameSave_EditQS02="
                    + activity.appPkgActNameSave_EditQS02);
            localImageView.setImageResource(R.drawable.ic_success);
            if (activity.nFromQSorCT == 1) {
                // When nFromQSorCT is 1, the JSON is written to the database with type 2 and
                // QuickStartActivity is flagged through isThisActCloseNeed. When it is 2,
                // contextual button 15 is checked with the app name and the profile's qs02 entry
                // is enabled and filled.
                DBWriteHelper.start_qs_write(AppConfig.key, activity.appPkgActNameSave_EditQS02, 2);
                QuickStartActivity.isThisActCloseNeed = true;
            } else if (activity.nFromQSorCT == 2) {
                ContextualActivity.setBtnAftercheck(15, activity.appName);
                ContextualActivity.mCtProfile.setQs02Enabled(true);
                ContextualActivity.mCtProfile.setQs02Data(activity.appPkgActNameSave_EditQS02);
            }
        } else {
            localImageView.setImageResource(R.drawable.ic_error);
            // On failure only the contextual path (value 2) resets state. Value 1 and any other
            // value just get the error icon.
            if (activity.nFromQSorCT == 1);
            else if(activity.nFromQSorCT == 2){
                ContextualActivity.setBtnUncheck(15);
                ContextualActivity.mCtProfile.setQs02Enabled(false);
            }
        }
        layout.addView(localImageView);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // Posted for either outcome, 2000 ms after the toast is shown.
        activity.m_handler.postDelayed(activity.runnable, 2000L);
    }
}
