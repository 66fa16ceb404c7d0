/*
 * A dialog holding a phone number field and a message field, where the number can come from a
 * chosen contact. onCreate notes whether "qs_from" or "ct_from" was present and, if either was,
 * initUI wires the select button, both text fields and the Yes/No buttons, each to a listener
 * built with this activity. A contact pick returns to onActivityResult with request code 0. There
 * the chosen row's _ID drives a query of phone rows, and each number, stripped of whitespace,
 * lands in phoneStrSave and mEditText. The back key closes the dialog, calling
 * ContextualActivity.setBtnUncheck first in the "ct_from" case.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditQS08Activity extends Activity
{
	// --------------------------------------------------------------------
	// pre define
	static final String TAG_ASSIST = "[" + EditQS08Activity.class.getSimpleName() + "]";
	private static final int MAX_COUNT = 130;

	// --------------------------------------------------------------------
	// interface
	private Button		mButtonSelect;
	private Button		mButton1;
	private Button		mButton2;
	/**
	 * Phone number field; package-private so the listener classes in this package can reach it.
	 */
	EditText			mEditText;
	/**
	 * Message text field, also package-private.
	 */
	EditText			mEditTextSms;

	// --------------------------------------------------------------------
	// temp var
	Context				mContext			= null;
	/**
	 * 0 with no extra, 1 for "qs_from", 2 for "ct_from".
	 */
	int					nFromQSorCT			= 0;

	/**
	 * Written by onActivityResult with the last number found; the other two strings are not
	 * assigned in this class.
	 */
	String phoneStrSave;
	String phoneSmsSave_EditQS08;
	String SmsStrSave;

	Handler				m_handler			= new Handler();
	Runnable			runnable			= new Qs08BackRunnable(this);

	// --------------------------------------------------------------------
	// on create
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_qs_08);

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
		mContext = this;

		// ====================================================================
		// get basic info of call time and the case
		String tString1 = getIntent().getStringExtra("qs_from");
		String tString2 = getIntent().getStringExtra("ct_from");

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "qs_str_rfom=" + tString1);
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "ct_str_rfom=" + tString2);

		// "qs_from" is checked first; only presence counts, not the value.
		if (tString1 != null)
		{
			// FROM QS
			nFromQSorCT = 1;
		}
		else if (tString2 != null)
		{
			// FROM CT
			nFromQSorCT = 2;
		}
		else
		{
			// Returning early skips initUI, so neither text field nor any button is bound.
			LogUtil.e("appdev/nfc", TAG_ASSIST + "onCreate into NULL");
			nFromQSorCT = 0;
			return;
		}

		// ====================================================================
		initUI();
	}

	private void test()
	{
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
		{

		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 0 is handled; other results are ignored.
		switch (requestCode)
		{
			case 0:
				if (resultCode == RESULT_OK)
				{
					// get phone number related to contact name
					ContentResolver contactNumResolver = getContentResolver();
					// managedQuery leaves closing this cursor to the activity's lifecycle.
					Cursor cursor = managedQuery(data.getData(), null, null, null, null);

					// Only the first row of the picked Uri is read.
					cursor.moveToFirst();
					String contact_name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
					// This _ID value is bound as the CONTACT_ID filter of the phone query below.
					String contact_number_id = cursor.getString(cursor.getColumnIndex(Phone._ID));

					Cursor phonesCursor = contactNumResolver.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[] { contact_number_id }, null);

					// Every matching row overwrites mEditText and phoneStrSave, so the last number
					// wins; with no rows, both stay as they were.
					while (phonesCursor.moveToNext())
					{
						// return number only without white space
						phoneStrSave = replaceBlank(phonesCursor.getString(phonesCursor.getColumnIndex(Phone.NUMBER)));

						mEditText.setText(phoneStrSave);
					}
					// Closed here because a cursor from ContentResolver.query is not managed by
					// the activity.
					phonesCursor.close();
				}
				break;
		}
	}

	// --------------------------------------------------------------------
	// no blank
	public static String replaceBlank(String str)
	{
		String dest = "";
		if (str != null)
		{
			Pattern p = Pattern.compile("\\s");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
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
		// finish() runs before super.onBackPressed(), and exceptions from either call are
		// swallowed.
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
	// init the UI
	private void initUI()
	{
		// Yes/No are wired first, then the select button, the message field and the phone field.
		initYesNoButton();

		mButtonSelect = (Button) findViewById(R.id.deq08_btn);
		mButtonSelect.setOnClickListener(new ContactPickQs08ClickListener(this));

		mEditTextSms = (EditText) findViewById(R.id.deq08_et_sms);
		// The message field gets an editor-action listener and a TextWatcher that runs on every
		// change.
		mEditTextSms.setOnEditorActionListener(new SmsEditorActionListener(this));
		mEditTextSms.addTextChangedListener(new SmsLengthTextWatcher(this));

		mEditText = (EditText) findViewById(R.id.deq08_et);
		// The phone field has its own pair of listeners, separate from the message field's.
		mEditText.setOnEditorActionListener(new Qs08PhoneEditorListener(this));
		mEditText.addTextChangedListener(new EditQS08TextWatcher(this));
	}

	// --------------------------------------------------------------------------------------------------------------------------------------
	private void initYesNoButton()
	{
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);

		mButton1.setOnClickListener(new Qs08SaveClickListener(this));
		mButton2.setOnClickListener(new Qs08CancelClickListener(this));
	}

	// --------------------------------------------------------------------
	// on key down,to deal with back press action
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onKeyDown,keyCode=" + keyCode);

		// true marks the back key as consumed.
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
					// Only the "ct_from" path sends this fixed code before closing.
					ContextualActivity.setBtnUncheck(13);
				}

				// Closes the dialog whatever nFromQSorCT holds, including 0.
				onBackPressed();
				break;

			default:
				bReturn = super.onKeyDown(keyCode, event);
		}

		return bReturn;
	}
}
