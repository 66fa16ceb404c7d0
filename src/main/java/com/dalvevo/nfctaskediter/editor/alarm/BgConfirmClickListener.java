/*
 * Confirms the background choice into AlarmActivity's shared static state at slot 5 and into
 * mAlProfile. A custom choice is stored at once and the screen closes. Otherwise an icon-only
 * toast shows success or failure, and closing is delayed by posting the activity's runnable.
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

//确认
class BgConfirmClickListener implements View.OnClickListener
{
	final EditALBgSetActivity activity;
	
	BgConfirmClickListener (EditALBgSetActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View v) 
 	 {
		// This is the custom path, set by BgCustomClickListener: it stores the fixed background
		// value "1" with the tips61 label and returns before any toast or delayed back.
		if(true == activity.bCheckCustom)
		{
			LogUtil.debug("demo/nfc", EditALBgSetActivity.TAG_ASSIST + "默认壁纸..." );
				
			AlarmActivity.setAlCheckFlag(5, true);
			AlarmActivity.setBtnAftercheck(5, activity.getString(R.string.edit_al_tips61));
			
			AlarmActivity.mAlProfile.setBgEnabled(true);
			AlarmActivity.mAlProfile.setBg("1");
				
			activity.onBackPressed();
			return;
		}
			
		// 结果提示对话框
		Toast mToast = new Toast(activity.mContext);
		mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		ImageView imageView = new ImageView(activity.mContext);
		LinearLayout linearLayout = new LinearLayout(activity.mContext);
		// Success needs AppConfig.key, mediaSring and mediaName to be non-null. A Custom click
		// leaves mediaSring null, so switching back to Default without setting a new value makes
		// this check fail.
		if (null != AppConfig.key && activity.mediaSring != null && activity.mediaName != null) 
 	 	{
			LogUtil.debug("demo/nfc", EditALBgSetActivity.TAG_ASSIST + ",mediaSring=" + activity.mediaSring );
			
			imageView.setImageResource(R.drawable.ic_success);
			AlarmActivity.setAlCheckFlag(5, true);
			AlarmActivity.setBtnAftercheck(5, activity.mediaName);
			
			AlarmActivity.mAlProfile.setBgEnabled(true);
			AlarmActivity.mAlProfile.setBg(activity.mediaSring);
 		} 
		else 
		{
			imageView.setImageResource(R.drawable.ic_error);
			AlarmActivity.setAlCheckFlag(5, false);
			AlarmActivity.setBtnAftercheck(5, null);
			AlarmActivity.mAlProfile.setBgEnabled(false);
		}
			
  		// Both branches reach this toast, and then the activity's runnable is posted to run 2000
  		// ms later.
  		linearLayout.addView(imageView);
  		mToast.setView(linearLayout);
  		mToast.setDuration(Toast.LENGTH_SHORT);
  		mToast.show();  
		
  		//延时2秒执行
  		activity.m_handler.postDelayed(activity.runnable, 2000);
	 }
}
