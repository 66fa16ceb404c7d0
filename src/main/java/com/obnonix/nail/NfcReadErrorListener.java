package com.obnonix.nail;

import daldenex.android.lib.log.LogUtil;

class NfcReadErrorListener implements com.a.a.w {
    final NFCReadActivity activity;
    NfcReadErrorListener(NFCReadActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(com.a.a.ac error) {
        LogUtil.d("applog/nfc", NFCReadActivity.TAG_ASSIST + "errorListener, error=" + error );
    }
}
