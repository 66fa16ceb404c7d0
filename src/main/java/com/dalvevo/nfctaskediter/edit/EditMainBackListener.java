/*
 * Back button on the edit main screen; the click goes through the activity's onBackPressed, the
 * same path the back key takes.
 */
package com.dalvevo.nfctaskediter.edit;

import android.view.View;

/*click event on back btn*/
class EditMainBackListener implements View.OnClickListener {
	final EditMainActivity emta;

	EditMainBackListener(EditMainActivity emta) {
		this.emta = emta;
		}
	
	@Override
	public void onClick(View v) {
		emta.onBackPressed();			
	}
}
