/*
 * Save button handler for EditQS01Activity. If AppConfig.key, appName or appPackage is null, it
 * shows an error icon and, when nFromQSorCT is 2, unchecks button 14 and turns app launch off in
 * ContextualActivity.mCtProfile. Otherwise it wraps the chosen app in a one-item QuickStartItem
 * list and converts it to JSON with DbJsonUtil. It then writes that JSON through DBWriteHelper for
 * nFromQSorCT 1, or stores it in the contextual profile for 2. In both cases a centred icon toast
 * is shown and activity.runnable is posted 2000 ms later.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.List;

import daldenex.android.lib.log.LogUtil;
import android.view.Gravity;

class Qs01SaveClickListener implements View.OnClickListener {

    final EditQS01Activity activity;

    Qs01SaveClickListener(EditQS01Activity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onClick(View v) {
        Toast toast = new Toast(activity.mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ImageView imageView = new ImageView(activity.mContext);
        LinearLayout linearLayout = new LinearLayout(activity.mContext);
        if (AppConfig.key == null || activity.appName == null || activity.appPackage == null) {
            imageView.setImageResource(R.drawable.ic_error);
            if (activity.nFromQSorCT != 1 && activity.nFromQSorCT == 2) {
                ContextualActivity.setBtnUncheck(14);
                ContextualActivity.mCtProfile.setAppLaunchEnabled(false);
            }
        } else {
            imageView.setImageResource(R.drawable.ic_success);
            // The label carries the app name and the subtitle carries the package name. The action
            // flag 0 and the empty description are fixed values.
            List<QuickStartItem> quickstarts = new ArrayList();
            QuickStartItem qi = new QuickStartItem();
            qi.setActionFlag(0);
            qi.setLabel(activity.appName);
            qi.setSubtitle(activity.appPackage);
            qi.setDescription("");
            quickstarts.add(qi);
            LogUtil.debug("tasklog/nfc", EditQS01Activity.TAG_ASSIST + "启动应用" + ",type=" + qi.getActionFlag() + ",appName=" + qi.getLabel() + ",getPkgName=" + qi.getSubtitle());
            activity.appPkgNameSave_EditQS01 = DbJsonUtil.quickStartListToJson(quickstarts);
            LogUtil.debug("tasklog/nfc", EditQS01Activity.TAG_ASSIST + "启动应用" + ",strEditCT05=" + activity.appPkgNameSave_EditQS01);
            if (activity.nFromQSorCT == 1) {
                // The type passed to start_qs_write follows the screen number: 1 here, 8 and 9 in
                // the other save handlers. isThisActCloseNeed is a static flag that
                // QuickStartActivity can read.
                DBWriteHelper.start_qs_write(AppConfig.key, activity.appPkgNameSave_EditQS01, 1);
                QuickStartActivity.isThisActCloseNeed = true;
            } else if (activity.nFromQSorCT == 2) {
                // Button 14 is checked and shows the app name, and the profile keeps the same JSON
                // string that the database path would write.
                ContextualActivity.setBtnAftercheck(14, activity.appName);
                ContextualActivity.mCtProfile.setAppLaunchEnabled(true);
                ContextualActivity.mCtProfile.setAppLaunchData(activity.appPkgNameSave_EditQS01);
            }
        }
        linearLayout.addView(imageView);
        toast.setView(linearLayout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // The 2000 ms delay lets the toast show before activity.runnable runs.
        activity.m_handler.postDelayed(activity.runnable, 2000);
    }
}
