/*
 * Dialog-style screen that picks an installed app and then one of that app's activities, using two
 * chained dropdowns. onCreate checks the "qs_from" and "ct_from" extras. Only when one is present
 * does it wire the buttons, start a thread that loads the app list and look up both spinner views.
 * loadSpinner_new shows the first app and starts a second thread for that app's activities via
 * loadData2. loadSpinner_new2 then shows the first activity and records its label, subtitle and
 * description in appName, appPackage and appActivity. Each spinner text opens its own popup
 * through showWindow1 or showWindow2.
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

public class EditQS02Activity extends Activity 
{
	final static String TAG_ASSIST = "[" + EditQS02Activity.class.getSimpleName() + "]";
	private Button mButton1;
	private Button mButton2;
	Context mContext = null;
	
	/**
	 * 1 when opened with "qs_from", 2 with "ct_from", 0 when neither was present.
	 */
	int nFromQSorCT=0;

	/*******application**********/
	String appPkgActNameSave_EditQS02=null;
	TextView mSpinnerTextView1= null;
	TextView mSpinnerTextView2= null;
	/**
	 * Feeds the first dropdown, while mlistActivityInfo feeds the second; loadSpinner_new and
	 * loadSpinner_new2 each read entry 0 of their list.
	 */
	List<QuickStartItem> mlistAppInfo=null;
	List<QuickStartItem> mlistActivityInfo=null;

	AppSpinnerAdapter mAdapter1=null;
	CustomSpinnerAdapter mAdapter2=null;
	
	
	LinearLayout spinnerlayout1=null;
	LinearLayout spinnerlayout2=null;
	String appName;
	String appPackage;
	String appActivity;
	PopupWindow popupWindow1;
	PopupWindow popupWindow2;
	
	Handler mHandler = new Qs02Handler(EditQS02Activity.this);
	Handler m_handler = new Handler();
	Runnable runnable = new Qs02BackRunnable(EditQS02Activity.this);
	
	/*******Initializing**********/

	private void initSpinner() 
	{
		loadData1();
		
	}
	
	private void initUI() 
	{
		initYesNoButton();
		initSpinner();	
		// loadSpinner_new and loadSpinner_new2 write to these views, so this lookup has to be done
		// before either of them runs, even though the loader thread was already started above.
		mSpinnerTextView1 = (TextView) findViewById(R.id.deq02_01_tv_spinner1);
		mSpinnerTextView2 = (TextView) findViewById(R.id.deq02_01_tv_spinner2);
		spinnerlayout1=(LinearLayout) findViewById(R.id.deq02_01_ll_spinnerid1);
		spinnerlayout2=(LinearLayout) findViewById(R.id.deq02_01_ll_spinnerid2);
	}

	private void initYesNoButton() 
	{
	    mButton1 = (Button) findViewById(R.id.yes);
	    mButton2 = (Button) findViewById(R.id.no);
	    
	    mButton1.setOnClickListener(new SaveClickListener(this));
	    mButton2.setOnClickListener(new BackClickListener(this));
	    
	    
	}
	
	private void loadData1() {

		Thread thread = new Thread(new AppListLoader(this));
		thread.start(); 
		
	}
	
	/**
	 * Loads the activities of the given package on its own thread, so mlistActivityInfo is ready
	 * only after that thread finishes.
	 */
	final void loadData2(String packageName) {

		Thread thread = new Thread(new ActivityListLoader(this,packageName));
		thread.start(); 
		
	}

	/**
	 * Needs a non-empty mlistAppInfo and the UI thread. The first app's subtitle is passed to
	 * loadData2 as the package name, so the activity list starts out matching the default app.
	 */
	final void loadSpinner_new()
	{
		mAdapter1 = new AppSpinnerAdapter(EditQS02Activity.this, mlistAppInfo);
		mSpinnerTextView1.setText(mlistAppInfo.get(0).getLabel());	
		loadData2(mlistAppInfo.get(0).getSubtitle());
		
		mSpinnerTextView1.setOnClickListener(new AppSpinnerClickListener(this));
		
	}
	
	final void loadSpinner_new2()
	{
			
		LogUtil.info("nfcdev/nfc", TAG_ASSIST +"loadSpinner_new2");
		mAdapter2 = new CustomSpinnerAdapter(EditQS02Activity.this, mlistActivityInfo);
		// The adapter is built before this check. On a null list mAdapter2 still exists, but the
		// second spinner's text, its click listener and appName, appPackage and appActivity keep
		// their previous values.
		if(mlistActivityInfo==null){
			LogUtil.error("nfcdev/nfc", TAG_ASSIST + "mlistActivityInfo is null");
			return;
		}
				
		// The second dropdown shows each activity's description, which is also what appActivity
		// stores.
		mSpinnerTextView2.setText(mlistActivityInfo.get(0).getDescription());
		appName=mlistActivityInfo.get(0).getLabel();
		appPackage=mlistActivityInfo.get(0).getSubtitle();
		appActivity=mlistActivityInfo.get(0).getDescription();

				
		mSpinnerTextView2.setOnClickListener(new ActivitySpinnerClickListener(this));

	}
	

	/*******main methods**********/	
	@Override
	public void onBackPressed() 
	{
		 // Only finish() is called here, not the superclass method; any exception from it is
		 // swallowed.
		 try {
			 finish();
		    } catch (Exception ex) {
		        // Ignore
		    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		setContentView(com.obnonix.nail.R.layout.dialog_edit_qs_02);
		LogUtil.info("nfcdev/nfc", TAG_ASSIST + "into onCreate");

		mContext=this;
		
		String qs_str_rfom=this.getIntent().getStringExtra("qs_from");
		String ct_str_rfom=this.getIntent().getStringExtra("ct_from");
		LogUtil.info("nfcdev/nfc", TAG_ASSIST + "qs_str_rfom="+qs_str_rfom);
		LogUtil.info("nfcdev/nfc", TAG_ASSIST + "ct_str_rfom="+ct_str_rfom);
		
        // "qs_from" wins when both extras are present.
        if(qs_str_rfom!=null){
        	nFromQSorCT=1;
        }else if(ct_str_rfom!=null){
        	nFromQSorCT=2;
        }else{
    		LogUtil.error("nfcdev/nfc", TAG_ASSIST + "onCreate into NULL");
    		nFromQSorCT=0;
    		// Leaving early skips initUI, so neither list is loaded and the buttons have no
    		// listeners.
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
		if(keyCode==event.KEYCODE_BACK){
			if(nFromQSorCT==1){
		
			}else if(nFromQSorCT==2){
				// The "ct_from" launch clears button 15 in ContextualActivity. Back is then
				// consumed, and other keys pass to the superclass.
				ContextualActivity.setBtnUncheck(15);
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
	protected void onResume() 
	{
    	super.onResume();
    	LogUtil.info("nfcdev/nfc", TAG_ASSIST + "into onResume");

   	}


	/*******other methods**********/
	public void showWindow1(AppSpinnerAdapter adapter, View parent,TextView mSpinnerTextView) {

		LinearLayout popupWindow_view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_spinner_drop, null, false);
		ListView listView = (ListView)popupWindow_view.findViewById(R.id.listView);

		listView.setAdapter(adapter);
		// The popup takes the anchor's width and drops 5 px below it. Being focusable and
		// outside-touchable, it closes on a touch elsewhere, and its item clicks go to the
		// listener that holds the app spinner's text view.
		popupWindow1 = new PopupWindow(parent);
		popupWindow1.setWidth(parent.getWidth());
		popupWindow1.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow1.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_preference_normal));
		popupWindow1.setOutsideTouchable(true);
		popupWindow1.setFocusable(true);
		popupWindow1.setContentView(popupWindow_view);
		popupWindow1.showAsDropDown(parent,0,5);
		popupWindow1.setOnDismissListener(new ActivityDismissListener(this,parent));

		listView.setOnItemClickListener(new AppItemClickListener(this,mSpinnerTextView));

	}
	
	public void showWindow2(CustomSpinnerAdapter  adapter, View parent,TextView mSpinnerTextView) {

		LinearLayout popupWindow_view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_spinner_drop, null, false);
		ListView listView = (ListView)popupWindow_view.findViewById(R.id.listView);

		listView.setAdapter(adapter);
		// Same popup setup as showWindow1, but over the activity list, with its own dismiss and
		// item listeners.
		popupWindow2 = new PopupWindow(parent);
		popupWindow2.setWidth(parent.getWidth());
		popupWindow2.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_preference_normal));
		popupWindow2.setOutsideTouchable(true);
		popupWindow2.setFocusable(true);
		popupWindow2.setContentView(popupWindow_view);
		popupWindow2.showAsDropDown(parent,0,5);
		popupWindow2.setOnDismissListener(new AppDismissListener(this,parent));

		listView.setOnItemClickListener(new ActivityItemClickListener(this,mSpinnerTextView));

	}


}
