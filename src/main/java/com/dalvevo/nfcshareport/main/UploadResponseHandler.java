/*
 * Callback set for a JSON upload made through the loopj async HTTP client, bound to one
 * UploadActivity. onStart resets the percentage label. onProgress turns byte counts into
 * percentage messages for the activity's mHandler. Each failure variant, and every outcome of a
 * JSON-object response, runs a state runnable on the UI thread and then posts finishRunnable_fail
 * to run 2000 ms later. Success is decided by the body's "success" field, not by the HTTP status
 * code.
 */
package com.dalvevo.nfcshareport.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import daldenex.android.lib.log.LogUtil;

class UploadResponseHandler extends JsonHttpResponseHandler{
	final UploadActivity activity;
	
	UploadResponseHandler(UploadActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Failure variant that receives the response body as a string. It logs the body and the
	 * throwable and prints the stack trace before following the shared failure sequence.
	 */
	@Override
    public void onFailure(int statusCode, Header[] headers,
            String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "onFailure,responseString=" + responseString);
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "onFailure-1,throwable=" + throwable);
        throwable.printStackTrace(System.out);
        // The state runnable is queued on the UI thread first, and finishRunnable_fail follows two
        // seconds later. new Handler() binds to the calling thread's Looper, so this callback must
        // run on a thread that has one.
        activity.runOnUiThread(new ShowFailureStateRunnable(this));
        Handler handler = new Handler();
        handler.postDelayed(activity.finishRunnable_fail, 2000);
    }

    /**
     * Failure variant whose body was parsed as a JSON array. It follows the same sequence but
     * shows ShowFailureStateRunnableAlt.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "onFailure 2=");
        activity.runOnUiThread(new ShowFailureStateRunnableAlt(this));
        Handler handler = new Handler();
        handler.postDelayed(activity.finishRunnable_fail, 2000);
    }

    /**
     * Failure variant whose body was parsed as a JSON object. It follows the same sequence with
     * ShowFailureStateRunnableAlt2.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "onFailure 3=");
        activity.runOnUiThread(new ShowFailureStateRunnableAlt2(this));
        Handler handler = new Handler();
        handler.postDelayed(activity.finishRunnable_fail, 2000);
    }

    @Override
    public void onProgress(int arg0, int arg1) {
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "onProgress..");
        // arg0 is the number of bytes written and arg1 is the total size, as this log line labels
        // them.
        LogUtil.log("nfcdev/nfc",activity.TAG_ASSIST + "bytesWritten=" + arg0 + ",totalSize=" + arg1);
        // When the bytes written exceed the total, what 0 is sent, which hides the progress
        // widgets. This also covers a total of -1 or 0 while bytes are being written.
        if (arg0 > arg1) {
            activity.mHandler.sendEmptyMessage(0);
        } else {
            // The division is done in double so a partial upload does not truncate to 0. Example:
            // 512 of 2048 bytes gives 0.25 * 100 = 25. With both values at 0 the quotient is NaN,
            // and the int cast gives 0.
            int progress = (int) ((arg0 * 1.0 / arg1) * 100);
            LogUtil.log("nfcdev/nfc",activity.TAG_ASSIST + "progress = " + progress);
            Message msg = new Message();
            msg.arg1 = progress;
            // what 1 with the percentage in arg1 is the form UploadHandler's case 1 reads.
            msg.what = 1;
            activity.mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onStart() {
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "onStart..");
        // Shows "0%" before any progress arrives. The progress bar's visibility is not changed
        // here.
        activity.mTextView.setText("0%");
        activity.mTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, String arg2) {
        // A plain-text success body is only passed to the superclass and logged. No state runnable
        // or finish is scheduled for it.
        super.onSuccess(arg0, arg1, arg2);
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "onSuccess2,responseString=" + arg2);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "onSuccess1,response=" + response);
        // These are declared outside the try so the log lines at the end can print whatever was
        // read before an exception. Anything not reached stays null.
        String success = null;
        String message = null;
        String type = null;
        String errors = null;
        try {
            // "success" is compared as a string. A missing key throws, and the catch below shows
            // the failure state and schedules the finish.
            success = response.getString("success");
            if (success.equals("true")) {
                // "message" is read only for logging. If it is missing, the read throws into the
                // catch, so even a successful upload then shows the failure state.
                message = response.getString("message");
                activity.runOnUiThread(new ShowSuccessStateRunnable(this));
                Handler handler = new Handler();
                // Both the success and non-success paths post the same finishRunnable_fail after
                // 2000 ms.
                handler.postDelayed(activity.finishRunnable_fail, 2000);
            } else {
                // A type other than the three listed reads no further fields. Example:
                // "form_illegal_params" needs both "message" and "errors", and a missing "errors"
                // ends in the catch.
                type = response.getString("type");
                if (type.equals("oauth_error")) {
                    message = response.getString("message");
                } else if (type.equals("form_enctype_error")) {
                    message = response.getString("message");
                } else if (type.equals("form_illegal_params")) {
                    message = response.getString("message");
                    errors = response.getString("errors");
                }
                // Every non-"true" success value shows ShowSuccessStateRunnableAlt, whatever the
                // type.
                activity.runOnUiThread(new ShowSuccessStateRunnableAlt(this));
                Handler handler = new Handler();
                handler.postDelayed(activity.finishRunnable_fail, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The catch also handles a null response, because the first getString then throws a
            // NullPointerException.
            activity.runOnUiThread(new ShowFailureStateRunnable(this));
            Handler handler = new Handler();
            handler.postDelayed(activity.finishRunnable_fail, 2000);
        }
        // These lines run after the try on every path, so a partial parse still shows which fields
        // were read.
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "success=" + success);
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "type=" + type);
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "message=" + message);
        LogUtil.log("nfcdev/nfc", activity.TAG_ASSIST + "errors=" + errors);
    }
}
