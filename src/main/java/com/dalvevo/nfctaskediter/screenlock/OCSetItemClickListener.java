/*
 * Item-click listener for the popup list. It records the chosen position, and the matching string
 * from the activity's list, into the activity. It then shows that string in the given TextView and
 * dismisses the popup.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import daldenex.android.lib.log.LogUtil;

class OCSetItemClickListener implements AdapterView.OnItemClickListener {
	final EditSLOCSetActivity activity;
	final TextView textView;
	
	OCSetItemClickListener(final EditSLOCSetActivity act,final TextView name)
	{
		activity=act;
		textView=name;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		activity.intEditCT=position;
		activity.strEditCT=activity.list.get(position);
		textView.setText(activity.list.get(position));
		LogUtil.debug("applog/nfc", EditSLOCSetActivity.TAG_ASSIST + "strEditCT="+activity.strEditCT);
		activity.popupWindow.dismiss();
		// The field is cleared so that the activity keeps no reference to the closed popup.
		activity.popupWindow = null;			
	}
}
