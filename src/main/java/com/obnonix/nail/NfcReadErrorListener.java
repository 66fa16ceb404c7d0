/*
 * Volley error callback for NFCReadActivity uploads; it only logs the VolleyError at debug level
 * and changes no state, so a failed upload is not retried here.
 */
package com.obnonix.nail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import daldenex.android.lib.log.LogUtil;

class NfcReadErrorListener implements Response.ErrorListener {
    final NFCReadActivity activity;
    NfcReadErrorListener(NFCReadActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.d("applog/nfc", NFCReadActivity.TAG_ASSIST + "errorListener, error=" + error );
    }
}
