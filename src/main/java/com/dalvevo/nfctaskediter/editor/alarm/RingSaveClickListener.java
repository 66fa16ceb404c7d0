/*
 * Handles the Yes button of the ring editor. It checks the picked ringtone and records success or
 * failure in AlarmActivity and its profile. It then shows a centred toast holding only a success
 * or error icon and schedules the screen to close.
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

class RingSaveClickListener implements android.view.View.OnClickListener {

	final EditALRingSetActivity activity;

    RingSaveClickListener(EditALRingSetActivity activity)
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
        
    	// Success needs AppConfig.key and both picked values to be non-null. A pick with no URI
    	// leaves mediaSring null and fails here.
    	if(AppConfig.key != null && activity.mediaName != null && activity.mediaSring!=null){
    		LogUtil.info("devuser/nfc", EditALRingSetActivity.TAG_ASSIST + "mediaName="+activity.mediaName+",mediaSring="+activity.mediaSring);
    		
    		//成功显示一个绿色的标记
            myImageView.setImageResource(R.drawable.ic_success);
            
            AlarmActivity.setAlCheckFlag(3, true);
            // The ringtone's title is shown on slot 3, and only the URI is stored in the profile.
            AlarmActivity.setBtnAftercheck(3,activity.mediaName);
            AlarmActivity.mAlProfile.setRingEnabled(true);
            AlarmActivity.mAlProfile.setRingtoneUri(activity.mediaSring);
            
    	}else{
    		//失败显示一个红色叉叉
    		myImageView.setImageResource(R.drawable.ic_error);
    		
    		AlarmActivity.setBtnAftercheck(3,null);
    		AlarmActivity.setAlCheckFlag(3, false);
    		AlarmActivity.mAlProfile.setRingEnabled(false);
    	}

        lineLayout.addView(myImageView);
        centerToast.setView(lineLayout);
        centerToast.setDuration(Toast.LENGTH_SHORT);//在这里设置显示时间：Toast.LENGTH_SHORT或Toast.LENGTH_LONG
        centerToast.show();
        
    	// The screen closes 2000 ms later through RingBackRunnable whether the save passed or
    	// failed, so the toast is seen first.
    	activity.m_handler.postDelayed(activity.runnable,2000);
    }

}
