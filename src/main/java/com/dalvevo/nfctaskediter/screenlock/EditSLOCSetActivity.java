/*
 * Shows an on/off choice for the screen lock and applies it when the user confirms. On creation it
 * reads `switch_open` from the "EditSLOCSetActivityUidSave" preferences to preselect an entry.
 * Tapping the text view opens a drop-down popup of the sl_oc array; selection and dismissal are
 * handled by listener classes built with this activity. On "yes", the on path stores
 * `AppConfig.key` with `switch_open` true. It then either restarts SLLauncherService, when an
 * internal "password" file exists, or opens EditSLLockSetActivity for a result. The off path
 * clears the preferences and stops the service, and a toast with a result icon is followed two
 * seconds later by the posted runnable.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.edit.ScreenLockActivity;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSpinnerAdapter;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class EditSLOCSetActivity extends Activity implements View.OnClickListener {

	
	/**
	 * Prefix put in front of every log message from this class.
	 */
	static final String TAG_ASSIST = "[" + EditSLOCSetActivity.class.getSimpleName() + "]";
	private Context mContext = null;
	
    /**
     * Text and index of the chosen entry; onClick treats `intEditCT` 1 as "turn on" and any other
     * value as "turn off". Both are package-private, so other classes in this package can reach
     * them.
     */
    String strEditCT = null;
    int intEditCT = 0;

	private Button mButton1;
	private Button mButton2;
	
	private ContextualSpinnerAdapter adapter;
	ArrayList<String> list;
	PopupWindow popupWindow;
	
	private TextView mSpinnerTextView = null;
	
	public boolean isPhoneUsedNow = false;
	
	private SharedPreferences sp;
	
	
	/**
	 * The handler posts `runnable` 2000 ms after the result toast is shown in onClick.
	 */
	private Handler m_handler = new Handler();
	private Runnable runnable = new OCSetBackRunnable(this);
	
	
	/**
	 * Recreated on every "yes" tap; it is set to null when the password setup screen is launched,
	 * which suppresses the toast.
	 */
	private ImageView img = null;
	

	/**
	 * @see android.app.Activity#onCreate(Bundle)
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_sl_oc);


		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");
		
        mContext = this;

		// The lk_from extra is only logged; it does not change what this screen does.
		String lk_str_rfom = getIntent().getStringExtra("lk_from");
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "lk_str_rfom=" + lk_str_rfom);
		
		// initUI runs before `sp` is assigned, which is why loadSpinner_new reads the preferences
		// through its own getSharedPreferences call instead of `sp`.
		initUI();
		
		// Same file that loadSpinner_new reads and that PhoneStatReceiver rewrites, so a change
		// made there shows up here on the next creation.
		sp = mContext.getSharedPreferences("EditSLOCSetActivityUidSave",
				Context.MODE_PRIVATE);

	}
	
    
    private void initUI() {
    	initYesNoButton();
		loadSpinner_new();
   	}
    
    
	private void initYesNoButton()
	{
		mButton1 = (Button) findViewById(R.id.yes);
		mButton2 = (Button) findViewById(R.id.no);

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into 0...");
		
		mButton1.setOnClickListener(this);
		mButton2.setOnClickListener(this);
	}
    
	
	/**
	 * Copies the sl_oc strings into `list`, wraps them in the adapter and preselects from the
	 * saved state. Example: saved `switch_open` true gives aa = 1, the text shows item 1 and
	 * `intEditCT` = 1. A false or absent value gives aa = 0, and `intEditCT` keeps its initial 0.
	 */
	private void loadSpinner_new() {
		
		String cls = "loadSpinner_new";
		
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into " + cls);
				
		mSpinnerTextView = (TextView) findViewById(R.id.desl_01_tv_spinner);
		spinnerlayout = (LinearLayout) findViewById(R.id.desl_01_ll_spinnerid);

		list = new ArrayList<String>();
		String[] mystring = getResources().getStringArray(R.array.sl_oc);

		for (int i = 0; i < mystring.length; i++) {

			list.add(mystring[i]);

		}

		
		adapter = new ContextualSpinnerAdapter(EditSLOCSetActivity.this, list);

		
		// A missing key reads as false, so a first run shows entry 0.
		Boolean switch_open = getSharedPreferences("EditSLOCSetActivityUidSave", MODE_PRIVATE)
				.getBoolean("switch_open", false);
		int aa = 0;
		if(switch_open){
			intEditCT = 1;
			
			aa = 1;
		}else{
			aa = 0;
		}

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "aa=" + aa);

		
		mSpinnerTextView.setText((CharSequence) adapter.getItem(aa));
		strEditCT = adapter.getItem(aa).toString();

		mSpinnerTextView.setOnClickListener(this);
		

	}
	
	

	private LinearLayout spinnerlayout;
	
	
	   /**
	    * Writes both keys in one commit; commit is synchronous, so the values are stored before
	    * any service start that follows.
	    */
	   private void saveLoginInfo(String uid, Boolean switch_open) { 
		        SharedPreferences.Editor editor = sp.edit(); 
		        editor.putString("uid", uid); 
		        editor.putBoolean("switch_open", switch_open); 
		        editor.commit(); 
		    }
	
	
	
	
	/**
	 * On path: the file is wiped first so no older keys remain, then the key and true are written.
	 * The internal "password" file decides what happens next. If it is present, the success icon
	 * is set and the service is restarted. If it is missing, EditSLLockSetActivity is launched
	 * with request code 1 and the preferences keep `switch_open` true until onActivityResult.
	 */
	private void startOrStopScreenLock(boolean open){
		if(open){
			sp.edit().clear().commit();
			
			saveLoginInfo(AppConfig.key , true);
			
	  try {

		  // The stream is opened only to test whether the file exists, and is closed right away.
		  FileInputStream fin = openFileInput("password");
          img.setImageResource(R.drawable.ic_success);
          LogUtil.debug("appdev/nfc", TAG_ASSIST + "file found..");
          fin.close();
          
          // Stopping first makes the service start again from scratch; startService on an already
          // running service would only deliver a new start command.
          this.stopService(new Intent(mContext, SLLauncherService.class));

          this.startService(new Intent(mContext,
    				SLLauncherService.class));
          

          
      } catch (FileNotFoundException e) {
          LogUtil.warn("appdev/nfc", TAG_ASSIST + "file not found..");
          
          Intent intent = new Intent(mContext, EditSLLockSetActivity.class);		
          this.startActivityForResult(intent, 1);
          // no result image and no timed close: onActivityResult finishes this screen
          img = null;
  				
      } catch (IOException e) {
          // Only close can throw here; the success icon is already set, so the toast still
          // appears.
          LogUtil.warn("appdev/nfc", TAG_ASSIST + "e1+" + e);
      }

		}else{
		try {

			  // Off path: clears the file, writes an empty uid with false, then stops the service;
			  // any exception is logged and swallowed.
			  sp.edit().clear().commit();
			  saveLoginInfo("" , false);
				  
			  
		  this.stopService(new Intent(mContext, SLLauncherService.class));
					      
		  
		  
        } catch (Exception e2) {
	        LogUtil.warn("appdev/nfc", TAG_ASSIST + "e2+" + e2);
      }
		}
	}
	
	
	
	/**
	 * Handles the password-setup result for request code 1. RESULT_OK starts the service, since
	 * the preferences already say on. RESULT_CANCELED overwrites the saved state with an empty uid
	 * and false. Both finish the screen, and any other result code leaves it open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == 1){
			if (resultCode == RESULT_OK) {
	            LogUtil.warn("appdev/nfc", TAG_ASSIST + "subActivity OK,start SLLauncherService......");
				
	            this.startService(new Intent(mContext,
	    				SLLauncherService.class));

	            this.finish();
	            
	        } else if (resultCode == RESULT_CANCELED) {
	            LogUtil.warn("appdev/nfc", TAG_ASSIST + "subActivity cancel,not start SLLauncherService...");
	            saveLoginInfo("" , false);

	            this.finish();
	        }
		}
	}
	
	
    /**
     * Does not call super; it sets the static flag on ScreenLockActivity and finishes.
     */
    @Override 
    public void onBackPressed() { 
      ScreenLockActivity.isThisActCloseNeed = true;
      
      finish();
    } 
	
	
	
	
	
	
	
	/**
	 * @see android.view.View.OnClickListener#onClick(View)
	 */
	public void onClick(View v) {
		String cls = "onClick";

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into " + cls);
		
		
		switch (v.getId()) {
			case R.id.yes:
				
			    // The toast gets a custom view and is shown only if `img` is still non-null after
			    // the branch below.
			    Toast toast = new Toast(mContext);
			   
			    toast.setGravity(Gravity.CENTER, 0, 0);    
			  
				img = new ImageView(mContext);
				LinearLayout layout = new LinearLayout(mContext);
			    
			    LogUtil.debug("appdev/nfc", TAG_ASSIST  + "MyConstant.UIDString set=" + (AppConfig.key != null) + ",intEditCT=" + intEditCT + ",strEditCT=" + strEditCT);
			    // Both the global key and the chosen text must be present; otherwise the error
			    // path forces the lock off.
			    if((AppConfig.key != null) && (strEditCT != null)  ){
			    	
		              LogUtil.debug("appdev/nfc", TAG_ASSIST  + "Good,intEditCT=" + intEditCT + ",strEditCT=" + strEditCT);
				      
		              if(intEditCT == 1){
		            	  
		    				startOrStopScreenLock(true);
		    				
		              }else{
		            	  LogUtil.warn("appdev/nfc", TAG_ASSIST  + "close, intEditCT=" + intEditCT);
		            	  startOrStopScreenLock(false);

		              }
		              
	            } else{
		              // Error path: sets the error icon, clears the preferences, saves the off
		              // state and stops the service.
		              img.setImageResource(R.drawable.ic_error);
		              
		            sp.edit().clear().commit();
		  		   	saveLoginInfo("" , false);

		              this.stopService(new Intent(mContext,
		  					SLLauncherService.class));

		  			
		              
	            }
			    
			    // `img` is null only when startOrStopScreenLock handed over to
			    // EditSLLockSetActivity.
			    if(img != null){
				   layout.addView(img);
				   toast.setView(layout);
				   toast.setDuration(Toast.LENGTH_SHORT);
				   toast.show();
				   m_handler.postDelayed(runnable, 2000);
			    }
		


				break;	
			case R.id.no:
				onBackPressed();
				

				break;
				
				
			case R.id.desl_01_tv_spinner:
				
				// The background changes only when there are entries, but the popup opens either
				// way.
				if (list.size() > 0) {
					spinnerlayout
							.setBackgroundResource(R.drawable.select_pull_down);
				}

				showWindow(adapter, spinnerlayout, mSpinnerTextView);

				break;

			
			default:
				break;
		}
	}
	
	/**
	 * @see android.app.Activity#onDestroy()
	 */
	protected void onDestroy() {
		super.onDestroy();
		String cls = "onDestroy";

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into " + cls);
	}

	/**
	 * @see android.app.Activity#onPause()
	 */
	protected void onPause() {
		super.onPause();
		String cls = "onPause";

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into " + cls);
	}

	/**
	 * @see android.app.Activity#onResume()
	 */
	protected void onResume() {
		super.onResume();
		String cls = "onResume";

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into " + cls);
	}

	/**
	 * Routes the back key to onBackPressed and returns true, so the default back handling does not
	 * also run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			onBackPressed();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	// 在需要弹出自定义弹出窗体上调用此方法
	public void showWindow(final ContextualSpinnerAdapter adapter, View parent,
			final TextView mTxt) {

		String cls = "showWindow";

		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into " + cls);
		
		
		// 设置对话框布局文件
		LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.custom_spinner_drop, null);

		ListView mListv = ((ListView) itemLayout.findViewById(R.id.listView));
		mListv.setAdapter(adapter);

		// The popup is as wide as the anchor layout, and its height wraps the list. Focusable plus
		// outside-touchable lets a touch outside dismiss it.
		popupWindow = new PopupWindow(parent);
		popupWindow.setWidth(parent.getWidth());
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.ic_preference_normal));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(itemLayout);
		// Drops down 5 px below the anchor; the dismiss listener gets the anchor, and the item
		// listener gets the text view to update.
		popupWindow.showAsDropDown(parent, 0, 5);
		popupWindow.setOnDismissListener(new OCSetDismissListener(this, parent));

		mListv.setOnItemClickListener(new OCSetItemClickListener(this, mTxt));

	}
	
}
