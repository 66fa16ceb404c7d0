/*
 * Checks on a background thread whether the device has an NFC adapter that is switched on. Then,
 * on the UI thread, it shows a dialog if NFC is not available. The dialog's negative button
 * finishes the main activity and its positive button opens system settings. Both buttons use
 * listeners that reach the activity through this task.
 */
package com.obnonix.nail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;

import com.dalvevo.nfctaskediter.ui.NfcDialogBuilder;

class NfcCheckTask extends AsyncTask<Void, Void, Boolean>
{
    final MainActivity activity;

    NfcCheckTask(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * A device without an NFC adapter counts as disabled, so it gets the same dialog as one with
     * NFC turned off.
     */
    @SuppressLint("NewApi")
    protected Boolean isNfcEnabled(Void... params)
    {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());
        Boolean enabled;

        if (adapter != null)
        {
            enabled = adapter.isEnabled();
        } else
        {
            enabled = false;
        }

        return enabled;
    }

    protected void showNfcDialog(Boolean enabled)
    {
        if (!enabled)
        {
            NfcDialogBuilder builder = new NfcDialogBuilder(MainActivity.mContext);
            builder.setMessage(this.activity.getString(R.string.nfc_inquire)).setSecondMessage(this.activity.getString(R.string.nfc_notice)).setNegativeButton(this.activity.getString(R.string.nfc_no), new NfcExitClickListener(this)).setPositiveButton(this.activity.getString(R.string.nfc_yes), new NfcSettingsClickListener(this));
            Dialog dialog = builder.create();
            // Back and outside touches cannot close the dialog, so the user must press one of its
            // two buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
@SuppressLint("NewApi")
    
	@Override
	protected Boolean doInBackground(Void[] params) {
		return isNfcEnabled(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		
		showNfcDialog(result);
	}
}
