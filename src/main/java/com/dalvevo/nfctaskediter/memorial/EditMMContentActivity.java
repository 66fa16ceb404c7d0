/*
 * Full-screen editor for one memo's content, shown under a fixed title. onCreate copies the title
 * and content extras into fields before initUI, so the views start prefilled. On back, saveContent
 * writes through DBWriteHelper only when both fields are non-null, and the screen finishes after a
 * delay. The content field and its watcher and editor listener receive the activity, and
 * mStrContent is package-visible to them.
 */
package com.dalvevo.nfctaskediter.memorial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBWriteHelper;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;
import daldenex.android.lib.thread.ThreadHelper;
import daldenex.android.lib.toast.ToastHelper;

/**
 * 备忘录内容编辑界面
 */
public class EditMMContentActivity extends Activity {

	private Context mContext = null;

	private static final String TAG_ASSIST = "[" + EditMMContentActivity.class.getSimpleName() + "]";

	// 直接定义
	private Button mButton1;
	private Button mButton2;

	private Handler m_handler = new Handler();
	private Runnable runnable = new EditMMContentBackRunnable(this);


	private ImageView mBackImageView;
	private TextView mTextViewTitle;

	EditText mEditTextContent;

	String mStrContent;
	private String mStrTitle;

	private void initUI()
	{
		mBackImageView = (ImageView)findViewById(R.id.aemml_iv_back);
		mBackImageView.setOnClickListener(new EditMMContentBackClickListener(this));

		mTextViewTitle = (TextView)findViewById(R.id.aemml_tv_title);

		// With no title extra, the layout's own text stays in place.
		if (mStrTitle != null)
		{
			mTextViewTitle.setText(mStrTitle);
		}

		mEditTextContent = (EditText)findViewById(R.id.aemml_et_content);

		// A null content leaves the field empty and keeps mStrContent null, so saveContent will
		// refuse to write until the field is set.
		if (mStrContent != null)
		{
			mEditTextContent.setText(mStrContent);
		}

		mEditTextContent.setOnEditorActionListener(new EditMMContentEditorListener(this));
		mEditTextContent.addTextChangedListener(new ContentWatcher(this));

	}

	private void setOnListener()
	{

	}

	@Override
	public void onBackPressed() {
		// do something on back.
		try {
			// Saving runs first so its toast appears while the screen is still visible. The finish
			// runnable runs 1000 ms later. If saveContent throws, nothing is scheduled and the
			// screen stays open.
			saveContent();
			ThreadHelper.postDelayed(1000L, new EditMMContentFinishRunnable(this));
		} catch (Exception e) {

		}
	}

	private void saveContent()
	{
		// 标题或内容为空时不保存
		if(mStrTitle == null || mStrContent == null)
		{
			// Only null is rejected: an empty title "" with content "x" passes this check and is
			// written.
			ToastHelper.show(R.string.edit_notebook_tips101);
			return;
		}

		// 写数据库
		DBWriteHelper.start_mm_write_again(AppConfig.key,
				mStrContent,
				mStrTitle,
				0,
				1);

		ToastHelper.show(R.string.edit_notebook_tips100);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit_mm_content);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;

		String temp = this.getIntent().getStringExtra("mm_from");

		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "mm_from=" + temp);

		// 标题
		String ms = this.getIntent().getStringExtra("mm_from_title");
		// Only a present extra replaces the field, so a missing extra leaves it null.
		if (ms != null) {
			mStrTitle = ms;
		}

		// 内容
		ms = this.getIntent().getStringExtra("mm_from_content");
		if (ms != null) {
			mStrContent = ms;
		}

		initUI();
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
		setOnListener();
	}

}
