/*
 * Runs CmdParseService.parseDB2Data for the UID in AppConfig.altKey on the AsyncTask worker thread
 * and ignores the execute arguments; unlike ParseDb1Task it schedules nothing afterwards.
 */
package com.obnonix.nail;

import android.os.AsyncTask;

import com.dalvevo.nfctaskediter.config.AppConfig;

import daldenex.android.lib.log.LogUtil;

class ParseDb2Task extends AsyncTask<String, Integer, Boolean> {
	final CmdParseHandler parser;
	ParseDb2Task(CmdParseHandler parser){
		this.parser = parser;
	}
	protected Boolean runParseDb2(String... args) {
        LogUtil.i("applog/nfc", CmdParseService.TAG_ASSIST + "doInBackground...parseDB2Data" );
        Boolean result = parser.service.parseDB2Data(AppConfig.altKey).booleanValue();
        return result;
    }
    protected void handleResult(Boolean result) {
        super.onPostExecute(result);   
        // A false result is only logged, with no retry or follow-up.
        if(result==false){
        	LogUtil.e("applog/nfc", CmdParseService.TAG_ASSIST + "onPostExecute2 failed" );
        }
    }
    @Override
    protected Boolean doInBackground(String... params) {
    	return runParseDb2(params);
    }  
    @Override  
    protected void onPostExecute(Boolean result) {  
    	handleResult(result);  
    }  
}
