package com.obnonix.nail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;

import java.math.BigInteger;

import daldenex.android.lib.image.VolleyManager;
import daldenex.android.lib.log.LogUtil;

/**
 * Opened by the system for a tag that carries the app's URI (a tag bound before). ReadTagUidTask
 * keeps its UID as AppConfig.altKey, then FinishAfterReadRunnable runs the task saved for it.
 */
public class ReadActivity extends Activity
{
	static final String TAG_ASSIST = "[" + ReadActivity.class.getSimpleName() + "]";
	Context mContext = null;
	Runnable finishRunnable_suc = new FinishAfterReadRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_read);
		mContext = this;
		Intent intent = getIntent();
		LogUtil.debug("applog/nfc", TAG_ASSIST + "into onCreate, action=" + intent.getAction());
		new ReadTagUidTask(this, intent).execute(intent);
	}

	/**
	 * Posts AppConfig.altKey to the UID upload address held in the string nail_uid_upload_url.
	 */
	void uploadUidByVolley()
	{
		String url = getString(R.string.nail_uid_upload_url);
		LogUtil.debug("applog/nfc", TAG_ASSIST + "upload url=" + url);
		VolleyManager.getInstance(getApplicationContext()).addToRequestQueue(
				new ReadUploadRequest(this, Request.Method.POST, url,
						new ReadResponseListener(this), new ReadErrorListener(this)),
				TAG_ASSIST);
	}

	/**
	 * Two hex digits per byte, leading zero bytes kept: {0x00, 0x1F} gives "001F".
	 */
	static String bin2hex(byte[] data)
	{
		return String.format("%0" + (data.length * 2) + "X", new BigInteger(1, data));
	}
}
