/*
 * Volley string request that sends the tag UID from AppConfig.altKey, set by ReadTagUidTask, as
 * form parameters, together with the app key, the token and the local IP. ReadActivity supplies
 * the method, URL and listeners.
 */
package com.obnonix.nail;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dalvevo.nfctaskediter.config.AppConfig;

import daldenex.android.lib.NetUtil;
import daldenex.android.lib.log.LogUtil;

class ReadUploadRequest extends StringRequest {
    final ReadActivity activity;
    ReadUploadRequest(ReadActivity activity, int method, String url,
            Response.Listener responseListener, Response.ErrorListener errorListener){
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }    
    @Override
    protected Map getParams() {
        // Volley calls this when it builds a POST or PUT body. NetUtil.getIpAddress is called a
        // second time for the log, and altKey must be non-null because its length is logged.
        Map map = new HashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("token", "YOUR_TOKEN");
        map.put("deviceUID", AppConfig.altKey);
        map.put("ip", NetUtil.getIpAddress(true));
        LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "upload appKey=YOUR_APP_KEY" );
        LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "upload token=***" );
        LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "upload deviceUID=" + AppConfig.altKey + ",size=" + AppConfig.altKey.length()  );
        LogUtil.d("applog/nfc", ReadActivity.TAG_ASSIST + "upload ip=" + NetUtil.getIpAddress(true) );
        return map;
    }
}
