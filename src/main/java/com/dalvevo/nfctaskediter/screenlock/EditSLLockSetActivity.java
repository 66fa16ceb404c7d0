/*
 * Runs a screen for setting a numeric lock code that must be typed and confirmed twice before it
 * is saved. The digit buttons feed two listeners. onTouch times each key press and samples its
 * pressure and contact size. onClick builds the code string and a row of asterisks. The OK button
 * compares each entry with the first one, and `count` tracks how many entries matched. After the
 * second match the MD5 digest of the code is written to the private file "password", and the
 * activity finishes with RESULT_OK.
 */
package com.dalvevo.nfctaskediter.screenlock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obnonix.nail.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import daldenex.android.lib.log.LogUtil;

public class EditSLLockSetActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	
	private static final String TAG_ASSIST = "["
			+ EditSLLockSetActivity.class.getSimpleName() + "]";

	@SuppressWarnings("unused")
	private Context mContext = null;
	
	TextView text;
	Button num_1;
	Button num_2;
	Button num_3;
	Button num_4;
	Button num_5;
	Button num_6;
	Button num_7;
	Button num_8;
	Button num_9;
	Button num_0;
	ImageButton clear;
	ImageButton ok;
	
	/**
	 * The first entry confirmed with OK, in plain digits until the second match replaces it with
	 * its digest string just before saving.
	 */
	String password = "";
	/**
	 * Digits typed since the last OK or clear, one character appended per digit click.
	 */
	String tmp_password = "";
	/**
	 * One asterisk per typed digit, shown in place of the digits themselves.
	 */
	String hint = "";
	
	/**
	 * Uptime in milliseconds at each key's latest ACTION_DOWN, subtracted at ACTION_UP to get how
	 * long that key was held.
	 */
	long down_time_num_2;
	long down_time_num_5;
	long down_time_num_1;
	long down_time_num_3;
	long down_time_num_4;
	long down_time_num_6;
	long down_time_num_7;
	long down_time_num_8;
	long down_time_num_9;
	long down_time_num_0;
	
	/**
	 * Holds one vector per matched entry, each with one Long hold time per key release, for
	 * example two entries of a four-digit code give two vectors of four values each. It is only
	 * logged.
	 */
	Vector hold_time = new Vector();
	Vector tmp_hold_time = new Vector();
	/**
	 * Holds one vector per matched entry, each with one sample vector per key press; `size` below
	 * is built the same way. Both are only logged.
	 */
	Vector pressure = new Vector();
	Vector tmp_pressure = new Vector();
	/**
	 * Pressure samples of the current press of each key, filled on every touch event delivered for
	 * that key.
	 */
	Vector pressure_num_1 = new Vector();
	Vector pressure_num_2 = new Vector();
	Vector pressure_num_3 = new Vector();
	Vector pressure_num_4 = new Vector();
	Vector pressure_num_5 = new Vector();
	Vector pressure_num_6 = new Vector();
	Vector pressure_num_7 = new Vector();
	Vector pressure_num_8 = new Vector();
	Vector pressure_num_9 = new Vector();
	Vector pressure_num_0 = new Vector();
	
	Vector size = new Vector();
	Vector tmp_size = new Vector();
	Vector size_num_1 = new Vector();
	Vector size_num_2 = new Vector();
	Vector size_num_3 = new Vector();
	Vector size_num_4 = new Vector();
	Vector size_num_5 = new Vector();
	Vector size_num_6 = new Vector();
	Vector size_num_7 = new Vector();
	Vector size_num_8 = new Vector();
	Vector size_num_9 = new Vector();
	Vector size_num_0 = new Vector();
	
	/**
	 * Number of entries that matched the stored code. It reaches 1 on the first OK and 2 on the
	 * confirming one, which triggers the save.
	 */
	int count;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_sl_lock);
		LogUtil.log("applog/nfc", TAG_ASSIST + "into onCreate");
		mContext = EditSLLockSetActivity.this;
		
		// The extra is only logged here.
		String lk_str_from = getIntent().getStringExtra("lk_from");
		LogUtil.log("applog/nfc", TAG_ASSIST + "lk_str_rfom=" + lk_str_from);
		
		initUI();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.log("applog/nfc", TAG_ASSIST + "into onDestroy");
		// Reports a cancel when the activity is torn down.
		setResult(RESULT_CANCELED);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.log("applog/nfc", TAG_ASSIST + "into onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.log("applog/nfc", TAG_ASSIST + "into onResume");
	}

	
	/**
	 * Binds the display and buttons and registers this activity as click listener for all twelve
	 * buttons, and as touch listener for the ten digits only.
	 */
	private void initUI() {
		text = (TextView)findViewById(R.id.desl_text);
		text.setText(getString(R.string.ls_set_input1));
		num_1 = (Button)findViewById(R.id.desl_num_1);
		num_2 = (Button)findViewById(R.id.desl_num_2);
		num_3 = (Button)findViewById(R.id.desl_num_3);
		num_4 = (Button)findViewById(R.id.desl_num_4);
		num_5 = (Button)findViewById(R.id.desl_num_5);
		num_6 = (Button)findViewById(R.id.desl_num_6);
		num_7 = (Button)findViewById(R.id.desl_num_7);
		num_8 = (Button)findViewById(R.id.desl_num_8);
		num_9 = (Button)findViewById(R.id.desl_num_9);
		num_0 = (Button)findViewById(R.id.desl_num_0);
		clear = (ImageButton)findViewById(R.id.desl_clear);
		ok = (ImageButton)findViewById(R.id.desl_ok);
		
		num_1.setOnClickListener(this);
		num_2.setOnClickListener(this);
		num_3.setOnClickListener(this);
		num_4.setOnClickListener(this);
		num_5.setOnClickListener(this);
		num_6.setOnClickListener(this);
		num_7.setOnClickListener(this);
		num_8.setOnClickListener(this);
		num_9.setOnClickListener(this);
		num_0.setOnClickListener(this);
		clear.setOnClickListener(this);
		ok.setOnClickListener(this);
		
		num_1.setOnTouchListener(this);
		num_2.setOnTouchListener(this);
		num_3.setOnTouchListener(this);
		num_4.setOnTouchListener(this);
		num_5.setOnTouchListener(this);
		num_6.setOnTouchListener(this);
		num_7.setOnTouchListener(this);
		num_8.setOnTouchListener(this);
		num_9.setOnTouchListener(this);
		num_0.setOnTouchListener(this);
	
	}

	/**
	 * Digit buttons extend the pending entry; clear and OK act on it. Because onTouch returns
	 * false for digits, the button's own touch handling still runs and produces the click.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Every digit case does the same work apart from the character appended.
		case R.id.desl_num_1: 
			hint = hint + "*";
			text.setText(hint);
			
			tmp_password = tmp_password + "1";
			
			break;
		case R.id.desl_num_2:
			hint = hint + "*";
			text.setText(hint);
			
			tmp_password = tmp_password + "2";
			
			break;
		case R.id.desl_num_3:
			hint = hint + "*";
			text.setText(hint);
			
			tmp_password = tmp_password + "3";
			
			break;
		case R.id.desl_num_4: 
			hint = hint + "*";
			text.setText(hint);
			
			tmp_password = tmp_password + "4";
			
			break;
		case R.id.desl_num_5: 
			hint = hint + "*";
			text.setText(hint);
			
			tmp_password = tmp_password + "5";
			
			break;
		case R.id.desl_num_6:
			hint = hint + "*";
			text.setText(hint);
			
			tmp_password = tmp_password + "6";
			
			break;
		case R.id.desl_num_7:
			hint = hint + "*";
			text.setText(hint);
			
			tmp_password = tmp_password + "7";
			
			break;
		case R.id.desl_num_8: 
			hint = hint + "*";
			text.setText(hint);
			
			tmp_password = tmp_password + "8";
			
			break;
		case R.id.desl_num_9: 
			hint = hint + "*";
			text.setText(hint);
			
			tmp_password = tmp_password + "9";
			
			break;
		case R.id.desl_num_0:
			hint = hint + "*";
			text.setText(hint);
			
			tmp_password = tmp_password + "0";
			
			break;
		// Drops the pending entry and its touch data but keeps `password` and `count`, so a first
		// entry already accepted stays in force.
		case R.id.desl_clear:
			text.setText(getString(R.string.ls_set_input2));
			hint = "";
			tmp_password = "";
			tmp_hold_time = new Vector();
			tmp_pressure = new Vector();
			tmp_size = new Vector();
			
			break;
		case R.id.desl_ok:
			
			LogUtil.log("applog/nfc", TAG_ASSIST + "count : " + count );
			
			// The first OK adopts whatever was typed, even an empty entry, so the equality test
			// below always passes that time.
			if (count == 0) {
				password = tmp_password;
			}
			
			// Trace: 1234 then OK gives count 1; 1235 then OK shows the mismatch text and count
			// stays 1; 1234 then OK gives count 2. Only matching entries have their touch data
			// kept.
			if(tmp_password.equals(password)){
				text.setText(getString(R.string.ls_set_input3));
				
				LogUtil.log("applog/nfc", TAG_ASSIST + "tmp_hold_time : " + tmp_hold_time.toString() );
				hold_time.add(tmp_hold_time);
				LogUtil.log("applog/nfc", TAG_ASSIST + "tmp_pressure : " + tmp_pressure.toString() );
				pressure.add(tmp_pressure);
				LogUtil.log("applog/nfc", TAG_ASSIST + "tmp_size : " + tmp_size.toString() );
				size.add(tmp_size);
				count++;
			}else{
				text.setText(getString(R.string.ls_set_input4));
			}
			// Resets the pending state after every OK, matched or not, so the next entry starts
			// empty. New vectors are created instead of clearing the old ones, because those are
			// now held inside the entry lists.
			hint = "";
			tmp_password = "";
			tmp_hold_time = new Vector();
			tmp_pressure = new Vector();
			tmp_size = new Vector();
			
			// Reached only on the OK that makes the second match.
			if (count == 2 ) {
				try {
					
					LogUtil.log("applog/nfc", TAG_ASSIST + "hold_time: " + hold_time.toString() );
					LogUtil.log("applog/nfc", TAG_ASSIST + "pressure : " + pressure.toString() );
					LogUtil.log("applog/nfc", TAG_ASSIST + "size : " + size.toString() );
					
					//用密码MD5生成本地储存
					byte[] data1 = password.getBytes("UTF-8");
					// Produces the 16-byte MD5 digest of the UTF-8 bytes of the code.
					data1 = MessageDigest.getInstance("MD5").digest(data1);
					// Decodes the digest bytes with the platform default charset. This string, not
					// the raw bytes, is what gets stored.
					password = new String(data1);
					
					//密码本地储存
					FileOutputStream fos = openFileOutput("password", MODE_PRIVATE);
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					oos.writeObject(password);
					oos.close();
					fos.close();
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}
				
				
				//返回值
				setResult(RESULT_OK);
				// The result and finish sit outside the try, so they run even when hashing or
				// writing threw and only a stack trace was printed.
				finish();
			}
			
			break;
		default:
			break;
		}
		return;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Stays false for digit keys so the event still reaches the button and produces its click.
		boolean ret = false;
		
		// Only DOWN and UP change the per-press state. MOVE and other actions just add samples in
		// the switch below.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			
			switch (v.getId()) {
				case R.id.desl_num_2:
					// Each DOWN replaces the key's sample vectors rather than clearing them. The
					// previous press's vectors may already sit in tmp_pressure and tmp_size, and
					// clearing would erase that data.
					down_time_num_2 = SystemClock.uptimeMillis();
					pressure_num_2 = new Vector();
					size_num_2 = new Vector();
					break;
				case R.id.desl_num_5:
					down_time_num_5 = SystemClock.uptimeMillis();
					pressure_num_5 = new Vector();
					size_num_5 = new Vector();
					break;
				case R.id.desl_num_1:
					down_time_num_1 = SystemClock.uptimeMillis();
					pressure_num_1 = new Vector();
					size_num_1 = new Vector();
					break;
				case R.id.desl_num_3:
					down_time_num_3 = SystemClock.uptimeMillis();
					pressure_num_3 = new Vector();
					size_num_3 = new Vector();
					break;
				case R.id.desl_num_4:
					down_time_num_4 = SystemClock.uptimeMillis();
					pressure_num_4 = new Vector();
					size_num_4 = new Vector();
					break;
				case R.id.desl_num_6:
					down_time_num_6 = SystemClock.uptimeMillis();
					pressure_num_6 = new Vector();
					size_num_6 = new Vector();
					break;
				case R.id.desl_num_7:
					down_time_num_7 = SystemClock.uptimeMillis();
					pressure_num_7 = new Vector();
					size_num_7 = new Vector();
					break;
				case R.id.desl_num_8:
					down_time_num_8 = SystemClock.uptimeMillis();
					pressure_num_8 = new Vector();
					size_num_8 = new Vector();
					break;
				case R.id.desl_num_9:
					down_time_num_9 = SystemClock.uptimeMillis();
					pressure_num_9 = new Vector();
					size_num_9 = new Vector();
					break;
				case R.id.desl_num_0:
					down_time_num_0 = SystemClock.uptimeMillis();
					pressure_num_0 = new Vector();
					size_num_0 = new Vector();
					break;
				default:
					break;
			}
			
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			
			switch (v.getId()) {
				case R.id.desl_num_2:
					// On release the hold time and this press's sample vectors are appended.
					// Because the vectors are added by reference, the UP sample added just after
					// still lands in them, so each press records its DOWN, any MOVE and its UP
					// samples.
					tmp_hold_time.add(SystemClock.uptimeMillis() - down_time_num_2);
					tmp_pressure.add(pressure_num_2);
					tmp_size.add(size_num_2);
					break;
				case R.id.desl_num_5:
					tmp_hold_time.add(SystemClock.uptimeMillis() - down_time_num_5);
					tmp_pressure.add(pressure_num_5);
					tmp_size.add(size_num_5);
					break;
				case R.id.desl_num_1:
					tmp_hold_time.add(SystemClock.uptimeMillis() - down_time_num_1);
					tmp_pressure.add(pressure_num_1);
					tmp_size.add(size_num_1);
					break;
				case R.id.desl_num_3:
					tmp_hold_time.add(SystemClock.uptimeMillis() - down_time_num_3);
					tmp_pressure.add(pressure_num_3);
					tmp_size.add(size_num_3);
					break;
				case R.id.desl_num_4:
					tmp_hold_time.add(SystemClock.uptimeMillis() - down_time_num_4);
					tmp_pressure.add(pressure_num_4);
					tmp_size.add(size_num_4);
					break;
				case R.id.desl_num_6:
					tmp_hold_time.add(SystemClock.uptimeMillis() - down_time_num_6);
					tmp_pressure.add(pressure_num_6);
					tmp_size.add(size_num_6);
					break;
				case R.id.desl_num_7:
					tmp_hold_time.add(SystemClock.uptimeMillis() - down_time_num_7);
					tmp_pressure.add(pressure_num_7);
					tmp_size.add(size_num_7);
					break;
				case R.id.desl_num_8:
					tmp_hold_time.add(SystemClock.uptimeMillis() - down_time_num_8);
					tmp_pressure.add(pressure_num_8);
					tmp_size.add(size_num_8);
					break;
				case R.id.desl_num_9:
					tmp_hold_time.add(SystemClock.uptimeMillis() - down_time_num_9);
					tmp_pressure.add(pressure_num_9);
					tmp_size.add(size_num_9);
					break;
				case R.id.desl_num_0:
					tmp_hold_time.add(SystemClock.uptimeMillis() - down_time_num_0);
					tmp_pressure.add(pressure_num_0);
					tmp_size.add(size_num_0);
					break;
				default:
					break;
			}
			
		}
		
		// Runs for every action after the DOWN/UP handling. For DOWN, the first sample goes into
		// the freshly created vectors.
		switch (v.getId()) {
			case R.id.desl_num_2:
				pressure_num_2.add(event.getPressure());
				size_num_2.add(event.getSize());
				break;
			case R.id.desl_num_5:
				pressure_num_5.add(event.getPressure());
				size_num_5.add(event.getSize());
				break;
			case R.id.desl_num_1:
				pressure_num_1.add(event.getPressure());
				size_num_1.add(event.getSize());
				break;
			case R.id.desl_num_3:
				pressure_num_3.add(event.getPressure());
				size_num_3.add(event.getSize());
				break;
			case R.id.desl_num_4:
				pressure_num_4.add(event.getPressure());
				size_num_4.add(event.getSize());
				break;
			case R.id.desl_num_6:
				pressure_num_6.add(event.getPressure());
				size_num_6.add(event.getSize());
				break;
			case R.id.desl_num_7:
				pressure_num_7.add(event.getPressure());
				size_num_7.add(event.getSize());
				break;
			case R.id.desl_num_8:
				pressure_num_8.add(event.getPressure());
				size_num_8.add(event.getSize());
				break;
			case R.id.desl_num_9:
				pressure_num_9.add(event.getPressure());
				size_num_9.add(event.getSize());
				break;
			case R.id.desl_num_0:
				pressure_num_0.add(event.getPressure());
				size_num_0.add(event.getSize());
				break;
			default:
				// Views that are not digit buttons pass the event to the activity's own
				// onTouchEvent, whose result becomes the return value.
				ret = super.onTouchEvent(event);
				break;
		}
		
		return ret;
	}
}
