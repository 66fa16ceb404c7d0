/*
 * Shows an editable list of card fields whose labels come from AppSettings in English or Chinese
 * (by AppConfig.token) and whose values live in the shared AppSettings.fieldValues array.
 * actionMyAlertDialog handles a tapped field: position 0 leads to picking an image, while other
 * positions open a text dialog whose length limit is stored in AppSettings.lastShareType. An image
 * picked from the gallery (request 1) has its file name recorded and is sent to a crop screen
 * (request 2). The cropped bitmap is shrunk toward 120 KB, written to the SD card and kept in
 * AppSettings.imageBytes. onCreate wipes the previous image and values before the list is built.
 */
package com.dalvevo.nfcshareport.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvevo.nfcshareport.adapter.ContactListAdapter;
import com.dalvevo.nfcshareport.adapter.ContactViewHolder;
import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.RecordInserter;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.dalvevo.nfcshareport.util.HttpUploader;
import com.dalvevo.nfcshareport.util.ui.SingleButtonDialogBuilder;
import com.dalvevo.nfcshareport.util.ui.TwoButtonDialogBuilder;
import com.dalvevo.nfcshareport.util.ui.UploadProgressDialog;
import com.dalvevo.nfctaskediter.config.AppConfig;
import daldenex.android.lib.log.LogUtil;

