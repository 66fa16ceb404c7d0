/*
 * Checks the two password entries and writes the result to AlarmActivity's slot 4 and the shared
 * mAlProfile. A missing key or entry gives an error toast, and matching entries store the password
 * and show success. In both of these cases the screen closes through the activity's runnable 2000
 * ms later. A mismatch instead shows a text toast, disables the password and closes at once.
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

class PasswdConfirmClickListener implements View.OnClickListener
{
	final EditALPasswdSetActivity activity;
	
	PasswdConfirmClickListener (EditALPasswdSetActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	 public void onClick(View v) 
 	 {
		// 结果提示对话框
		Toast mToast = new Toast(activity.mContext);
		mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		ImageView imageView = new ImageView(activity.mContext);
		LinearLayout linearLayout = new LinearLayout(activity.mContext);
				
		LogUtil.debug("demo/nfc", activity.TAG_ASSIST + "confirm passwd");
		// Both entries must be non-null. They are assigned only by the editor-action listeners and
		// the text watcher.
		if (null == AppConfig.key || activity.strEditText1 ==null || activity.strEditText2 == null) 
		{
			imageView.setImageResource(R.drawable.ic_error);
						
			AlarmActivity.setAlCheckFlag(4, false);
			AlarmActivity.setBtnAftercheck(4, null);
			
			AlarmActivity.mAlProfile.setPasswdEnabled(false);
		} 
		else 
		{
			//采用第二个密码框，输入的结果，来显示结果， 先判断是否填写了密码，然后确认前后输入的是否一致
			if(activity.strEditText1.equals(activity.strEditText2))
			{
				activity.strEditALPasswdSetActivity = activity.strEditText2;
				
				LogUtil.debug("demo/nfc", activity.TAG_ASSIST + ",strEditALPasswdSetActivity set");
				imageView.setImageResource(R.drawable.ic_success);
							
				AlarmActivity.setAlCheckFlag(4, true);
				AlarmActivity.setBtnAftercheck(4, activity.getString(R.string.edit_al_tips53));
				
				AlarmActivity.mAlProfile.setPasswdEnabled(true);
				AlarmActivity.mAlProfile.setPasswd(activity.strEditALPasswdSetActivity);
			}
			else
			{
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.edit_al_tips54), Toast.LENGTH_SHORT).show();
				
				AlarmActivity.setAlCheckFlag(4, false);
				AlarmActivity.setBtnAftercheck(4, null);
				
				AlarmActivity.mAlProfile.setPasswdEnabled(false);
				
				activity.onBackPressed();
				// Returning here skips the icon toast and the delayed back.
				return;
			}
		}
		
		linearLayout.addView(imageView);
		mToast.setView(linearLayout);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
		
  		//延时2秒执行
  		activity.m_handler.postDelayed(activity.runnable, 2000);
	 }
}
