/*
 * Handles the confirm button of the lock background screen, branching on activity.bCheckCustom.
 * When that flag is true, the saved EditLkBgSet picture under AppConfig.prefix is deleted, the sp
 * entries are cleared, saveBgInfo gets null and back navigation runs at once. Otherwise a centered
 * toast shows a success or error icon, the image write is posted after 100 ms when its inputs are
 * set, and the activity's runnable is posted after 2000 ms.
 */
package com.dalvevo.nfctaskediter.lock;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.util.ImageFileUtil;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class BgConfirmClickListener implements View.OnClickListener {
    final EditLkBgSetActivity activity;

    BgConfirmClickListener(EditLkBgSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (true == activity.bCheckCustom) {
            LogUtil.debug("appdev/nfc", EditLkBgSetActivity.TAG_ASSIST + "默认壁纸...");
            ImageFileUtil.deletePhotoFile(AppConfig.prefix, "EditLkBgSet");
            activity.sp.edit().clear().commit();
            activity.saveBgInfo(null);
            activity.onBackPressed();
        } else {
            Toast toast = new Toast(activity.mContext);
            toast.setGravity(Gravity.CENTER, 0, 0);
            ImageView mImageview = new ImageView(activity.mContext);
            LinearLayout layout = new LinearLayout(activity.mContext);
            // Success needs AppConfig.key, mediaSring and mediaName all non-null; if any is null
            // only the error icon shows, yet the 2000 ms post below still happens.
            if (AppConfig.key != null
                && activity.mediaSring != null
                && activity.mediaName != null) {
                LogUtil.debug("appdev/nfc", EditLkBgSetActivity.TAG_ASSIST + ",mediaSring=" + activity.mediaSring + ",bCheckCustom=" + activity.bCheckCustom);
                mImageview.setImageResource(R.drawable.ic_success);
                Handler handlerWriteImg = new Handler();
                handlerWriteImg.postDelayed(activity.writeImgRunnable, 100);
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
}
