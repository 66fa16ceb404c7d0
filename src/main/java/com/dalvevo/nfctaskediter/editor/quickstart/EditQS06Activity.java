/*
 * A dialog with a single text field and a pick button. onCreate notes only whether the "qs_from"
 * or "ct_from" extra was present; their values are never read. initUI attaches listener objects to
 * the field, the pick button and the Yes/No buttons, each built with this activity. The
 * package-private fields are therefore reachable from those classes in the same package. The back
 * key closes the dialog, and in the "ct_from" case it first calls
 * ContextualActivity.setBtnUncheck.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditQS06Activity extends Activity
{
	// --------------------------------------------------------------------
	// pre define
	private static final String TAG_ASSIST = "[" + EditQS06Activity.class.getSimpleName() + "]";

	// --------------------------------------------------------------------
	// UI
	private Button		mButton;
	/**
	 * Package-private, so other classes in this package can read or change the field.
	 */
	EditText			mEditText;
	private Button		mButton1;
	private Button		mButton2;

	// --------------------------------------------------------------------
	// temp var
	Context				mContext					= null;
	/**
	 * 0 when neither extra was given, 1 for "qs_from", 2 for "ct_from"; onKeyDown uses it.
	 */
	int					nFromQSorCT					= 0;

	/**
	 * Starts as null, and nothing in this class assigns it.
	 */
	String				urlStrSave_EditQS06			= null;

	/**
	 * new Handler() binds to the Looper of the thread constructing the activity, because field
	 * initializers run before onCreate.
	 */
	Handler				m_handler					= new Handler();
	Runnable			runnable					= new ReturnQs06Runnable(this);

	// --------------------------------------------------------------------
	// onCreate
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_qs_06);

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
		mContext = this;

		// ====================================================================
		// get basic info of call time and the case
		String tString1 = getIntent().getStringExtra("qs_from");
		String tString2 = getIntent().getStringExtra("ct_from");

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "qs_str_rfom=" + tString1);
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "ct_str_rfom=" + tString2);

		// Only presence matters here; "qs_from" is checked first and so wins when both are set.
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
			// Returning before initUI leaves every view unbound and every listener unattached;
			// only the back key still works.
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
	// init UI
	private void initUI()
	{
		// Yes/No are wired first, then the field and the pick button.
		initYesNoButton();

		mEditText = (EditText) findViewById(R.id.deq06_et);
		mButton = (Button) findViewById(R.id.deq06_btn);

		// The field gets two listeners: one for editor actions such as the keyboard's done key,
		// and a TextWatcher called on every text change.
		mButton.setOnClickListener(new PickQs06ClickListener(this));
		mEditText.setOnEditorActionListener(new UrlEditorActionListener(this));
		mEditText.addTextChangedListener(new EditQS06TextWatcher(this));
	}

	// --------------------------------------------------------------------------------------------------------------------------------------
	private void initYesNoButton()
	{
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);
		mButton1.setOnClickListener(new ConfirmQs06ClickListener(this));
		mButton2.setOnClickListener(new CancelQs06ClickListener(this));
	}

	// --------------------------------------------------------------------
	// on key down,to deal with back press action
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onKeyDown,keyCode=" + keyCode);

		// true marks the back key as consumed here.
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
					// Only the "ct_from" path sends this fixed code to ContextualActivity.
					ContextualActivity.setBtnUncheck(18);
				}

				// Closes the dialog for every value of nFromQSorCT.
				onBackPressed();
				break;

			default:
				bReturn = super.onKeyDown(keyCode, event);
		}

		return bReturn;
	}
}
