/*
 * Hides the failure image and shows the progress bar on an EditICNFCCard; it touches views, so it
 * must run on the UI thread.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

import android.view.View;

class ShowProgressRunnable implements Runnable{
	
	final EditICNFCCard card;
	
	ShowProgressRunnable(EditICNFCCard card)
	{
		this.card=card;
	}


	@Override
	public void run() {
		card.falImageView.setVisibility(View.GONE);
		card.progressbar.setVisibility(View.VISIBLE);
	}
}
