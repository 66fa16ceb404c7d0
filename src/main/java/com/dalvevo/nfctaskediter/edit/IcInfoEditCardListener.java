/*
 * Edit card click on the IC info screen: opens EditICNFCCard, sending "edit_to" = "ICInfoActivity"
 * so the editor gets its caller's name.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

import com.dalvevo.nfctaskediter.edit.icinfo.EditICNFCCard;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class IcInfoEditCardListener implements View.OnClickListener {
	final ICInfoActivity iciact;

	IcInfoEditCardListener(ICInfoActivity iciact) {
		this.iciact = iciact;
	}
	
	@Override
	public void onClick(View v) {
		/*click event on edit card*/
		BasicNameValuePair l2neic4data = new BasicNameValuePair("edit_to","ICInfoActivity");	
		// No card data is passed from here; the pair array holds only the caller's name.
		ActivityUtil.startActivity(iciact, EditICNFCCard.class, true,
				new BasicNameValuePair[] { l2neic4data });
	}
}
