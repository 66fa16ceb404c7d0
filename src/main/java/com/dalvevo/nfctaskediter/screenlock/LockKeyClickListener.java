package com.dalvevo.nfctaskediter.screenlock;

import android.view.View;
import android.widget.TextView;

import com.obnonix.nail.R;

/**
 * Keypad of the screen-lock view: digits add to the entry, clear empties it, OK checks it.
 */
class LockKeyClickListener implements View.OnClickListener {
	final SLLauncherService service;

	LockKeyClickListener(SLLauncherService se) {
		service = se;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.desl_clear) {
			service.pinInput = "";
			service.pinTextView.setText(R.string.ls_set_input2);
		} else if (id == R.id.desl_ok) {
			service.checkPin();
		} else {
			service.pinInput = service.pinInput + ((TextView) v).getText();
			service.pinTextView.setText(service.pinInput.replaceAll(".", "*"));
		}
	}
}
