/*
 * Confirms a new lock password from the two entry fields and reports the outcome with a centered
 * icon toast. When AppConfig.key and both texts are set and equal, the second text becomes
 * strEditLkPasswdSetActivity, sp is cleared, the value is saved under EditLkPasswdSetActivity and
 * the tips screen is flagged to close. A mismatch shows a text toast and goes back at once; the
 * other outcomes post the activity's runnable after 2000 ms.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class PasswdConfirmClickListener implements View.OnClickListener {
    final EditLkPasswdSetActivity activity;

    PasswdConfirmClickListener(EditLkPasswdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast toast = new Toast(activity.mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ImageView mImageview = new ImageView(activity.mContext);
        LinearLayout layout = new LinearLayout(activity.mContext);

        LogUtil.debug("appdev/nfc", EditLkPasswdSetActivity.TAG_ASSIST + "strEditText1=***,strEditText2=***");
        // A null in either text or in AppConfig.key gives the error icon without saving anything.
        if (AppConfig.key != null
            && activity.strEditText1 != null
            && activity.strEditText2 != null) {

            if (!activity.strEditText1.equals(activity.strEditText2)) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.edit_al_tips54), Toast.LENGTH_SHORT)
                    .show();
                activity.onBackPressed();
                // Returning here skips the icon toast and the delayed runnable, since back
                // navigation has already run.
                return;
            }
            activity.strEditLkPasswdSetActivity = activity.strEditText2;
            LogUtil.debug("appdev/nfc", EditLkPasswdSetActivity.TAG_ASSIST + ",strEditALPasswdSetActivity=***");
            mImageview.setImageResource(R.drawable.ic_success);
            activity.sp.edit().clear().commit(); // 每次都清除数据库
            activity.saveLoginInfo("EditLkPasswdSetActivity", activity.strEditLkPasswdSetActivity);
            EditLkTipsShowActivity.isThisActCloseNeed = true;       // 关闭密码提示页面

        } else {
            mImageview.setImageResource(R.drawable.ic_error);
        }

        layout.addView(mImageview);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

        activity.m_handler.postDelayed(activity.runnable, 2000);
    }
}
