/*
 * Save handler for the repeat-set screen. It checks the activity's state, commits the pending day
 * selection and writes the result into slot 2 of AlarmActivity and its shared mAlProfile: check
 * flag, button text, repeat flag, save code and display text. The branch taken depends on
 * intALRepeatSetActivity, where 0 and 1 are fixed repeat modes and 2 is a custom day set. Every
 * path, success or failure, ends by showing an icon-only toast and posting the activity's
 * runnable, so that runnable is scheduled whatever the outcome.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.edit.AlarmActivity;
import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

/**
 * save点击事件
 *
 */
class RepeatSaveClickListener implements OnClickListener
{
	final EditALRepeatSetActivity activity;

	RepeatSaveClickListener(EditALRepeatSetActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The toast carries no text. Its view is a layout holding one image, set below to
		// ic_success or ic_error, and it is shown centred on screen.
		Toast toast = new Toast(activity.mContext);
		toast.setGravity(Gravity.CENTER, 0, 0);
		ImageView imageView = new ImageView(activity.mContext);
		LinearLayout layout = new LinearLayout(activity.mContext);
		// A null AppConfig.key or a null display text skips the switch entirely. The repeat is
		// switched off in slot 2 and in the profile, only the error icon is shown, and no save
		// code is written.
		if ((AppConfig.key == null) || (activity.strALRepeatSetActivityShow == null)) {
			imageView.setImageResource(R.drawable.ic_error);
			AlarmActivity.setAlCheckFlag(2, false);
			AlarmActivity.setBtnAftercheck(2, null);
			AlarmActivity.mAlProfile.setRepeatFlag(false);
			
		} else {
			LogUtil.debug("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + ",strEditCT01=" + activity.strALRepeatSetActivityShow);
			// Save codes take the form "<mode>:<day code>". Case 0 uses mode 1, case 1 and an
			// all-days custom set use mode 2, and any other custom set uses mode 3.
			switch (activity.intALRepeatSetActivity) {
			case 0: {// 重复TIME次
				activity.doOneTimes();
				// Commits the pending checkbox selection into mDaysOfWeek before getCode is read.
				// This way the stored day code reflects the boxes as they stand now, not the
				// previously committed set.
				activity.mDaysOfWeek.copyFrom(activity.mNewDaysOfWeek);
				AlarmActivity.setBtnAftercheck(2, activity.strALRepeatSetActivityShow);
				AlarmActivity.setAlCheckFlag(2, true);
				AlarmActivity.mAlProfile.setRepeatFlag(true);
			
				imageView.setImageResource(R.drawable.ic_success);
				AlarmActivity.setAlCheckFlag(2, true);
				int day = activity.mDaysOfWeek.getCode();
				LogUtil.info("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "0,day=" + day);
				activity.strALRepeatSetActivitySave = String.valueOf(1) + ":"
						+ String.valueOf(day);
				AlarmActivity.mAlProfile.setRepeatFlag(true);
				AlarmActivity.mAlProfile.setRepeatSave(activity.strALRepeatSetActivitySave);//repeat
				AlarmActivity.mAlProfile.setRepeatShow(activity.strALRepeatSetActivityShow);
				LogUtil.info("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST
						+ "0,Save=" + activity.strALRepeatSetActivitySave);
				break;
			}
			case 1: {// 每周TIME
				activity.doWeekTimes();
				activity.mDaysOfWeek.copyFrom(activity.mNewDaysOfWeek);
				AlarmActivity.setBtnAftercheck(2, activity.strALRepeatSetActivityShow);
				AlarmActivity.setAlCheckFlag(2, true);
				AlarmActivity.mAlProfile.setRepeatFlag(true);
			
				imageView.setImageResource(R.drawable.ic_success);
				AlarmActivity.setAlCheckFlag(2, true);
				int day = activity.mDaysOfWeek.getCode();
				LogUtil.info("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "1,day=" + day);
				activity.strALRepeatSetActivitySave = String.valueOf(2) + ":"
						+ String.valueOf(day);
				AlarmActivity.mAlProfile.setRepeatFlag(true);
				AlarmActivity.mAlProfile.setRepeatSave(activity.strALRepeatSetActivitySave);
				AlarmActivity.mAlProfile.setRepeatShow(activity.strALRepeatSetActivityShow);
				LogUtil.info("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "1,Save=" + activity.strALRepeatSetActivitySave);
				break;
			}
			case 2: {// 自定义日期
				activity.mDaysOfWeek.copyFrom(activity.mNewDaysOfWeek);
				String strTemp = activity.mDaysOfWeek.toDisplayString(activity.mContext, true);
				LogUtil.debug("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "mDaysOfWeek=" + strTemp);
				// The custom case classifies the selection by comparing its display text with the
				// never and every_day strings. It therefore relies on toDisplayString returning
				// exactly those resource texts for no days and for all days.
				if(activity.getString(R.string.never).equals(strTemp)){// 全部没有选择	
					LogUtil.error("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "全部没有选择:" + activity.getString(R.string.never));
					imageView.setImageResource(R.drawable.ic_error);
					AlarmActivity.setAlCheckFlag(2, false);
					AlarmActivity.setBtnAftercheck(2, null);
					AlarmActivity.mAlProfile.setRepeatFlag(false);
					// With no day chosen, the profile gets the never text for display but no new
					// save code; whatever save value it held is left as it was.
					AlarmActivity.mAlProfile.setRepeatShow(activity.getString(R.string.never));
				}
				else if(activity.getString(R.string.every_day).equals(strTemp)){// 全部选择	
					LogUtil.info("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "全部选择!");
					// An all-days set puts the edit_al_tips32 text on the button, while the
					// profile's display text keeps strTemp. Its code is saved under mode 2, the
					// same mode case 1 uses.
					String strTempEveryDay = activity.getString(R.string.edit_al_tips32);	
					AlarmActivity.setBtnAftercheck(2, strTempEveryDay);
					AlarmActivity.setAlCheckFlag(2, true);
					AlarmActivity.mAlProfile.setRepeatFlag(true);
				
					imageView.setImageResource(R.drawable.ic_success);
					AlarmActivity.setAlCheckFlag(2, true);
					int day = activity.mDaysOfWeek.getCode();
					LogUtil.info("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "2,day=" + day);
					activity.strALRepeatSetActivitySave = String.valueOf(2) + ":"
							+ String.valueOf(day);
					AlarmActivity.mAlProfile.setRepeatFlag(true);
					AlarmActivity.mAlProfile.setRepeatSave(activity.strALRepeatSetActivitySave);
					AlarmActivity.mAlProfile.setRepeatShow(strTemp);
					LogUtil.info("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "2,Save=" + activity.strALRepeatSetActivitySave);
				}
				else {// 其他
					AlarmActivity.setAlCheckFlag(2, true);
					AlarmActivity.setBtnAftercheck(2, strTemp);
					AlarmActivity.mAlProfile.setRepeatFlag(true);
				
					imageView.setImageResource(R.drawable.ic_success);
					AlarmActivity.setAlCheckFlag(2, true);
					int day = activity.mDaysOfWeek.getCode();
					LogUtil.info("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "3,day=" + day);
					// Any partial custom set is saved under mode 3, for example "3:" followed by
					// its day code.
					activity.strALRepeatSetActivitySave = String.valueOf(3) + ":"
							+ String.valueOf(day);
					AlarmActivity.mAlProfile.setRepeatFlag(true);
					AlarmActivity.mAlProfile.setRepeatSave(activity.strALRepeatSetActivitySave);
					AlarmActivity.mAlProfile.setRepeatShow(strTemp);
					LogUtil.info("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "2,Save=" + activity.strALRepeatSetActivitySave);
				}
				break;
			}
			// Any other intALRepeatSetActivity value is treated as an error: repeat off, no save
			// code, error icon.
			default: {
				LogUtil.error("appdev/nfc", EditALRepeatSetActivity.TAG_ASSIST + "default error");
				imageView.setImageResource(R.drawable.ic_error);
				AlarmActivity.setAlCheckFlag(2, false);
				AlarmActivity.setBtnAftercheck(2, null);
				AlarmActivity.mAlProfile.setRepeatFlag(false);
				break;
			}
			}
		}

		layout.addView(imageView);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
		// Posted 2000 ms after the toast is shown, on every path; what follows is up to the
		// activity's runnable.
		activity.m_handler.postDelayed(activity.runnable, 2000);
	}
}
