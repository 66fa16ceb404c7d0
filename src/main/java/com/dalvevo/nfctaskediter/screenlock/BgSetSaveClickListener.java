/*
 * Handles the save button of the background settings screen in one of two ways, chosen by the
 * activity's bCheckCustom flag. With the flag set, it calls the photo-file delete helper, clears
 * the preferences, saves null background info and goes back at once. Otherwise it shows a centered
 * toast with a success or error icon, and it schedules work on handlers. Both paths parse the
 * activity's text into AppConfig.scale and ignore unparsable input.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.util.ImageFileUtil;
import daldenex.android.lib.log.LogUtil;
import com.obnonix.nail.R;

class BgSetSaveClickListener implements View.OnClickListener {
	final EditSLBgSetActivity activity;
	BgSetSaveClickListener(final EditSLBgSetActivity act)
	{
		activity=act;
	}
	@Override
	public void onClick(View v) {
		if(true== activity.bCheckCustom)
		{
			LogUtil.debug("applog/nfc", EditSLBgSetActivity.TAG_ASSIST +"默认壁纸...");
			ImageFileUtil.deletePhotoFile(AppConfig.prefix,"EditSLBgSet");
			// commit() writes the clear synchronously, so it is done before saveBgInfo runs.
			activity.sp.edit().clear().commit();
			activity.saveBgInfo(null);
			//设置透明度
			if(!TextUtils.isEmpty(activity.strEditText))
			{
				// Empty or non-numeric text, such as ".", leaves AppConfig.scale unchanged.
				try {
					AppConfig.scale=Float.valueOf(activity.strEditText);
				} catch (NumberFormatException e) {
				}
			}
			LogUtil.debug("applog/nfc", EditSLBgSetActivity.TAG_ASSIST+" MyConstant.SL_Alaph="+AppConfig.scale);
			activity.onBackPressed();
		}
		else 
		{
			Toast toast=new Toast(activity.mContext);
			toast.setGravity(Gravity.CENTER, 0, 0);
			ImageView image=new ImageView(activity.mContext);
			LinearLayout linearLayout=new LinearLayout(activity.mContext);
			// All three of AppConfig.key, mediaSring and mediaName must be non-null to get the
			// success icon; a null in any one shows the error icon and skips the delayed image
			// write.
			if ((null != AppConfig.key) &&(null!=activity.mediaSring)&&(null != activity.mediaName)) {
				LogUtil.debug("applog/nfc", EditSLBgSetActivity.TAG_ASSIST+",mediaSring="+activity.mediaSring+",bCheckCustom="+activity.bCheckCustom);
				image.setImageResource(R.drawable.ic_success);
				// The image write is deferred 100 ms on a new Handler bound to the calling
				// thread's looper, so it runs only after this click handler has returned.
				new Handler().postDelayed(activity.writeImgRunnable, 100);
			} else {
				image.setImageResource(R.drawable.ic_error);
			}
			//设置透明度
			if(!TextUtils.isEmpty(activity.strEditText))
			{
				try {
					// Example: the text "0.5" sets scale to 0.5f, while "abc" throws and leaves
					// scale as it was.
					AppConfig.scale=Float.valueOf(activity.strEditText);
				} catch (NumberFormatException e) {
				}
			}
			LogUtil.debug("applog/nfc", EditSLBgSetActivity.TAG_ASSIST+" MyConstant.SL_Alaph="+AppConfig.scale);
			linearLayout.addView(image);
			toast.setView(linearLayout);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
			
			// The activity's runnable is posted 2000 ms later on both success and error, after the
			// toast is shown.
			activity.m_handler.postDelayed(activity.runnable, 2000);
		}
	}

}
