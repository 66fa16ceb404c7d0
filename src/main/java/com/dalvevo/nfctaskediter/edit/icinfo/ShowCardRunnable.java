/*
 * Hides the success image on EditICNFCCard and opens EditICNFCCardShow with flag "1" and the
 * card's read text, so the data is rendered there.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

import android.view.View;

import org.apache.http.message.BasicNameValuePair;

import daldenex.android.lib.log.ActivityUtil;

class ShowCardRunnable implements Runnable{
	
	final EditICNFCCard card;
	
	ShowCardRunnable(EditICNFCCard card)
	{
		this.card=card;
	}


	@Override
	public void run() {
		card.sucImageView.setVisibility(View.GONE);
		BasicNameValuePair flag1 = new BasicNameValuePair("flag", "1");
		BasicNameValuePair flag2 = new BasicNameValuePair("showString", card.showString);
		ActivityUtil.startActivity(card, EditICNFCCardShow.class, true, flag1,flag2);
	}
}
