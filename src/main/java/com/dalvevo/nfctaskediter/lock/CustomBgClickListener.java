/*
 * Handles a tap on the custom-background option: it hides the background list, shows the text
 * view, sets the media name to a fixed string resource, clears the media string and marks the
 * custom choice as selected.
 */
package com.dalvevo.nfctaskediter.lock;

import android.view.View;

import com.obnonix.nail.R;

/**
 * @功能描述 自定义背景设置界面的点击事件
 */
class CustomBgClickListener implements View.OnClickListener {

	final EditLkBgSetActivity activity;

	CustomBgClickListener(EditLkBgSetActivity editlockbgsetactivity) {
		activity = editlockbgsetactivity;
	}

	@Override
	public void onClick(View v) {
		activity.llBgLayout.setVisibility(View.GONE);
		activity.mTextView.setVisibility(View.VISIBLE);
		activity.mediaName = activity.getString(R.string.edit_al_tips61);
		activity.mediaSring = null;
		activity.bCheckCustom = true;
	}
}
