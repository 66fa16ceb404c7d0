package com.obnonix.nail;

import daldenex.android.lib.log.LogUtil;

class ReadResponseListener implements com.a.a.x {
    final ReadActivity activity;
    ReadResponseListener(ReadActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(Object response) {
        logResponse((String) response);
    }
    public void logResponse(String response){
    	LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "2 responseListener, response.toString()=" +
        		response.toString() );
    }
}
