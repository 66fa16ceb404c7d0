/*
 * Dialog-style screen that lets the user pick one installed app from a custom dropdown. onCreate
 * records whether it was opened with a "qs_from" or a "ct_from" extra. Only when one of them is
 * present does it wire the Yes/No buttons and start a background thread to load the app list.
 * loadSpinner_new then shows the first entry, stores its label and subtitle in appName and
 * appPackage, and makes the text open showWindow's popup list. The back key goes through
 * onKeyDown, which clears a button in ContextualActivity only for the "ct_from" launch.
 */
package com.dalvevo.nfctaskediter.editor.quickstart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.ContextualActivity;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.util.List;

public class EditQS01Activity extends Activity 
{
	final static String TAG_ASSIST = "[" + EditQS01Activity.class.getSimpleName() + "]";
	private Button mButton1;
	private Button mButton2;
	Context mContext = null;
	
	/**
	 * Launch source: 1 for "qs_from", 2 for "ct_from", 0 when neither extra was present.
	 */
	int nFromQSorCT=0;
	
	/*******application**********/
	String appPkgNameSave_EditQS01=null;
	TextView mSpinnerTextView = null;
	List<QuickStartItem> mlistAppInfo=null;	
	AppSpinnerAdapter mAdapter=null;
	LinearLayout spinnerlayout=null;
	String appName;
	String appPackage;
	PopupWindow popupWindow;

	Handler mHandler = new Qs01Handler(EditQS01Activity.this);
	Handler m_handler = new Handler();
	Runnable runnable = new Qs01BackRunnable(EditQS01Activity.this);
	
	
	/*******Initializing**********/
	private void initSpinner() 
	{
		loadData();
	}

	private void initUI() 
	{
		
		initYesNoButton();
		initSpinner();
		
	}

	private void initYesNoButton() 
	{
	    mButton1 = (Button) findViewById(R.id.yes);
	    mButton2 = (Button) findViewById(R.id.no);
	    
	    mButton1.setOnClickListener(new Qs01SaveClickListener(this));
	    mButton2.setOnClickListener(new Qs01CancelClickListener(this));
	    
	
	}
	
	/**
	 * The loader runs off the UI thread, so nothing that needs mlistAppInfo may run until loading
	 * has finished.
	 */
	private void loadData() {

		Thread thread = new Thread(new Qs01LoadAppsRunnable(this));
		thread.start(); 
		
	}
	
	/**
	 * Needs mlistAppInfo filled and non-empty, since it reads entry 0, and it touches views, so it
	 * must run on the UI thread. The first entry becomes the default selection.
	 */
	final void loadSpinner_new()
	{
		mSpinnerTextView=(TextView) findViewById(R.id.deq01_01_tv_spinner);
		spinnerlayout=(LinearLayout) findViewById(R.id.deq01_01_ll_spinnerid);
		mAdapter = new AppSpinnerAdapter(EditQS01Activity.this, mlistAppInfo);
		
		mSpinnerTextView.setText(mlistAppInfo.get(0).getLabel());
		appName=mlistAppInfo.get(0).getLabel();
		appPackage=mlistAppInfo.get(0).getSubtitle();
		
		
		mSpinnerTextView.setOnClickListener(new Qs01SpinnerClickListener(this));


	}
	
	/*******main methods**********/
	@Override
	public void onBackPressed() 
	{
		 try {
			 // finish() runs first, and any exception from the following super call is swallowed,
			 // so a back press always closes the screen.
			 finish();
	         super.onBackPressed();
		    } catch (Exception ex) {
		        // Ignore
		    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		setContentView(com.obnonix.nail.R.layout.dialog_edit_qs_01);
		LogUtil.info("nfcdev/nfc", TAG_ASSIST + "into onCreate");
	
		mContext=this;
		
		String qs_str_rfom=this.getIntent().getStringExtra("qs_from");
		String ct_str_rfom=this.getIntent().getStringExtra("ct_from");
		LogUtil.info("nfcdev/nfc", TAG_ASSIST + "qs_str_rfom="+qs_str_rfom);
		LogUtil.info("nfcdev/nfc", TAG_ASSIST + "ct_str_rfom="+ct_str_rfom);
		
        // "qs_from" is tested first, so an intent carrying both extras counts as 1.
        if(qs_str_rfom!=null){
        	nFromQSorCT=1;
        }else if(ct_str_rfom!=null){
        	nFromQSorCT=2;
        }else{
    		LogUtil.error("nfcdev/nfc", TAG_ASSIST + "onCreate into NULL");
    		nFromQSorCT=0;
    		// Returning here leaves the buttons without listeners and the list unloaded; only the
    		// bare layout is shown.
    		return;	
        }
		initUI();
	
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		LogUtil.info("nfcdev/nfc", TAG_ASSIST + "into onDestroy");

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed (returns true); every other key goes to the superclass.
		if(keyCode==event.KEYCODE_BACK){
			if(nFromQSorCT==1){
				
			}else if(nFromQSorCT==2){
				// Only the "ct_from" launch (value 2) clears button 14 in ContextualActivity
				// before closing.
				ContextualActivity.setBtnUncheck(14);
			}
			onBackPressed();
		}else
			return super.onKeyDown(keyCode, event);
		return true;

	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		LogUtil.info("nfcdev/nfc", TAG_ASSIST + "into onPause");
		
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		LogUtil.info("nfcdev/nfc", TAG_ASSIST + "into onResume");
		
		
   	}

	/*******other methods**********/
	public void showWindow(AppSpinnerAdapter adapter, View parent,TextView mSpinnerTextView) {

		LinearLayout popupWindow_view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_spinner_drop, null, false);
		ListView listView = (ListView)popupWindow_view.findViewById(R.id.listView);

		listView.setAdapter(adapter);
		// The width follows the anchor view and the list drops 5 px below it. The background
		// drawable together with outside-touchable lets a touch outside the list close the popup.
		popupWindow = new PopupWindow(parent);
		popupWindow.setWidth(parent.getWidth());
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_preference_normal));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(popupWindow_view);
		popupWindow.showAsDropDown(parent,0,5);
		popupWindow.setOnDismissListener(new Qs01PopupDismissListener(this,parent));

		listView.setOnItemClickListener(new Qs01ItemClickListener(this,mSpinnerTextView));

	}
	

}
