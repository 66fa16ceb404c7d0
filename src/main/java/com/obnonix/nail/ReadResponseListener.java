/*
 * Volley success callback for ReadActivity uploads; it only logs the response body.
 */
package com.obnonix.nail;

import com.android.volley.Response;

import daldenex.android.lib.log.LogUtil;

class ReadResponseListener implements Response.Listener {
    final ReadActivity activity;
    ReadResponseListener(ReadActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(Object response) {
        // The cast works only when the request delivers a String, as a StringRequest does; any
        // other type throws ClassCastException.
        logResponse((String) response);
    }
    public void logResponse(String response){
    	LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "2 responseListener, response.toString()=" +
        		response.toString() );
    }
}
