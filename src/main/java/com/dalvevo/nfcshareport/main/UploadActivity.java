package com.dalvevo.nfcshareport.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.loopj.android.http.RequestParams;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Uploads the vCard ("vcard") or the cloud text ("sms") named by the upload_from extra, shows the
 * progress, then the success or failure image, and closes 2 seconds later.
 */
public class UploadActivity extends Activity {

	static final String TAG_ASSIST = "[" + UploadActivity.class.getSimpleName() + "]";

	ProgressBar progressbar;
	TextView mTextView;
	ImageView sucImageView;
	ImageView falImageView;
	private Button mButtonBack;

	Handler mHandler = new UploadHandler(this);

	Runnable finishRunnable_suc = new FinishUploadRunnableAlt(this);

	Runnable finishRunnable_fail = new FinishUploadRunnable(this);

	/**
	 * A missing file is logged and left out of the request.
	 */
	private void putFile(RequestParams params, String key, String path) {
		try {
			params.put(key, new File(path));
		} catch (FileNotFoundException e) {
			LogUtil.e("nfcshare/nfc", TAG_ASSIST + "no file " + path);
		}
	}

	private void upload_vcard() {
		RequestParams params = new RequestParams(VcardUploadRunnable.vcardFields());
		putFile(params, "file", "/sdcard/vcard_image.png");
		UploadClient.postVcard("", params, new UploadResponseHandler(this));
	}

	private void upload_sms() {
		RequestParams params = new RequestParams();
		params.put("deviceUID", AppSettings.deviceName);
		params.put("rand", AppSettings.nameLabel);
		params.put("shareUrl", AppSettings.imagePath);
		params.put("shareText", AppSettings.title);
		params.put("onlyOnce", String.valueOf(AppSettings.selectedIndex));
		for (int i = 0; i < 6; i++) {
			putFile(params, "file" + (i + 1), AppSettings.sampleImagePaths[i]);
		}
		UploadClient.postText("", params, new UploadResponseHandler2(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_upload);

		progressbar = (ProgressBar) findViewById(R.id.au_progressbar);
		mTextView = (TextView) findViewById(R.id.au_tv_progress);
		sucImageView = (ImageView) findViewById(R.id.au_success);
		falImageView = (ImageView) findViewById(R.id.au_failed);
		mButtonBack = (Button) findViewById(R.id.au_btn_back);
		mButtonBack.setOnClickListener(new UploadBackListener(this));

		String upload_from = getIntent().getStringExtra("upload_from");
		LogUtil.d("nfcshare/nfc", TAG_ASSIST + "upload_from=" + upload_from);
		if ("vcard".equals(upload_from)) {
			upload_vcard();
		} else if ("sms".equals(upload_from)) {
			upload_sms();
		}
	}
}
