/*
 * Toggles the tip row of ContextualActivity entirely in place and opens no other screen: both
 * paths update the shared static button and mCtProfile together.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.obnonix.nail.R;

import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mCtProfile;
import static com.dalvevo.nfctaskediter.edit.ContextualActivity.mLibImgBtnView4;

class TipToggleListener implements View.OnClickListener {

	
	final ContextualActivity activity;

	TipToggleListener(ContextualActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(mLibImgBtnView4.isCBCheck()) {
			mLibImgBtnView4.setCBCheck(false);
			mLibImgBtnView4.setText(new String[]{activity.getString(R.string.edit_ct_name04), null});
			mCtProfile.setTipEnabled(false);	
			// The tip value is kept as a string, "0" when off and "1" when on, next to the boolean
			// flag.
			mCtProfile.setTipValue("0");
		} else {
			mLibImgBtnView4.setCBCheck(true);
			// Only this row sets a second text entry itself when checked, since no editor screen
			// is opened to fill it.
			mLibImgBtnView4.setText(new String[]{activity.getString(R.string.edit_ct_name04), activity.getString(R.string.edit_ct_tip_04)});
			mCtProfile.setTipEnabled(true);
			mCtProfile.setTipValue("1");
		}		
	}
}
