/*
 * On each click, copies the state of mCheckBox1 into index 0 of mNewDaysOfWeek, which is the only
 * entry this listener changes. It logs the checkbox state and the whole list.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;

import daldenex.android.lib.log.LogUtil;

//多选框处理
class RepeatCheckClickListener implements View.OnClickListener
{
	final EditALRepeatSetActivity activity;
	
	RepeatCheckClickListener (EditALRepeatSetActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		LogUtil.debug("demo/nfc", activity.TAG_ASSIST + "check=" + activity.mCheckBox1.isChecked());
		activity.mNewDaysOfWeek.set(0, activity.mCheckBox1.isChecked());
			
		LogUtil.debug("demo/nfc", activity.TAG_ASSIST + "mNewDaysOfWeek=" + activity.mNewDaysOfWeek.toString());
	}
}
