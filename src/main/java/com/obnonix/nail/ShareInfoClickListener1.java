/*
 * Click handler that sends any click to MainActivity's share-info function, whichever view was
 * clicked.
 */
package com.obnonix.nail;

import android.view.View;

class ShareInfoClickListener1 implements View.OnClickListener {
	final MainActivity activity;

	ShareInfoClickListener1(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.MainActivityShareInfoFunction();
	}
}
