/*
 * Shows a centred, icon-only toast on the confirm screen: success when AppConfig.key and
 * strEditCT01 are both non-null, error otherwise. In both cases it posts the activity's runnable
 * to run after 2000 ms. Unlike the background and password listeners, it writes nothing to
 * AlarmActivity.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

class ConfirmClickListener implements View.OnClickListener
{
	final EditALConfirmActivity activity;
	
	ConfirmClickListener (EditALConfirmActivity activity) 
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
		// Only null is checked here, so an empty strEditCT01 still counts as success.
		if (null != AppConfig.key && activity.strEditCT01 != null) 
 	 	{
			LogUtil.debug("demo/nfc", activity.TAG_ASSIST + ",strEditCT01=" + activity.strEditCT01 );
			imageView.setImageResource(R.drawable.ic_success);
 		} 
		else 
		{
			imageView.setImageResource(R.drawable.ic_error);
		}
			
  		linearLayout.addView(imageView);
  		mToast.setView(linearLayout);
  		mToast.setDuration(Toast.LENGTH_SHORT);
  		mToast.show();
		
  		//延时2秒执行
  		activity.m_handler.postDelayed(activity.runnable, 2000);
	 }
}
