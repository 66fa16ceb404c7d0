/*
 * JSON response handler for UploadActivity uploads that turns each outcome into a screen state and
 * then closes the page. Progress reaches the activity as messages to its mHandler, while result
 * screens are switched by runnables passed to runOnUiThread. Every failure callback and every
 * onSuccess(JSONObject) outcome, success included, shows an image and posts finishRunnable_fail
 * with a 2000 ms delay. Only onSuccess(String) neither changes the screen nor closes the page.
 */
package com.dalvevo.nfcshareport.main;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import daldenex.android.lib.log.LogUtil;
import android.view.View;

/**
 * 请求响应
 */
class UploadResponseHandler2 extends JsonHttpResponseHandler {
    final UploadActivity activity;

    UploadResponseHandler2(UploadActivity paramContext) {
        this.activity = paramContext;
    }

    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "onFailure,responseString=" + response);
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "onFailure-1,throwable=" + throwable);
        throwable.printStackTrace(System.out);
        // View changes go through runOnUiThread so they run on the main thread whatever thread
        // delivers this callback.
        this.activity.runOnUiThread(new ShowFailureMessageRunnable(this));
        // new Handler() binds to the calling thread's Looper, so this callback must run on a
        // Looper thread; finishRunnable_fail runs there 2000 ms later.
        new Handler().postDelayed(this.activity.finishRunnable_fail, 2000L);
    }

    /**
     * Called when the error body parses as a JSON array; it shows the same failure screen and uses
     * the same delayed finish.
     */
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "onFailure 2=");
        this.activity.runOnUiThread(new ShowFailureMessageRunnableAlt(this));
        new Handler().postDelayed(this.activity.finishRunnable_fail, 2000L);
    }

    /**
     * Called when the error body parses as a JSON object; it shows the same failure screen and
     * uses the same delayed finish.
     */
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "onFailure 3=");
        this.activity.runOnUiThread(new ShowFailureMessageRunnableAlt2(this));
        new Handler().postDelayed(this.activity.finishRunnable_fail, 2000L);
    }

    public void onProgress(int bytesWritten, int totalSize) {
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "onProgress..");
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "bytesWritten=" + bytesWritten + ",totalSize=" + totalSize);
        // A byte count above the total sends message 0 instead of a percentage, for example 5000
        // written of 4096.
        if (bytesWritten > totalSize) {
            this.activity.mHandler.sendEmptyMessage(0);
        } else {
            // If totalSize is 0 and nothing has been written, this is NaN, and the cast turns it
            // into 0.
            double d = 100.0D * (bytesWritten * 1.0D / totalSize);
            // The cast truncates: 1023 of 4096 bytes gives 24.97, which is sent as 24.
            int progress = (int) d;
            LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "progress = " + progress);
            // Message what 1 carries the whole-number percentage in arg1 for mHandler.
            Message msg = new Message();
            msg.arg1 = progress;
            msg.what = 1;
            this.activity.mHandler.sendMessage(msg);
        }
    }

    public void onStart() {
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "onStart..");
        // Views are changed directly here without runOnUiThread, so this callback must arrive on
        // the UI thread.
        this.activity.mTextView.setText("0%");
        this.activity.mTextView.setVisibility(View.VISIBLE);
    }

    /**
     * A plain-text success only logs: no image is shown and no finish is scheduled, so the page
     * stays open.
     */
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        super.onSuccess(statusCode, headers, responseString);
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "onSuccess2,responseString=" + responseString);
    }

    /**
     * success is read as a string and only "true" counts. Any exception, such as a missing key or
     * a null response, shows the failure image and finishes after the same delay.
     */
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        String errors = null;
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "onSuccess1,response=" + response);
        String message = null;
        String success = null;
        String type = null;
        try {
            success = response.getString("success");
            // A reply like {"success":"true","message":"ok"} takes this branch; a boolean true
            // also reads back as "true" through getString.
            if (success.equals("true")) {
                // message is read only for the log lines below, but a missing key throws into the
                // catch and shows the failure image even though success was true.
                message = response.getString("message");
                this.activity.runOnUiThread(new ShowSuccessMessageRunnable(this));
                // The success path also closes the page through finishRunnable_fail, after the
                // same 2000 ms delay.
                new Handler().postDelayed(this.activity.finishRunnable_fail, 2000L);
                type = null;
            } else {
                // When success is not "true", type is required, and its absence throws into the
                // catch.
                type = response.getString("type");
                errors = null;
                message = null;
                // Only these three types read message, and only form_illegal_params reads errors;
                // any other type leaves both null for the log lines.
                if (type.equals("oauth_error")) {
                    message = response.getString("message");
                } else if (type.equals("form_enctype_error")) {
                    message = response.getString("message");
                } else if (type.equals("form_illegal_params")) {
                    message = response.getString("message");
                    errors = response.getString("errors");
                }
                // Whatever the type, the error image is shown and the page closes after 2000 ms.
                this.activity.runOnUiThread(new ShowErrorMessageRunnable(this));
                new Handler().postDelayed(this.activity.finishRunnable_fail, 2000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // ShowFailureMessageRunnable sets the same views as ShowErrorMessageRunnable, so a
            // reply that can't be parsed looks the same on screen as a server error.
            this.activity.runOnUiThread(new ShowFailureMessageRunnable(this));
            new Handler().postDelayed(this.activity.finishRunnable_fail, 2000L);
        }
        // These log lines run after the try, so values read before an exception still appear; for
        // example, success=false with no type logs type=null.
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "success=" + success);
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "type=" + type);
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "message=" + message);
        LogUtil.verbose("nfcshare/nfc", UploadActivity.TAG_ASSIST + "errors=" + errors);
    }
}
