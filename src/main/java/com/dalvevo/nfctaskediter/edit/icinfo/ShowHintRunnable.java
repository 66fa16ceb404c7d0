/*
 * Calls EditICNFCCard2.showData with null instead of the stored read text.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

//未完成读卡，显示提示
class ShowHintRunnable implements Runnable{
	
	final EditICNFCCard2 card;
	
	ShowHintRunnable(EditICNFCCard2 card)
	{
		this.card=card;
	}
	

	@Override
	public void run() {
		//显示提示给用户
		card.showData(null);
		
	}
}