import com.obnonix.nail.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VcardActivity2 extends Activity {
	/**
	 * Bracketed class name used as a prefix on every log message from this class.
	 */
	static final String TAG_ASSIST = "[" + VcardActivity2.class.getSimpleName() + "]";

	private ListView mListView;
	private Button mButtonBack, mButtonWrtie;

	RecordInserter dbHelper;
	/**
	 * Static so the static upload methods can start activities and dialogs; it is only set in
	 * onCreate, so those methods need an instance to have been created first.
	 */
	static Context mContext = null;

	/**
	 * Backing list handed to the adapter; updateListView refills this same object instead of
	 * replacing it, so the adapter keeps seeing the current rows.
	 */
	ArrayList mData;
	private ArrayList preSummary;
	ContactListAdapter mAdapter;
	private Bitmap bitmap = null;

	/**
	 * Holder and position of the last tapped field; onActivityResult uses the position to decide
	 * which value receives the picked image's file name.
	 */
	ContactViewHolder actionMyAlertDialog_holder;
	int actionMyAlertDialog_position;
	private DialogInterface.OnKeyListener onKeyListener = new VcardKeyListener(this);

	/**
	 * 点击名片列表项dialog UI初始化<br>
	 * 
	 * @param holder
	 *            列表项ViewHolder
	 * @param position
	 *            列表项position
	 */
	final void actionMyAlertDialog(ContactViewHolder holder, int position) {
		// Stored before the switch so the image branch, which returns early, still records which
		// field started the pick.
		this.actionMyAlertDialog_holder = holder;
		this.actionMyAlertDialog_position = position;
		String title = "";
		// Each position sets the input cap shown in the dialog, e.g. position 5 allows 20
		// characters and position 15 allows 520. Position 0 opens the image chooser instead of a
		// dialog, and positions past 15 do nothing.
		switch (position) {
		case 0:
			title = getString(R.string.name_1);
			image_cut();
			return;

		case 1:
			AppSettings.lastShareType = 30;
			title = getString(R.string.name_2);
			break;
		case 2:
			AppSettings.lastShareType = 100;
			title = getString(R.string.name_3);
			break;
		case 3:
			AppSettings.lastShareType = 100;
			title = getString(R.string.name_4);
			break;
		case 4:
			AppSettings.lastShareType = 30;
			title = getString(R.string.name_5);
			break;
		case 5:
			AppSettings.lastShareType = 20;
			title = getString(R.string.name_6);
			break;
		case 6:
			AppSettings.lastShareType = 20;
			title = getString(R.string.name_7);
			break;
		case 7:
			AppSettings.lastShareType = 20;
			title = getString(R.string.name_8);
			break;
		case 8:
			AppSettings.lastShareType = 20;
			title = getString(R.string.name_9);
			break;
		case 9:
			AppSettings.lastShareType = 20;
			title = getString(R.string.name_10);
			break;
		case 10:
			AppSettings.lastShareType = 100;
			title = getString(R.string.name_11);
			break;
		case 11:
			AppSettings.lastShareType = 200;
			title = getString(R.string.name_12);
			break;
		case 12:
			AppSettings.lastShareType = 20;
			title = getString(R.string.name_13);
			break;
		case 13:
			AppSettings.lastShareType = 20;
			title = getString(R.string.name_14);
			break;
		case 14:
			AppSettings.lastShareType = 100;
			title = getString(R.string.name_15);
			break;
		case 15:
			AppSettings.lastShareType = 520;
			title = getString(R.string.name_16);
			break;
		default:
			return;
		}
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.sp_dialog_item, null);
		EditText eText = (EditText) layout.findViewById(R.id.di_et_input);
		// The filter cuts both typed and pasted text at the cap, so the words-limit label and the
		// real limit stay the same number.
		eText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(AppSettings.lastShareType) });
		TextView tv = (TextView) layout.findViewById(R.id.di_tv_words_limit);
		Button btn_copy = (Button) layout.findViewById(R.id.di_btn_copy);
		btn_copy.setOnClickListener(new PickTextClickListener(this, eText));
		tv.setText(getString(R.string.words_limit) + " " + AppSettings.lastShareType);
		TwoButtonDialogBuilder builder = new TwoButtonDialogBuilder(mContext);
		eText.setOnEditorActionListener(new VcardEditorActionListener(this, eText));
		eText.addTextChangedListener(new WordLimitWatcher(this, eText, tv));
		builder.setTitle(title)
				.setNegativeButton(getString(R.string.no),
						new ItemClearDialogListener(this, holder, position))
				.setPositiveButton(getString(R.string.yes),
						new ItemInputDialogListener(this, eText, position));
		Dialog dialog = builder.create(layout);
		// Leaving both cancel paths off means the dialog closes only through its two buttons, so
		// each field edit ends in either clear or input.
		dialog.setCancelable(false);// 不可通过返回键取消
		dialog.setCanceledOnTouchOutside(false);// 点击对话框外部不关闭
		dialog.show();
	}

	/**
	 * 汇总字段清空
	 */
	private void clearSummary() {
		// Every value becomes an empty string, so the list starts with blank summaries rather than
		// values left over from an earlier screen.
		int length = AppSettings.fieldValues.length;
		for (int i = 0; i < length; i++) {
			AppSettings.fieldValues[i] = "";
		}
	}

	private void crop(Uri uri) {
		// 裁剪图片意图
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		/* 回传结果形式 */
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		// 开启一个带有返回值的Activity
		startActivityForResult(intent, 2);
	}

	/**
	 * Position 1 uses a plain AlertDialog whose EditText has no length filter, unlike the capped
	 * dialog built by actionMyAlertDialog.
	 */
	private void edit_input(ContactViewHolder holder, int position) {
		switch (position) {
		case 0:
			image_cut();
			break;
		case 1:
			EditText phoneText = new EditText(this);
			DialogInterface.OnClickListener listener1 = new FieldEditDialogListener(
					this, position, phoneText);
			DismissClickListener listener2 = new DismissClickListener(
					this);
			// 创建AlertDialog
			new AlertDialog.Builder(this)
					.setView(phoneText)
					.setPositiveButton(getString(R.string.confirm), listener1)
					.setNegativeButton(getString(R.string.cancel), listener2)
					.show();
			break;
		case 2:
			actionMyAlertDialog(holder, position);
			break;

		}
	}

	/**
	 * Builds one title/summary map per field. English labels are used for "en" and for any token
	 * other than "zh". The count comes from the Chinese label array, so the English and value
	 * arrays must be at least that long.
	 */
	private ArrayList getData() {
		ArrayList list = new ArrayList();
		int length = AppSettings.fieldLabelsZh.length;
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "MyConstant.Name.size=" + length);
		for (int i = 0; i < length; i++) {
			Map map = new HashMap();
			if (AppConfig.token.equals("en")) {
				map.put("title", AppSettings.fieldLabelsEn[i]);
				map.put("summary", AppSettings.fieldValues[i]);
			} else if (AppConfig.token.equals("zh")) {
				map.put("title", AppSettings.fieldLabelsZh[i]);
				map.put("summary", AppSettings.fieldValues[i]);
			} else {
				map.put("title", AppSettings.fieldLabelsEn[i]);
				map.put("summary", AppSettings.fieldValues[i]);
			}
			list.add(map);
		}
		return list;
	}

	/**
	 * Compresses at quality 100 and, above 120 KB, divides each side by sqrt(size/120) so the
	 * pixel area shrinks by size/120. Example: 480 KB gives ratio 4 and divisor 2, so 100x100
	 * becomes 50x50. It then recompresses and sets AppSettings.enabled to mark the image as ready.
	 */
	private void imageZoom() {
		LogUtil.verbose("appdev/nfc", TAG_ASSIST + "imageZoom into...");

		// Estimate at 4 bytes per pixel, used only for logging.
		int bPlane = bitmap.getWidth() * bitmap.getHeight() * 4;
		LogUtil.verbose("appdev/nfc", TAG_ASSIST + "size=" + bPlane);

		try {
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, o);
			byte[] bytes = o.toByteArray();
			double imageSize = bytes.length / 1024;
			LogUtil.verbose("appdev/nfc", TAG_ASSIST + "imageSize=" + imageSize + " KB");

			if (imageSize > 120.0) {
				double value = (imageSize / 120.0);
				double divide = Math.sqrt(value);
				double width = (bitmap.getWidth()) / divide;
				double height = (bitmap.getHeight()) / divide;
				bitmap = zoomImage(bitmap, width, height);
				// Reset drops the first encoding so the saved bytes hold only the shrunk image.
				o.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, o);
			}
			String path = "/sdcard/vcard_image.png";
			CommonUtils.saveImageToSdCard(this, mContext, bitmap, path);
			AppSettings.imageBytes = o.toByteArray();
			o.close();
			AppSettings.enabled = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
    private void image_cut()
    {
    	
    	// The chooser dialog can be dismissed with the back key, and its key events go to
    	// onKeyListener.
    	SingleButtonDialogBuilder builder = new SingleButtonDialogBuilder(mContext);
    	builder.setClickListener(new GalleryDialogListener(this));
		Dialog dlg = builder.create();
		dlg.setCancelable(true);// 可通过返回键取消
		dlg.setCanceledOnTouchOutside(false);// 点击对话框外部不关闭
		dlg.setOnKeyListener(onKeyListener);
		dlg.show();
    }
	
	/**
	 * clearSummary must run before getData so the new rows read the emptied values.
	 */
	private void initAdaper() {
		preSummary = new ArrayList();
		mData = new ArrayList();
		clearSummary();
		mData = getData();
		mAdapter = new ContactListAdapter(mData, mContext);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		listviewListener();
	}

	private void initClick() {
		mButtonBack.setOnClickListener(new BackClickListener2(this));
		mButtonWrtie.setOnClickListener(new SaveClickListener(this));
	}
	
	private void initUI() {
		mButtonWrtie = (Button) findViewById(R.id.av_btn_write);
		mButtonBack = (Button) findViewById(R.id.av_btn_back);
		mListView = (ListView) findViewById(R.id.av_listview);
	}

	private void listviewListener() {
		mListView.setOnItemClickListener(new VcardItemClickListener(this));
	}

	/**
	 * 启动数据库写入线程
	 */
	final void start_db_write() {
		// Runs the save on a new thread so the UI thread is not held during it.
		new Thread(new CloudSaveRunnable(this)).start();
	}

	/**
	 * 启动发送文件
	 */
	public static void start_upload() {
		Intent intent = new Intent(mContext, UploadActivity.class);
		intent.putExtra("upload_from", "vcard");
		// CLEAR_TOP reuses an UploadActivity already on the stack and closes the activities above
		// it; the extra tells it the request came from this screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mContext.startActivity(intent);
	}

	/**
	 * 上传图片
	 */
	public static void start_upload_server_old() {
		// Starts the image upload through the progress dialog, then starts VcardUploadRunnable on
		// a separate thread.
		upload_image_old();
		new Thread(new VcardUploadRunnable()).start();
	}

	/**
	 * 刷新listview
	 */
	final void updateListView() {
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "updateListView...");
		ArrayList list = new ArrayList();
		int length = AppSettings.fieldLabelsZh.length;
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "MyConstant.Name.size=" + length);
		for (int i = 0; i < length; i++) {
			Map map = new HashMap();
			if (AppConfig.token.equals("en")) {
				map.put("title", AppSettings.fieldLabelsEn[i]);
				map.put("summary", AppSettings.fieldValues[i]);
			} else if (AppConfig.token.equals("zh")) {
				map.put("title", AppSettings.fieldLabelsZh[i]);
				map.put("summary", AppSettings.fieldValues[i]);
			} else {
				map.put("title", AppSettings.fieldLabelsEn[i]);
				map.put("summary", AppSettings.fieldValues[i]);
			}
			list.add(map);
		}
		mData.clear();
		mData.addAll(list);
		mAdapter.notifyDataSetChanged();
	}

	private static void upload_image_old() {
		UploadProgressDialog dialog = new UploadProgressDialog(mContext);
		dialog.executeInBackground(new ErrorLogCallback(), HttpUploader.class,
				"sendFile", "https://cloud.vendor.example/api/vcf/upload.do",
				"/sdcard/vcard_image.png");
	}

	// 图片缩放
	public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
			double newHeight) {
		// 获取这个图片的宽和高
		float width = bgimage.getWidth();
		float height = bgimage.getHeight();
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
				(int) height, matrix, true);
		return bitmap;
	}

	/**
	 * 从相册获取图片
	 */
	public void gallery() {
		Intent gallery = new Intent(Intent.ACTION_PICK);
		gallery.setType("image/*");// 相片类型
		startActivityForResult(gallery, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (data != null) {
				// 直接通过Uri对象保存
				Uri uri = data.getData();
				String uristr = uri.toString();
				String[] items = uristr.split("\\//");
				LogUtil.warn("appdev/nfc", TAG_ASSIST + "uri=" + uri);
				String filePath = null;
				if (items[0].contains("content")) {// 如果开头是content
					filePath = CommonUtils.getFilePathFromUri(this, uri);
				} else if (items[0].contains("file")) {
					filePath = items[1].toString();// 去掉开头的file://
				}
				// A null path becomes an empty string, so getName yields an empty name instead of
				// throwing.
				File f = new File(filePath == null ? "" : filePath.trim());
				String picName = f.getName();
				LogUtil.warn("appdev/nfc", TAG_ASSIST + "picName=" + picName);
				// The file name becomes the summary of the field that started the pick, and the
				// same URI is then sent to the crop screen.
				AppSettings.fieldValues[actionMyAlertDialog_position] = picName;
				updateListView();
				crop(uri);
			}

		}
		// 裁剪图片结果
		else if (requestCode == 2) {
			try {
				// The cropped bitmap from the "data" extra; imageZoom reads the bitmap field, so
				// it is assigned first. Exceptions here are only printed.
				bitmap = (Bitmap) data.getParcelableExtra("data");
				if (bitmap != null) {
					imageZoom();
				}
			} catch (Exception e) {
				e.printStackTrace();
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
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_vcard2);
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
		// Set before anything else because dialogs and the static methods read it.
		mContext = this;
		// Removes the picture left by an earlier run, file and bytes, before a new one can be
		// written to the same path.
		CommonUtils.deleteSdCardFile("/sdcard/vcard_image.png");
		AppSettings.imageBytes = null;
		AppSettings.enabled = false;
		dbHelper = new RecordInserter();
		initUI();
		initClick();
		initAdaper();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reattaches the item click listener every time the screen returns to the front.
		listviewListener();
	}
}
