/*
 * Saves the ringtone editor's chosen media. The activity's bActionFlag routes the result to slot
 * and profile entry 9 (flag 1) or 10 (flag 2). On success it labels the slot with mediaName, then
 * enables the entry and stores mediaSring. On failure it clears the slot and disables the entry. A
 * success or error toast follows, and the exit runnable is posted two seconds later.
 */
package com.dalvevo.nfctaskediter.editor.contextual;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

class RingtoneSaveClickListener implements OnClickListener{
    final EditCTRingtoneActivity activity;
    RingtoneSaveClickListener(EditCTRingtoneActivity activity){
        this.activity=activity;
    }

    public void onClick(View v) {
        Toast toast = new Toast(activity.mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ImageView imageView = new ImageView(activity.mContext);
        LinearLayout ll = new LinearLayout(activity.mContext);

        // Both the display name and the stored string must be set; if either is null, the save is
        // treated as failed.
        if(AppConfig.key!=null && activity.mediaName!=null && activity.mediaSring!=null){// 若数据正常
            imageView.setImageResource(R.drawable.ic_success);
            LogUtil.log("appdev/nfc", EditCTRingtoneActivity.TAG_ASSIST+"mediaName="+ activity.mediaName+",mediaSring="+ activity.mediaSring);
            // A flag other than 1 or 2 still shows the success icon but writes nothing to the
            // profile.
            switch(activity.bActionFlag){
                case 1:
                    ContextualActivity.setBtnAftercheck(9, activity.mediaName);
                    ContextualActivity.mCtProfile.setCt09Enabled(true);//激活标志位
                    ContextualActivity.mCtProfile.setCt09Data(activity.mediaSring);
                    break;
                case 2:
                    ContextualActivity.setBtnAftercheck(10, activity.mediaName);
                    ContextualActivity.mCtProfile.setCt10Enabled(true);//激活标志位
                    ContextualActivity.mCtProfile.setCt10Data(activity.mediaSring);
                    break;
            }
        }else{// 若数据异常
            imageView.setImageResource(R.drawable.ic_error);
            // The entry's stored data is not touched on failure; only its enabled flag is turned
            // off.
            switch(activity.bActionFlag){
                case 1:
                    ContextualActivity.setBtnUncheck(9);
                    ContextualActivity.mCtProfile.setCt09Enabled(false);//激活标志位
                    break;
                case 2:
                    ContextualActivity.setBtnUncheck(10);
                    ContextualActivity.mCtProfile.setCt10Enabled(false);//激活标志位
                    break;
            }
        }

        ll.addView(imageView);
        toast.setView(ll);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

        // The exit is delayed 2000 ms so that the toast can be seen before the editor closes.
        activity.m_handler.postDelayed(activity.runnable, 2000L);// 过一段时间，结束Activity
    }
}
