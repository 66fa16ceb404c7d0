/*
 * Saves the password that was entered twice on the password settings screen. It needs
 * AppConfig.key and both stored entries to be non-null; when they are and the entries match, it
 * clears the preferences, saves the second entry under the EditLkPasswdSetActivity key and shows a
 * success-icon toast. A null shows an error-icon toast instead. In both of those cases the
 * activity's runnable is posted 2000 ms later.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

//保存数据
class PasswdSetSaveClickListener implements View.OnClickListener {
	final EditSLPasswdSetActivity10 activity;
	PasswdSetSaveClickListener(final EditSLPasswdSetActivity10 act)
	{
		activity=act;
	}
	@Override
	public void onClick(View v) {
		Toast toast=new Toast(activity.mContext);
		toast.setGravity(Gravity.CENTER, 0, 0);
		ImageView image=new ImageView(activity.mContext);
		LinearLayout linearLayout=new LinearLayout(activity.mContext);
		LogUtil.debug("applog/nfc", EditSLPasswdSetActivity10.TAG_ASSIST + "strEditText1=***,strEditText2=***");
		if ((null != AppConfig.key) &&(null!=activity.strEditText1)&&(null != activity.strEditText2)) {
			//比较两次输入的密码是否相同
			if(!activity.strEditText1.equals(activity.strEditText2))
			{
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.edit_al_tips54), Toast.LENGTH_SHORT).show();
					//返回以前的界面
					activity.onBackPressed();
					// Returning here skips the icon toast and the delayed runnable, so a mismatch
					// leaves the stored data untouched.
					return;
			}else
			{
				activity.strEditLkPasswdSetActivity=activity.strEditText2;
				LogUtil.debug("applog/nfc", EditSLPasswdSetActivity10.TAG_ASSIST+",strEditALPasswdSetActivity=***");
				image.setImageResource(R.drawable.ic_success);
				//首先删除以前的数据
				activity.sp.edit().clear().commit();
				activity.saveLoginInfo("EditLkPasswdSetActivity", activity.strEditLkPasswdSetActivity);			
			}
		} else {
			image.setImageResource(R.drawable.ic_error);
		}
		linearLayout.addView(image);
		toast.setView(linearLayout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
		activity.m_handler.postDelayed(activity.runnable, 2000);
		
	}

}
