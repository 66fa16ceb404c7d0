/*
 * Edits how an alarm repeats. A text view acts as a spinner, opening a popup list of the al_repeat
 * strings. Seven checkboxes sit in an initially hidden layout, each with a click listener. Chosen
 * days live in two DaysOfWeek objects, an old and a new schedule, which clearAlam recreates from 0
 * in onCreate and on every onResume. doOneTimes marks only today and doWeekTimes marks all seven
 * days in the new schedule, using index 0 for Monday through 6 for Sunday. Back clears slot 2 in
 * AlarmActivity's static state and closes.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.AlarmActivity;
import com.dalvevo.nfctaskediter.e.al.fun.DaysOfWeek;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSpinnerAdapter;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

public class EditALRepeatSetActivity extends Activity
{
	/** for debug */
	static final String TAG_ASSIST = "[" + EditALRepeatSetActivity.class.getSimpleName() + "]";
	
	Context mContext = null;
	
	//spinner data
	String strALRepeatSetActivityShow = null;
	String strALRepeatSetActivitySave = null;
	int intALRepeatSetActivity = 0;
		
	LinearLayout spinnerlayout;
			
	TextView mSpinnerTextView = null;
	ArrayList<String> list;
	ContextualSpinnerAdapter adapter;
	PopupWindow popupWindow;
	
	/**
	 * Both objects are replaced on every resume, so code must not hold on to them across onResume
	 * and expect later changes to show up here.
	 */
	DaysOfWeek mDaysOfWeek = null;
	DaysOfWeek mNewDaysOfWeek = null;

	//checkbox data
	private Button mButton1 = null;
	private Button mButton2 = null;
	LinearLayout llCheckBox;
	CheckBox mCheckBox1;
	CheckBox mCheckBox2;
	CheckBox mCheckBox3;
	CheckBox mCheckBox4;
	CheckBox mCheckBox5;
	CheckBox mCheckBox6;
	CheckBox mCheckBox7;
	
	Handler m_handler = new Handler();
	Runnable runnable = new RepeatBackRunnable(this);
	
	// marks today; Calendar counts from Sunday (1), the day indexes from Monday (0)
	final void doOneTimes()
	{
		// Calendar counts Sunday as 1. On a Wednesday DAY_OF_WEEK is 4, so the "4" branch sets
		// index 2, and a Sunday (1) sets index 6. Comparing the string form gives the same result
		// as comparing the int.
		Calendar calendar = Calendar.getInstance();
		String strday = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));

		if("1".equals(strday))
		{
			mNewDaysOfWeek.setDay(6, true);
		}
		else if("2".equals(strday))
		{
			mNewDaysOfWeek.setDay(0, true);
		}

		else if("3".equals(strday))
		{
			mNewDaysOfWeek.setDay(1, true);
		}

		else if("4".equals(strday))
		{
			mNewDaysOfWeek.setDay(2, true);
		}

		else if("5".equals(strday))
		{
			mNewDaysOfWeek.setDay(3, true);
		}

		else if("6".equals(strday))
		{
			mNewDaysOfWeek.setDay(4, true);
		}

		else if("7".equals(strday))
		{
			mNewDaysOfWeek.setDay(5, true);
		}
	}
	
	final void doWeekTimes()
	{
		// Sets indexes 0 through 6, Monday to Sunday, in the new schedule and leaves the old one
		// untouched.
		mNewDaysOfWeek.setDay(0, true);
		mNewDaysOfWeek.setDay(1, true);
		mNewDaysOfWeek.setDay(2, true);
		mNewDaysOfWeek.setDay(3, true);
		mNewDaysOfWeek.setDay(4, true);
		mNewDaysOfWeek.setDay(5, true);
		mNewDaysOfWeek.setDay(6, true);
	}
	
	/**
	 * checkBox1 gets a listener class of its own, and boxes 2 to 7 each get a different one. All
	 * of them live in ll_checkbox, which initUI hides just before this runs.
	 */
	private void initCheckBox()
	{
		mCheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		mCheckBox1.setOnClickListener(new RepeatCheckClickListener(this));
		mCheckBox2 = (CheckBox) findViewById(R.id.checkBox2);
		mCheckBox2.setOnClickListener(new DayCheckBox2ClickListener(this));
		mCheckBox3 = (CheckBox) findViewById(R.id.checkBox3);
		mCheckBox3.setOnClickListener(new DayCheckBox3ClickListener(this));
		mCheckBox4 = (CheckBox) findViewById(R.id.checkBox4);
		mCheckBox4.setOnClickListener(new DayCheckBox4ClickListener(this));
		mCheckBox5 = (CheckBox) findViewById(R.id.checkBox5);
		mCheckBox5.setOnClickListener(new RepeatDay5ClickListener(this));
		mCheckBox6 = (CheckBox) findViewById(R.id.checkBox6);
		mCheckBox6.setOnClickListener(new RepeatDay6ClickListener(this));
		mCheckBox7 = (CheckBox) findViewById(R.id.checkBox7);
		mCheckBox7.setOnClickListener(new RepeatDay7ClickListener(this));
	}

	/**
	 * Copies al_repeat into list in resource order, so adapter position i is array entry i. The
	 * text view shows entry 0 and strALRepeatSetActivityShow takes the same value, making the
	 * first resource entry the default choice.
	 */
	private void loadSpinner_new()
	{
		mSpinnerTextView 		= (TextView)findViewById(R.id.tv_spinner);
		spinnerlayout 		= (LinearLayout)findViewById(R.id.ll_spinner);
		
		list = new ArrayList<String>();
		String []fruit_le= getResources().getStringArray(R.array.al_repeat);
		for(int i =0 ;i< fruit_le.length;i++){
			list.add(fruit_le[i]);
		}
		adapter = new ContextualSpinnerAdapter(this, list);
		
		mSpinnerTextView.setText((CharSequence) adapter.getItem(0));
		strALRepeatSetActivityShow = adapter.getItem(0).toString();

		mSpinnerTextView.setOnClickListener(new SpinnerOpenClickListener(this));
		
	}
	
	/**
	 * Builds a new popup on each call and stores it in popupWindow, replacing any earlier one. It
	 * matches the anchor's width, wraps its content height and drops 5 pixels below v. The
	 * background drawable plus outside-touchable and focusable settings let a tap outside or the
	 * back key dismiss it. Item clicks go to a listener that is given tv.
	 */
	public void showWindow(ContextualSpinnerAdapter spinnerAdapter, View v, TextView tv)
	{
		LinearLayout ly = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_spinner_drop, null);
		ListView lv = (ListView) ly.findViewById(R.id.listView);
		lv.setAdapter(spinnerAdapter);

		popupWindow = new PopupWindow(v);

		popupWindow.setWidth(v.getWidth());
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_preference_normal));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		popupWindow.setContentView(ly);
		popupWindow.showAsDropDown(v, 0, 5);

		popupWindow.setOnDismissListener(new SpinnerDismissListener(this, v));
		lv.setOnItemClickListener(new RepeatItemClickListener(this, tv));
	}
	
	void clearAlam()
	{
		// Both schedules are rebuilt as new objects rather than cleared in place, so references
		// taken earlier keep their previous days.
		mDaysOfWeek = new DaysOfWeek(0);   //old  schedule
		mNewDaysOfWeek = new DaysOfWeek(0);   //new schedule		
	}
	
	private void initYesNoButton()
    {
    	mButton1 = (Button) findViewById(R.id.yes);
    	mButton2= (Button) findViewById(R.id.no);
    	
    	mButton1.setOnClickListener(new RepeatSaveClickListener(this));
    	mButton2.setOnClickListener(new RepeatCancelClickListener(this));
    }
	
   private void initUI()
   {	   
	   initYesNoButton();
	   
	   loadSpinner_new();
	   llCheckBox = (LinearLayout) findViewById(R.id.ll_checkbox);
	   llCheckBox.setVisibility(View.GONE);
	   
	   initCheckBox();
		
   }
    
    @Override
	public void onBackPressed()
	{
    	// finish runs first; an exception from it or from the superclass handler is caught and
    	// ignored.
    	try
		{
    		finish();
			super.onBackPressed();
		}
		catch (Exception e)
		{
		}
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_al_repeat);
        LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "into onCreate");
        
        mContext = this;
        Intent intent = getIntent();
		String al_str_rfom = intent.getStringExtra("al_from");
		LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "al_str_rfom=" + al_str_rfom);
		// Without the extra the UI stays unwired, though onResume still creates both schedules.
		if((al_str_rfom != null))
		{
			// getWeekdays is indexed by Calendar constants, so entry 0 is empty. DayValues
			// reorders the localized names Monday-first to match the 0 to 6 day indexes, and here
			// it is only logged.
			DateFormatSymbols symbols = new DateFormatSymbols();
			String[] dayStrings = symbols.getWeekdays();
			String[] DayValues = { 
					dayStrings[Calendar.MONDAY],  
					dayStrings[Calendar.TUESDAY], 
					dayStrings[Calendar.WEDNESDAY],  
					dayStrings[Calendar.THURSDAY], 
					dayStrings[Calendar.FRIDAY],  
					dayStrings[Calendar.SATURDAY],
					dayStrings[Calendar.SUNDAY],  
			};
			LogUtil.debug("taskeditor/nfc", TAG_ASSIST + "weekdays=" + dayStrings);
			LogUtil.debug("taskeditor/nfc", TAG_ASSIST + "weekdays values=" + DayValues);
			clearAlam();
			initUI();
		} else
		{
			LogUtil.error("taskeditor/nfc",TAG_ASSIST+ "onCreate into NULL");
		}
    }
    
    @Override
	protected void onDestroy()
    {
        super.onDestroy();
				
        LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "into onDestroy");
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	boolean bRet = false;
    	
    	switch (keyCode)
    	{
		// Clears slot 2's check flag, button text and the profile's repeat set-state, then closes.
		// Returning true consumes the key.
		case KeyEvent.KEYCODE_BACK:
			AlarmActivity.setAlCheckFlag(2,false);
			AlarmActivity.setBtnAftercheck(2,null);
			AlarmActivity.mAlProfile.setAlRepeatSetSt(false);
			onBackPressed();
			bRet = true;
			break;
		default:
			bRet = super.onKeyDown(keyCode, event);
			break;
    	}
    	
    	return bRet;
    }
    
    @Override
	protected void onPause()
    {
    	super.onPause();
		LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "into onPause");
    }
    
    @Override
	protected void onResume()
    {
    	super.onResume();

    	// Runs after onCreate too. Any days marked before the activity was paused are gone once it
    	// returns to the foreground.
    	clearAlam();
		LogUtil.debug("taskeditor/nfc",TAG_ASSIST+ "into onResume");
    }
}
