/*
 * Screen for choosing the alarm ringtone. On creation it wires the Yes/No buttons and a pick image
 * and calls RingtonePicker right away. A picker result arrives in onActivityResult, which fills
 * mediaSring and mediaName. RingSaveClickListener copies them into AlarmActivity's slot 3 and
 * mAlProfile, while cancel or the back key clears that slot and the ring flag. After a save the
 * screen closes itself 2 seconds later through m_handler and runnable.
 */
package com.dalvevo.nfctaskediter.editor.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevo.nfctaskediter.edit.AlarmActivity;
import com.dalvevo.nfctaskediter.editor.ct.fun.RingtonePicker;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

public class EditALRingSetActivity extends Activity {

	static final String TAG_ASSIST = "[" + EditALRingSetActivity.class.getSimpleName() + "]";

	Context mContext = null;

	private Button    mButton1;
	private Button    mButton2;
	private TextView  mTextView = null;
	private ImageView mImageView = null;

	/**
	 * Picked ringtone URI as a string. It is null until a pick returns one, and again after a pick
	 * with no URI; save requires both this and mediaName to be non-null.
	 */
	String mediaSring;
	String mediaName;

	Handler m_handler = new Handler();

    /**
     * Posted by RingSaveClickListener with a 2000 ms delay; its run calls onBackPressed to close
     * this screen.
     */
    Runnable runnable = new RingBackRunnable(
    		EditALRingSetActivity.this
            );

	private void initUI() {
		initYesNoButton();
		mTextView = (TextView) this.findViewById(R.id.tv);
		mTextView.setVisibility(View.GONE);
		mImageView = (ImageView) this.findViewById(R.id.iv);
		mImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_qs_video));

		mImageView.setOnClickListener(new RingtonePickClickListener(
				EditALRingSetActivity.this
				));

		// The picker is called once as soon as the screen is built, and again whenever the image
		// is tapped.
		RingtonePicker.pickRingtone(this,mContext);
	}

	private void initYesNoButton() {
		this.mButton1 = (Button)this.findViewById(R.id.yes);
		this.mButton2 = (Button)this.findViewById(R.id.no);

		this.mButton1.setOnClickListener(new RingSaveClickListener(
				EditALRingSetActivity.this
				));
		this.mButton2.setOnClickListener(new RingCancelClickListener(
				this
				));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {

        // Request codes 1 to 3 are read as a RingtoneManager picker result, and 4 as a URI in the
        // intent data. Other codes and any non-OK result leave the current selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                case 3:
                    Uri uri = (Uri)intentData.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

                    // With no URI the name becomes a resource string and the URI stays null, so a
                    // later save fails and clears the ring slot.
                    if (uri == null) {
                    	mediaSring = null;
                    	mediaName = this.getString(R.string.edit_ct_tip_ringtonemode2);
                    } else {
                    	Ringtone r = RingtoneManager.getRingtone(this,uri);
                    	String tmpName = r.getTitle(this);
                    	mediaSring = uri.toString();
                    	mediaName = tmpName;
                    }

					mTextView.setText(mediaName);
					mTextView.setVisibility(View.VISIBLE);
                    break;
                // Unlike codes 1 to 3, this path leaves the text view unchanged and ignores a null
                // URI.
                case 4:
                	Uri uri2 = intentData.getData();
                	if(uri2 != null){
	                    Ringtone r = RingtoneManager.getRingtone(this,uri2);
	                	String tmpName2 = r.getTitle(this);
	                	mediaSring = uri2.toString();
	                	mediaName = tmpName2;
                	}
                	break;
            }
        }
    }

	@Override
	public void onBackPressed(){

		// finish is called first, and any exception from the superclass call is swallowed.
		try {
			this.finish();
			super.onBackPressed();
		} catch (Exception e) {
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_al_ring);

		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onCreate");

		mContext = this;

		String al_str_rfom = getIntent().getStringExtra("al_from");

		LogUtil.debug("devuser/nfc", TAG_ASSIST + "al_str_rfom=" + al_str_rfom);

		// Without the "al_from" extra, the buttons and image get no listeners and the picker is
		// not called.
		if(al_str_rfom != null){
			initUI();
		}
		else{
			LogUtil.error("devuser/nfc", TAG_ASSIST + "onCreate into NULL");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Back clears slot 3 and the ring flag the same way as the No button, then closes.
	    // Returning true keeps the default back handling from running again.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {

	        // Activity退出
	    	AlarmActivity.setBtnAftercheck(3,null);
	    	AlarmActivity.setAlCheckFlag(3, false);
	    	AlarmActivity.mAlProfile.setRingEnabled(false);
	    	this.onBackPressed();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("devuser/nfc", TAG_ASSIST + "into onResume");
	}

}
