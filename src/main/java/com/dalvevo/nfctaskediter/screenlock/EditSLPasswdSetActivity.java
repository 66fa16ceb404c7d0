/*
 * Has no layout of its own: as soon as it is created it opens EditSLLockSetActivity for a result.
 * RESULT_OK starts SLLauncherService and finishes, while RESULT_CANCELED just finishes.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import daldenex.android.lib.log.LogUtil;

public class EditSLPasswdSetActivity extends Activity{
	private static final String TAG_ASSIST = "[" + EditSLPasswdSetActivity.class.getSimpleName() + "]";
    private Context mContext = null;
    
    /**
     * The same code is used to launch the setup screen and to match its result.
     */
    private final int EditSLPasswdSetActivityRequestCode = 1;
    
    /**
	 * @see android.app.Activity#onCreate(Bundle)
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;

        // Launched on every creation, before the password-file check below.
        Intent intent = new Intent(this, EditSLLockSetActivity.class);		
        this.startActivityForResult(intent, EditSLPasswdSetActivityRequestCode);
				

		
        //检测有无内部文件password存在 
        try {  
            // Only logs whether the internal "password" file exists; the outcome does not change
            // the flow.
            FileInputStream fin = openFileInput("password");  
            //文件存在

            fin.close();
            
        } catch (FileNotFoundException e) {
    		e.printStackTrace();
            LogUtil.debug("appdev/nfc", TAG_ASSIST + "file not found");

        } catch (IOException e) {
            e.printStackTrace();
        }  

	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == EditSLPasswdSetActivityRequestCode){
			// Unlike EditSLOCSetActivity, a cancel here does not touch any saved preferences.
			// Result codes other than OK and canceled leave this activity open.
			if (resultCode == RESULT_OK) {
	            LogUtil.warn("appdev/nfc", TAG_ASSIST + "subActivity OK,start SLLauncherService......");
				
	            this.startService(new Intent(this,
	    				SLLauncherService.class));

	            this.finish();
	            
	        } else if (resultCode == RESULT_CANCELED) {
	            LogUtil.warn("appdev/nfc", TAG_ASSIST + "subActivity cancel,not start SLLauncherService...");

	            this.finish();
	        }
		}
	}
	
	
	/**
	 * @see android.app.Activity#onDestroy()
	 */
	protected void onDestroy() {
		super.onDestroy();
		
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onDestroy");

	}

	/**
	 * @see android.app.Activity#onPause()
	 */
	protected void onPause() {
		super.onPause();
		
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onPause");
	}

	/**
	 * @see android.app.Activity#onResume()
	 */
	protected void onResume() {
		super.onResume();
			
		LogUtil.debug("appdev/nfc", TAG_ASSIST + "into onResume");

	}
    
  }
