/*
 * A click listener that holds a settings activity but whose onClick takes no action on the clicked
 * view.
 */
package com.dalvevo.nfctaskediter.history;

import android.view.View;

class HistorySettingClickListener2 implements View.OnClickListener {
	final HistorySettingActivity activity;

	HistorySettingClickListener2(HistorySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
