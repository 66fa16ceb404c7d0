/*
 * Save button handler for EditQS08Activity. If AppConfig.key or phoneStrSave is null, it shows an
 * error icon and, when nFromQSorCT is 2, unchecks button 13 and turns SMS sending off in the
 * contextual profile. Otherwise it packs the phone number and SmsStrSave into a one-item
 * ContextualSettings2 list and converts it to JSON. It writes that JSON as type 8 through
 * DBWriteHelper for nFromQSorCT 1, or stores it in ContextualActivity.mCtProfile for 2. A centred
 * icon toast follows, and activity.runnable is posted 2000 ms later.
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
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSettings2;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.obnonix.nail.R;

import java.util.ArrayList;
import java.util.List;

import daldenex.android.lib.log.LogUtil;
import android.view.Gravity;

class Qs08SaveClickListener implements View.OnClickListener {

    final EditQS08Activity activity;

    Qs08SaveClickListener(EditQS08Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast toast = new Toast(activity.mContext);
        // The result icon appears mid-screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        ImageView imageView = new ImageView(activity.mContext);
        LinearLayout linearLayout = new LinearLayout(activity.mContext);
        // SmsStrSave is not part of this check, so a message text that was never set still reaches
        // the JSON as whatever value the field holds.
        if (AppConfig.key == null || activity.phoneStrSave == null) {
            imageView.setImageResource(R.drawable.ic_error);
            if (activity.nFromQSorCT != 1 && activity.nFromQSorCT == 2) {
                ContextualActivity.setBtnUncheck(13);
                ContextualActivity.mCtProfile.setSendSmsEnabled(false);
            }
        } else {
            List<ContextualSettings2> listCt2 = new ArrayList();
            ContextualSettings2 ct2 = new ContextualSettings2();
            // The name field carries the phone number and the value field carries the message
            // text. Type 0 is fixed.
            ct2.setType(0);
            ct2.setName(activity.phoneStrSave);
            ct2.setValue(activity.SmsStrSave);
            listCt2.add(ct2);
            LogUtil.debug("tasklog/nfc", EditQS08Activity.TAG_ASSIST + "发送短信" + ",type=" + ct2.getType() + ",电话号=" + ct2.getName() + ",信息=" + ct2.getValue());
            activity.phoneSmsSave_EditQS08 = DbJsonUtil.settingsListToJson(listCt2);
            LogUtil.debug("tasklog/nfc", EditQS08Activity.TAG_ASSIST + "发送短信" + ",strEditCT08=" + activity.phoneSmsSave_EditQS08);
            imageView.setImageResource(R.drawable.ic_success);
            if (activity.nFromQSorCT == 1) {
                DBWriteHelper.start_qs_write(AppConfig.key, activity.phoneSmsSave_EditQS08, 8);
                QuickStartActivity.isThisActCloseNeed = true;
            } else if (activity.nFromQSorCT == 2) {
                // Button 13 is checked and shows the phone number, while the profile receives the
                // full JSON with both number and message.
                ContextualActivity.setBtnAftercheck(13, activity.phoneStrSave);
                ContextualActivity.mCtProfile.setSendSmsEnabled(true);
                ContextualActivity.mCtProfile.setSendSmsData(activity.phoneSmsSave_EditQS08);
            }
        }
        linearLayout.addView(imageView);
        toast.setView(linearLayout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // The 2000 ms delay gives the result toast time to show before activity.runnable runs.
        activity.m_handler.postDelayed(activity.runnable, 2000);
    }
}
