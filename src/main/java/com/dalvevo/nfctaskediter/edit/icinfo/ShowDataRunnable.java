/*
 * Passes the card's stored read text to EditICNFCCard2.showData when run.
 */
package com.dalvevo.nfctaskediter.edit.icinfo;

//完成读卡，显示数据
class ShowDataRunnable implements Runnable{
	
	final EditICNFCCard2 card;
	
	ShowDataRunnable(EditICNFCCard2 card)
	{
		this.card=card;
	}
	

	@Override
	public void run() {
		//显示给用户
		card.showData(card.showString);
	}
}
