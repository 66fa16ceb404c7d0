package com.obnonix.nail;

import daldenex.android.lib.log.LogUtil;

class ReadErrorListener implements com.a.a.w {
    final ReadActivity activity;
    ReadErrorListener(ReadActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(com.a.a.ac error) {
        LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "2 errorListener, error=" + error );
    }
}
