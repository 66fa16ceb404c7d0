/*
 * Handles a choice from the repeat popup list. It clears alarm state through clearAlam, records
 * the position and its label in the activity, shows the label in the given TextView, shows or
 * hides the day checkboxes, then dismisses the popup and drops the reference.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import daldenex.android.lib.log.LogUtil;

//子界面处理...
class RepeatItemClickListener implements AdapterView.OnItemClickListener
{
	final EditALRepeatSetActivity activity;
	final TextView textView;
	
	RepeatItemClickListener (EditALRepeatSetActivity activity, TextView textView) 
	{
		this.activity = activity;
		this.textView = textView;
	} 
			
			
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		//重复
		activity.clearAlam();
				
		activity.intALRepeatSetActivity = position;
		activity.strALRepeatSetActivityShow = activity.list.get(position);
		textView.setText(activity.list.get(position));//将选择的内容显示出来
		LogUtil.debug("demo/nfc", activity.TAG_ASSIST + "strALRepeatSetActivityShow=" + activity.strALRepeatSetActivityShow + ",arg2=" + position);
			
		// Position 2 shows the checkbox row, and positions 0 and 1 hide it; any other position
		// leaves its visibility as it was.
		if( activity.intALRepeatSetActivity == 2)
		 	activity.llCheckBox.setVisibility(View.VISIBLE);
		else if( activity.intALRepeatSetActivity == 1 )
			activity.llCheckBox.setVisibility(View.GONE);
		else if( activity.intALRepeatSetActivity ==0 )
			activity.llCheckBox.setVisibility(View.GONE);
				
		activity.popupWindow.dismiss();//让popup 消失
		activity.popupWindow = null;   //应该置空
	}
}
