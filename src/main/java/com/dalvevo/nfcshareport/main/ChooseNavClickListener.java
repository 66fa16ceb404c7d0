/*
 * Click handler that opens one of two NFC write screens, chosen by the mode stored in
 * ChooseActivity.mChooseFrom.
 */
package com.dalvevo.nfcshareport.main;

import android.content.Intent;
import android.view.View;

import com.dalvevo.nfcshareport.nfc.NFC1WriteActivity2;
import com.dalvevo.nfcshareport.nfc.NFC3WriteActivity2;

class ChooseNavClickListener implements View.OnClickListener {

	final ChooseActivity activity;

	ChooseNavClickListener(ChooseActivity activity) {
		this.activity = activity;
		
	}

	public void onClick(View v) {

		// Value 1 opens NFC1WriteActivity2 and 3 opens NFC3WriteActivity2; any other value makes
		// the tap do nothing.
		if (activity.mChooseFrom == 1) {

			Intent intent1 = new Intent(ChooseActivity.mContext,
					NFC1WriteActivity2.class);
			// CLEAR_TOP reuses an instance of the target already in the task by closing the
			// screens above it, instead of stacking another copy.
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			activity.startActivity(intent1);
		} else if (activity.mChooseFrom == 3) {

			Intent intent1 = new Intent(ChooseActivity.mContext,
					NFC3WriteActivity2.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			activity.startActivity(intent1);
		}
	}

}
