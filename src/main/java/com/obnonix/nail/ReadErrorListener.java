/*
 * Volley error callback for ReadActivity uploads; it only logs the VolleyError at debug level and
 * changes no state.
 */
package com.obnonix.nail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import daldenex.android.lib.log.LogUtil;

class ReadErrorListener implements Response.ErrorListener {
    final ReadActivity activity;
    ReadErrorListener(ReadActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "2 errorListener, error=" + error );
    }
}
