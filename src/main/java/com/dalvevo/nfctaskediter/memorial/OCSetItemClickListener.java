/*
 * Item handler for the popup list of EditMMOCSetActivity: it stores the tapped position and the
 * matching string from the activity's list, shows that string in the given text view, then
 * dismisses the popup and nulls it.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import daldenex.android.lib.log.LogUtil;

class OCSetItemClickListener implements AdapterView.OnItemClickListener
{
	final EditMMOCSetActivity activity;
	final TextView textView;

	OCSetItemClickListener(EditMMOCSetActivity editmmocsetactivity, TextView textview)
	{
		activity = editmmocsetactivity;
		textView = textview;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// position indexes activity.list directly, so the popup's rows must follow the order of
		// that list.
		activity.intEditCT = position;
		activity.strEditCT = activity.list.get(position);
		textView.setText(activity.list.get(position));
		LogUtil.info("devtag/nfc", EditMMOCSetActivity.TAG_ASSIST + "strEditCT=" + activity.strEditCT);
		activity.popupWindow.dismiss();
		activity.popupWindow = null;
	}
}
