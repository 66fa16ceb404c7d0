package com.dalvevo.nfcshareport.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.obnonix.nail.R;

/**
 * Debug screen: one button starts the vCard upload.
 */
public class Test1 extends Activity {

	static final String TAG_ASSIST = "[" + Test1.class.getSimpleName() + "]";

	static Context mContext = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_test1);
		mContext = this;
		Button mButton = (Button) findViewById(R.id.at1_btn_upload);
		mButton.setOnClickListener(new VcardUploadListener(this));
	}
}
