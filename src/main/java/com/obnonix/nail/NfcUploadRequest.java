/*
 * Volley string request that sends the device identifier from AppConfig.key as form parameters,
 * together with the app key, the token and the local IP. NFCReadActivity supplies the method, URL
 * and listeners.
 */
package com.obnonix.nail;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dalvevo.nfctaskediter.config.AppConfig;

import daldenex.android.lib.NetUtil;
import daldenex.android.lib.log.LogUtil;

class NfcUploadRequest extends StringRequest {
    final NFCReadActivity activity;
    NfcUploadRequest(NFCReadActivity activity,int method, String url,
            Response.Listener responseListener, Response.ErrorListener errorListener){
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }    
    @Override
    protected Map getParams() {
        Map map = new HashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("token", "YOUR_TOKEN");
        map.put("deviceUID", AppConfig.key);
        map.put("ip", NetUtil.getIpAddress(true));
        LogUtil.d("applog/nfc", NFCReadActivity.TAG_ASSIST + "upload appKey=YOUR_APP_KEY" );
        LogUtil.d("applog/nfc", NFCReadActivity.TAG_ASSIST + "upload token=***" );
        LogUtil.d("applog/nfc", NFCReadActivity.TAG_ASSIST + "upload deviceUID=" + AppConfig.key + ",size=" + AppConfig.key.length()  );
        LogUtil.d("applog/nfc", NFCReadActivity.TAG_ASSIST + "upload ip=" + NetUtil.getIpAddress(true) );
        return map;
    }
}
