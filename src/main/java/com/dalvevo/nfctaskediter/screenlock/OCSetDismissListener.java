/*
 * Dismiss listener for a popup; whenever the popup closes, it resets the background of the view
 * given at construction to select_pull_down.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.view.View;
import android.widget.PopupWindow;

import com.obnonix.nail.R;

//弹窗关闭时的监听事件
class OCSetDismissListener implements PopupWindow.OnDismissListener {
	final EditSLOCSetActivity activity;
	final View anchorView;
	OCSetDismissListener(final EditSLOCSetActivity act,final View aView)
	{
		activity=act;
		anchorView=aView;
	}
	
	@Override
	public void onDismiss() {
		//恢复下拉的图片背景
		anchorView.setBackgroundResource(R.drawable.select_pull_down);
	}
}
