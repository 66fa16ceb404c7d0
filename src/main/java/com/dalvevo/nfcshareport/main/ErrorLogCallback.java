/*
 * Result callback that writes whatever object it receives to the error log, prefixed with
 * VcardActivity2.TAG_ASSIST.
 */
package com.dalvevo.nfcshareport.main;

import com.dalvevo.nfcshareport.util.ui.ResultCallback;

import daldenex.android.lib.log.LogUtil;

final class ErrorLogCallback implements ResultCallback {

	@Override
	public void onResult(Object obj) {
		LogUtil.e("devlog/nfc", VcardActivity2.TAG_ASSIST + obj);
	}

}
