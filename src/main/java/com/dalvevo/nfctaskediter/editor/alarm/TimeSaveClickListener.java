/*
 * Handles the Yes button of the time editor. It joins the two entered fields into an hour:minute
 * string and records success or failure in AlarmActivity slot 1 and the profile. It then shows a
 * centred, icon-only toast and schedules the screen to close.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.edit.AlarmActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

class TimeSaveClickListener implements android.view.View.OnClickListener {

	final EditALTimeSetActivity activity;

    TimeSaveClickListener(EditALTimeSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
	public void onClick(View v)
    {
        Toast centerToast = new Toast(activity.mContext);
        centerToast.setGravity(Gravity.CENTER, 0, 0);
        ImageView myImageView = new ImageView(activity.mContext);
        LinearLayout lineLayout = new LinearLayout(activity.mContext);
        
    	// Both fields count only after an editor action has stored them. No range or number check
    	// is made, so "7" and "5" give "7:5".
    	if(AppConfig.key!=null && activity.strEditText1!= null && activity.strEditText2!= null){
    		
    		activity.strEditALTimeSetActivity = activity.strEditText1+":"+activity.strEditText2;
    		
    		LogUtil.debug("devuser/nfc",
    				EditALTimeSetActivity.TAG_ASSIST
    				+ ",strEditALTimeSetActivity="
    				+ activity.strEditALTimeSetActivity);
    		
    		//成功显示一个绿色的标记
            myImageView.setImageResource(R.drawable.ic_success);
            
            AlarmActivity.setAlCheckFlag(1, true);
            // The joined text is both shown on slot 1 and stored as the profile time.
            AlarmActivity.setBtnAftercheck(1,activity.strEditALTimeSetActivity);
            AlarmActivity.mAlProfile.setTimeEnabled(true);
            AlarmActivity.mAlProfile.setTime(activity.strEditALTimeSetActivity);

    	}else{
    		//失败显示一个红色叉叉
    		myImageView.setImageResource(R.drawable.ic_error);
            AlarmActivity.setAlCheckFlag(1, false);
            AlarmActivity.setBtnAftercheck(1,null);
            AlarmActivity.mAlProfile.setTimeEnabled(false);
    	}

        lineLayout.addView(myImageView);
        centerToast.setView(lineLayout);
        centerToast.setDuration(Toast.LENGTH_SHORT);//在这里设置显示时间：Toast.LENGTH_SHORT或Toast.LENGTH_LONG
        centerToast.show();
        
    	// The screen closes 2000 ms later through TimeBackRunnable on either outcome.
    	activity.m_handler.postDelayed(activity.runnable,2000);
    }

}
