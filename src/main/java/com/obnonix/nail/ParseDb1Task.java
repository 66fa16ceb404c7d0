/*
 * Runs CmdParseService.parseDB1Data for the UID in AppConfig.altKey on the AsyncTask worker thread
 * and ignores the execute arguments. It reports back on the UI thread, and the parse must return a
 * non-null Boolean because the result is unboxed.
 */
package com.obnonix.nail;

import android.os.AsyncTask;
import android.os.Handler;

import com.dalvevo.nfctaskediter.config.AppConfig;

import daldenex.android.lib.log.LogUtil;

class ParseDb1Task extends AsyncTask<String, Integer, Boolean> {
	final CmdParseHandler parser;
	ParseDb1Task(CmdParseHandler parser){
		super();
		this.parser = parser;
	}
	protected Boolean runParseDb1(String... args) {
        LogUtil.i("applog/nfc", CmdParseService.TAG_ASSIST + "doInBackground...parseDB1Data" );
        return parser.service.parseDB1Data(AppConfig.altKey).booleanValue();
    }
    protected void handleResult(Boolean result) {
        super.onPostExecute(result);   
        if (result) {
            // On success the handler's pendingRunnable runs 500 ms later on the UI thread's
            // Looper; on failure nothing further is scheduled.
            new Handler().postDelayed(parser.pendingRunnable, 500);
        }else{ 
        	LogUtil.e("applog/nfc", CmdParseService.TAG_ASSIST + "onPostExecute1 failed" );
        }
    }
    @Override
    protected Boolean doInBackground(String... params) {
    	return runParseDb1(params);
    }  
    @Override  
    protected void onPostExecute(Boolean result) {  
    	handleResult(result);  
    }  
}
