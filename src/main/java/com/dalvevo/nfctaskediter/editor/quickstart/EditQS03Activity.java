/*
 * A dialog for choosing one image, music or video file. onCreate records which launch extra was
 * present ("qs_from" or "ct_from") in nFromQSorCT, and maps its value to bActionFlag. initUI then
 * sets the matching icon and title and opens the system picker at once through doImageSwitch. The
 * picker's reply arrives in onActivityResult, which turns the returned Uri into a path in
 * mediaSring and shows the file name in mTextView. The back key goes through onKeyDown; in the
 * "ct_from" case it first calls ContextualActivity.setBtnUncheck with a code chosen by
 * bActionFlag, then closes.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.File;

/**
 * TargetApi only quiets lint about newer calls such as ACTION_OPEN_DOCUMENT; at run time
 * doImageSwitch still checks SDK_INT before using it.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.KITKAT)
public class EditQS03Activity extends Activity
{
	// --------------------------------------------------------------------
	// pre define
	private static final String TAG_ASSIST = "[" + EditQS03Activity.class.getSimpleName() + "]";
	
	// --------------------------------------------------------------------
	// interface
	private TextView	mTextViewTitle;
	private TextView	mTextView;
	private ImageView	mImageView;
	private Button		mButton1;
	private Button		mButton2;

	// --------------------------------------------------------------------
	// temp var
	Context				mContext			= null;
	/**
	 * 0 when neither extra was given, 1 for "qs_from", 2 for "ct_from"; onKeyDown reads it to
	 * decide whether to notify ContextualActivity.
	 */
	int					nFromQSorCT			= 0;
	/**
	 * 1, 2 or 3 for "image", "music" or "video"; it stays 0 for any other value. The same numbers
	 * serve as request codes in doImageSwitch and onActivityResult.
	 */
	int					bActionFlag			= 0;
	// 1---image;2---audio;3---video
	String				mediaSring;
	String				mediaName;

	/**
	 * new Handler() binds to the Looper of the thread that constructs the activity, since field
	 * initializers run before onCreate.
	 */
	Handler				m_handler			= new Handler();
	Runnable			runnable			= new ReturnQs03Runnable(this);

	// --------------------------------------------------------------------
	// onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_qs_03);

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
		mContext = this;

		// ====================================================================
		// get basic info of call time and the case
		String tString1 = getIntent().getStringExtra("qs_from");
		String tString2 = getIntent().getStringExtra("ct_from");

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "qs_str_rfom=" + tString1);
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "ct_str_rfom=" + tString2);

		// When both extras are present, "qs_from" wins and "ct_from" is not read.
		if (tString1 != null)
		{
			// FROM QS
			nFromQSorCT = 1;

			// Exact, case-sensitive matches; "Image" or "audio" leave bActionFlag at 0, and initUI
			// then stops before wiring the icon or opening a picker.
			if (tString1.equals("image"))
				bActionFlag = 1;
			else if (tString1.equals("music"))
				bActionFlag = 2;
			else if (tString1.equals("video"))
				bActionFlag = 3;
		}
		else if (tString2 != null)
		{
			// FROM CT
			nFromQSorCT = 2;

			if (tString2.equals("image"))
				bActionFlag = 1;
			else if (tString2.equals("music"))
				bActionFlag = 2;
			else if (tString2.equals("video"))
				bActionFlag = 3;
		}
		else
		{
			// Without either extra, initUI is skipped, so no views are looked up and the Yes/No
			// buttons get no listeners; the back key still closes the dialog.
			LogUtil.e("appdev/nfc", TAG_ASSIST + "onCreate into NULL");
			nFromQSorCT = 0;
			return;
		}

		// ====================================================================
		initUI();
	}

	// --------------------------------------------------------------------
	// on activity result
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Uri mUri;

		// The request codes 1, 2 and 3 match the ones doImageSwitch used, so each case handles its
		// own picker. The three branches differ only in their log labels.
		switch (requestCode)
		{
			case 1:
				if (resultCode == Activity.RESULT_OK)
				{
					mUri = data.getData();
					LogUtil.debug("appdev/nfc", TAG_ASSIST + "uri=" + mUri.toString());

					String[] temp = mUri.toString().split("\\//");

					if (temp[0].contains("content"))
					{
						// Content Uris are passed whole, with this activity as the Context, to
						// FilePathResolver.getFilePath.
						mediaSring = FilePathResolver.getFilePath(this, mUri);
					}
					else if (temp[0].contains("file"))
					{
						mediaSring = temp[1].toString();
					}

					LogUtil.debug("appdev/nfc", TAG_ASSIST + "mediaSring=" + mediaSring);
					// A null path closes the dialog without touching mTextView.
					if (mediaSring == null)
					{
						onBackPressed();
						return;
					}

					File f = null;
					// Trimmed first so surrounding spaces don't end up in the name; getName keeps
					// what follows the last separator, e.g. "/storage/x.jpg" gives "x.jpg".
					f = new File(mediaSring.trim());
					mediaName = f.getName();
					LogUtil.debug("appdev/nfc", TAG_ASSIST + "mediaName=" + mediaName);

					mTextView.setText(mediaName);
					// The name label becomes visible only after a successful pick.
					mTextView.setVisibility(View.VISIBLE);
				}
				break;

			case 2:
				// Same steps as case 1, for the audio picker.
				if (resultCode == Activity.RESULT_OK)
				{
					mUri = data.getData();
					LogUtil.debug("appdev/nfc", TAG_ASSIST + "uri=" + mUri.toString());

					String[] temp = mUri.toString().split("\\//");

					if (temp[0].contains("content"))
					{
						mediaSring = FilePathResolver.getFilePath(this, mUri);
					}
					else if (temp[0].contains("file"))
					{
						mediaSring = temp[1].toString();
					}

					if (mediaSring == null)
					{
						onBackPressed();
						return;
					}

					File f = null;
					f = new File(mediaSring.trim());
					mediaName = f.getName();
					LogUtil.debug("appdev/nfc", TAG_ASSIST + "audioName=" + mediaName);

					mTextView.setText(mediaName);
					mTextView.setVisibility(View.VISIBLE);
				}
				break;

			case 3:
				// Same steps as case 1, for the video picker; here the null check runs before the
				// path is logged.
				if (resultCode == Activity.RESULT_OK)
				{
					mUri = data.getData();
					LogUtil.debug("appdev/nfc", TAG_ASSIST + "uri=" + mUri.toString());

					String[] temp = mUri.toString().split("\\//");
					LogUtil.debug("appdev/nfc", TAG_ASSIST + "temp[0]=" + temp[0]);

					if (temp[0].contains("content"))
					{
						mediaSring = FilePathResolver.getFilePath(this, mUri);
					}
					else if (temp[0].contains("file"))
					{
						mediaSring = temp[1].toString();
					}

					if (mediaSring == null)
					{
						onBackPressed();
						return;
					}

					LogUtil.debug("appdev/nfc", TAG_ASSIST + "vedioSring=" + mediaSring);

					File f = null;
					f = new File(mediaSring.trim());
					mediaName = f.getName();
					LogUtil.debug("appdev/nfc", TAG_ASSIST + "vedioName=" + mediaName);

					mTextView.setText(mediaName);
					mTextView.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	// --------------------------------------------------------------------
	// image switch
	final void doImageSwitch()
	{
		// Any bActionFlag other than 1 to 3 matches no case, so nothing is launched.
		switch (bActionFlag)
		{
			case 1:
				Intent it1 = new Intent();

				// From KitKat on, images use ACTION_OPEN_DOCUMENT; below that, ACTION_GET_CONTENT.
				// CATEGORY_OPENABLE limits results to items that can be opened as a stream.
				if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
					it1.setAction(Intent.ACTION_OPEN_DOCUMENT);
			    else
			    	it1.setAction(Intent.ACTION_GET_CONTENT);
				
			    it1.addCategory(Intent.CATEGORY_OPENABLE);
                it1.setType("image/*");
                startActivityForResult(it1, 1);
				break;
			// Audio and video use ACTION_GET_CONTENT on every SDK level, without
			// CATEGORY_OPENABLE.
			case 2:
				Intent it2 = new Intent();
				it2.setType("audio/*");
				it2.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(it2, 2);
				break;
			case 3:
				Intent it3 = new Intent();
				it3.setType("video/*");
				it3.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(it3, 3);
				break;
		}
	}

	// --------------------------------------------------------------------
	// on resume
	@Override
	protected void onResume()
	{
		super.onResume();
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onResume");
	}

	// --------------------------------------------------------------------
	// on pause
	@Override
	protected void onPause()
	{
		super.onPause();
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onPause");
	}

	// --------------------------------------------------------------------
	// on destroy
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onDestroy");
	}

	// --------------------------------------------------------------------
	// on back pressed
	@Override
	public void onBackPressed()
	{
		// finish() runs before super.onBackPressed(), and any exception from either call is
		// swallowed, so a back press never throws out of here.
		try
		{
			finish();
			super.onBackPressed();
		}
		catch (Exception e)
		{
		}
	}

	// --------------------------------------------------------------------
	// init UI
	private void initUI()
	{
		// The Yes/No buttons are wired before the kind check, so they get listeners even when
		// bActionFlag is 0.
		initYesNoButton();

		mTextView = (TextView) findViewById(R.id.deq03_tv);
		mTextViewTitle = (TextView) findViewById(R.id.deq03_title_tv);
		mImageView = (ImageView) findViewById(R.id.deq03_iv);

		// Each kind sets its own icon and title string resource.
		if (bActionFlag == 1)
		{
			mImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_qs_image));
			mTextViewTitle.setText(getString(R.string.edit_qs_name31));
		}
		else if (bActionFlag == 2)
		{
			mImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_qs_music));
			mTextViewTitle.setText(getString(R.string.edit_qs_name41));
		}
		else if (bActionFlag == 3)
		{
			mImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_qs_video));
			mTextViewTitle.setText(getString(R.string.edit_qs_name51));
		}
		else
		{
			LogUtil.e("appdev/nfc", TAG_ASSIST + "wrong in initUI()");
			return;
		}

		// The click listener receives this activity. The picker opens right away, so the user
		// lands in it as soon as the dialog appears.
		mImageView.setOnClickListener(new ImageSwitchQs03ClickListener(this));
		doImageSwitch();
	}

	// --------------------------------------------------------------------
	private void initYesNoButton()
	{
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);
		// Both listeners are built with this activity.
		mButton1.setOnClickListener(new ConfirmQs03ClickListener(this));
		mButton2.setOnClickListener(new CancelQs03ClickListener(this));
	}

	// --------------------------------------------------------------------
	// on key down,to deal with back press action
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onKeyDown,keyCode=" + keyCode);

		// Stays true for the back key, which marks the event as handled, so the framework does not
		// also run its default back handling.
		boolean bReturn = true;
		switch (keyCode)
		{
		// to do this when press the back button
			case KeyEvent.KEYCODE_BACK:
				// fromQS
				if (nFromQSorCT == 1)
				{

				}
				// fromCT
				else if (nFromQSorCT == 2)
				{
					// Only the "ct_from" path notifies ContextualActivity, with one fixed code per
					// media kind; bActionFlag 0 sends nothing.
					switch (bActionFlag)
					{
						case 1:
							ContextualActivity.setBtnUncheck(16);
							break;
						case 2:
							ContextualActivity.setBtnUncheck(12);
							break;
						case 3:
							ContextualActivity.setBtnUncheck(17);
							break;
					}
				}
				// Reached for all three nFromQSorCT values, including 0, so the back key always
				// closes the dialog.
				onBackPressed();
				break;

			default:
				// Any other key gets the framework's default handling, and its result is returned.
				bReturn = super.onKeyDown(keyCode, event);
		}

		return bReturn;
	}

}
