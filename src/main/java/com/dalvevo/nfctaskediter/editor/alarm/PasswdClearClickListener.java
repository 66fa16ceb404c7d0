/*
 * Turns off password protection: it resets slot 4 of AlarmActivity's check flags and button text,
 * disables the password on the shared profile, and closes the screen at once.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.AlarmActivity;

// 取消
class PasswdClearClickListener implements View.OnClickListener
{
	final EditALPasswdSetActivity activity;
	
	PasswdClearClickListener (EditALPasswdSetActivity activity) 
	{
		this.activity = activity;
	}
	
	//取消，清除结果
	@Override
	 public void onClick(View v) 
 	 {
		 //将访问设置为   默认  
		 AlarmActivity.setAlCheckFlag(4, false);
		 AlarmActivity.setBtnAftercheck(4, null);
		 
		 AlarmActivity.mAlProfile.setPasswdEnabled(false);
				
		 activity.onBackPressed ();  // 返回 
	 }
}
