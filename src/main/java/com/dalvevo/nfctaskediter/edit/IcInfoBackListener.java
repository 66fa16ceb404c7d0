/*
 * Back button on the IC info screen; routes the click to ICInfoActivity.onBackPressed.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

/*click event on back btn*/
class IcInfoBackListener implements View.OnClickListener {
	final ICInfoActivity iciact;

	IcInfoBackListener(ICInfoActivity iciact) {
		this.iciact = iciact;
	}

	@Override
	public void onClick(View v) {
		iciact.onBackPressed();
	}
}
