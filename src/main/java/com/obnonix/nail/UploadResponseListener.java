/*
 * Volley success callback for the uid upload that only logs the response. The raw-typed Listener
 * method casts the response to String and hands it to the typed overload.
 */
package com.obnonix.nail;

import com.android.volley.Response;

import daldenex.android.lib.log.LogUtil;

class UploadResponseListener implements Response.Listener
{
    final NFCReadActivity activity;

    UploadResponseListener(NFCReadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response)
    {
        onResponse((String)response);
    }
    
    public void onResponse(String response)
    {
        LogUtil.warn("appdev/nfc", NFCReadActivity.TAG_ASSIST + "responseListener, response.toString()=" + response.toString());
    }
}
