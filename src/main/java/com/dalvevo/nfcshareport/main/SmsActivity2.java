package com.dalvevo.nfcshareport.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.RecordInserter;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.dalvevo.nfcshareport.util.ui.SingleButtonDialogBuilder;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.ByteArrayOutputStream;

/**
 * Cloud text: up to 2000 bytes of text and six images filled in order, sent to the cloud.
 */
public class SmsActivity2 extends Activity {

	/**
	 * Shown to the user as the word limit in the label under the input.
	 */
	private static final int MAX_COUNT = 2000;

	static final String TAG_ASSIST = "[" + SmsActivity2.class.getSimpleName() + "]";

	Context mContext = null;
	EditText mEditText;
	TextView mTextView;
	RecordInserter dbHelper;
	/**
	 * 1-based slot that the picked image goes into.
	 */
	int sms_image_i = 0;

	private ImageView[] mImageViews = new ImageView[6];
	private CheckBox mCheckBox;
	private Button mButtonSend, mButtonBack;

	private void initClick() {
		mButtonBack.setOnClickListener(new SmsBackListener(this));
		mButtonSend.setOnClickListener(new SmsSendListener(this));
		mCheckBox.setOnCheckedChangeListener(new SmsOnlyOnceListener(this));
		mImageViews[0].setOnClickListener(new SmsImageSlot1Listener(this));
		mImageViews[1].setOnClickListener(new SmsImageSlot2Listener(this));
		mImageViews[2].setOnClickListener(new SmsImageSlot3Listener(this));
		mImageViews[3].setOnClickListener(new SmsImageSlot4Listener(this));
		mImageViews[4].setOnClickListener(new SmsImageSlot5Listener(this));
		mImageViews[5].setOnClickListener(new ShareClickListener(this));
		mEditText.setOnEditorActionListener(new ShareEditorActionListener(this));
		mEditText.addTextChangedListener(new ShareTextWatcher(this));
	}

	private void initUI() {
		mButtonSend = (Button) findViewById(R.id.as2_btn_send);
		mButtonBack = (Button) findViewById(R.id.as2_btn_back);
		mEditText = (EditText) findViewById(R.id.as2_et_input);
		mTextView = (TextView) findViewById(R.id.as2_tv_words_limit);
		mTextView.setText(getString(R.string.words_limit) + " " + MAX_COUNT);
		mCheckBox = (CheckBox) findViewById(R.id.as2_cb_once);
		mImageViews[0] = (ImageView) findViewById(R.id.as2_iv_image1);
		mImageViews[1] = (ImageView) findViewById(R.id.as2_iv_image2);
		mImageViews[2] = (ImageView) findViewById(R.id.as2_iv_image3);
		mImageViews[3] = (ImageView) findViewById(R.id.as2_iv_image4);
		mImageViews[4] = (ImageView) findViewById(R.id.as2_iv_image5);
		mImageViews[5] = (ImageView) findViewById(R.id.as2_iv_image6);
	}

	/**
	 * Offers the gallery for slot sms_image_i.
	 */
	final void showDialog() {
		SingleButtonDialogBuilder builder = new SingleButtonDialogBuilder(mContext);
		builder.setClickListener(new SmsGalleryDialogListener(this));
		Dialog dlg = builder.create();
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(false);
		dlg.show();
	}

	/**
	 * 从相册获取图片
	 */
	final void gallery() {
		Intent gallery = new Intent(Intent.ACTION_PICK);
		gallery.setType("image/*");
		startActivityForResult(gallery, 1);
	}

	private void crop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}

	/**
	 * The save runs on a new thread, so the database write stays off the UI thread.
	 */
	final void start_db_write() {
		new Thread(new ShareSaveRunnable(this)).start();
	}

	/**
	 * 启动发送文件
	 */
	final void start_upload() {
		Intent intent = new Intent(mContext, UploadActivity.class);
		intent.putExtra("upload_from", "sms");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mContext.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (data != null) {
				crop(data.getData());
			}
		} else if (requestCode == 2) {
			if (data != null && sms_image_i >= 1 && sms_image_i <= 6) {
				Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
				if (bitmap != null) {
					int i = sms_image_i - 1;
					CommonUtils.saveImageToSdCard(this, mContext, bitmap, AppSettings.sampleImagePaths[i]);
					ByteArrayOutputStream o = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
					AppSettings.imageBlocks[i] = o.toByteArray();
					mImageViews[i].setImageBitmap(bitmap);
					LogUtil.debug("applog/nfc", TAG_ASSIST + "image " + sms_image_i + " set");
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_sms2);
		LogUtil.info("applog/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;
		// Starts from empty slots and an unticked box: drops what an earlier share left.
		AppSettings.selectedIndex = 0;
		for (int i = 0; i < 6; i++) {
			AppSettings.imageBlocks[i] = null;
			CommonUtils.deleteSdCardFile(AppSettings.sampleImagePaths[i]);
		}
		dbHelper = new RecordInserter();

		initUI();
		initClick();
	}
}
