/*
 * Waits for an NFC tag and writes a saved history entry back onto it. onCreate reads the
 * "write_from", "write_data" and "write_data_type" extras and, when they are valid, finds the
 * views and prepares foreground dispatch. onResume turns dispatch on and shows the waiting
 * message; onPause turns it off and hides the message. Each intent that reaches onNewIntent starts
 * a WriteAgainTask. ParseDBData decodes the stored JSON and calls the DBWriteHelper writer for the
 * entry's type, passing AppConfig.label.
 */
package com.dalvevo.nfctaskediter.history;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.nfctaskediter.config.AppConfig;
import com.dalvevo.nfctaskediter.db.DBParameters1;
import com.dalvevo.nfctaskediter.db.DBParameters2;
import com.dalvevo.nfctaskediter.db.DBParameters4;
import com.dalvevo.nfctaskediter.db.DBWriteHelper;
import com.dalvevo.nfctaskediter.e.al.fun.AlarmCanceller;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.math.BigInteger;
import java.util.List;

public class WriteAgainActivity extends Activity
{
	static final String TAG_ASSIST = "[" + WriteAgainActivity.class.getSimpleName() + "]";
	private Context mContext = null;
	/**
	 * These are set from the launch extras only when all three extras are present; otherwise they
	 * keep null and 0, and the view and NFC setup are skipped.
	 */
	String strContent = null;
	int intType = 0;
	ImageView sucImageView;
	ImageView falImageView;
	ProgressBar progressbar;
	TextView mTextView;
	private NfcAdapter mNfcAdapter = null;
	// 用于让Android系统监视并扑获NDEF消息
	private IntentFilter[] mFilters = null; 
	private PendingIntent mPendingIntent = null;
	private String[][] mTechLists = null;
	MediaPlayer mediaPlayer=null;
	/**
	 * Both runnables are built with this activity when the instance is constructed.
	 */
	Runnable finishRunnable_suc = new ParseAndFinishRunnable(WriteAgainActivity.this);
	Runnable finishRunnable_fail = new FinishRunnable(WriteAgainActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_history_write_again);
		LogUtil.debug("jdoe/nfc",TAG_ASSIST + "into onCreate");
		mContext = WriteAgainActivity.this;

		Intent intent = getIntent(); 
		String str1_from = intent.getStringExtra("write_from");
		String str2_from = intent.getStringExtra("write_data");
		String str3_from = intent.getStringExtra("write_data_type");
		LogUtil.debug("jdoe/nfc",TAG_ASSIST + "str1_from=" + str1_from);
		LogUtil.debug("jdoe/nfc",TAG_ASSIST + "str2_from=" + str2_from);
		LogUtil.debug("jdoe/nfc",TAG_ASSIST + "str3_from=" + str3_from);
		// Only launches whose write_from ends with HistoryActivity are accepted; other launches,
		// and launches missing the data or the type, just log and leave the screen empty.
		if((str1_from!=null) && (str1_from.endsWith("HistoryActivity")))
		{
			if(str2_from != null)
			{
				strContent = str2_from;
				if(str3_from != null)
				{
					// A non-numeric type string makes Integer.valueOf throw NumberFormatException
					// here.
					intType = Integer.valueOf(str3_from);
					LogUtil.info("jdoe/nfc",TAG_ASSIST + "onCreate,intType=" + intType + ",strContent=" + strContent);
					initUI();
					initNFC();
				}
				else
				{
					LogUtil.error("jdoe/nfc",TAG_ASSIST + "onCreate into NULL2");
				}
				
			}
			else
			{
				LogUtil.error("jdoe/nfc",TAG_ASSIST + "onCreate into NULL2");
			}
			
		}
		else
		{
			LogUtil.error("jdoe/nfc",TAG_ASSIST + "onCreate into NULL1");
		}
		
		
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
	
	private void initUI()
	{
		progressbar = (ProgressBar) findViewById(R.id.dhwa_progressbar);
		mTextView = (TextView) findViewById(R.id.dhwa_message);  
		sucImageView = (ImageView) findViewById(R.id.dhwa_success);
		falImageView = (ImageView) findViewById(R.id.dhwa_failed);
	}
	
	@SuppressLint("NewApi")
	private void initNFC()
	{
		// SINGLE_TOP together with foreground dispatch brings tag intents back to this running
		// instance through onNewIntent instead of starting another one.
		Intent intent = new Intent(this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
		mPendingIntent = PendingIntent.getActivity(this, 0, intent, 0); 

		IntentFilter filterTech = new IntentFilter(android.nfc.NfcAdapter.ACTION_TECH_DISCOVERED); 
		IntentFilter filterDiscovered = new IntentFilter(android.nfc.NfcAdapter.ACTION_NDEF_DISCOVERED);      
		IntentFilter filterTag = new IntentFilter(android.nfc.NfcAdapter.ACTION_TAG_DISCOVERED); 

		try { 
			filterDiscovered.addDataType("*/*"); 
		} catch (IntentFilter.MalformedMimeTypeException e) { 
			throw new RuntimeException("fail", e); 
		} 

		// Only the tag-discovered filter goes into the dispatch filters; the tech list names Ndef.
		mFilters = new IntentFilter[] { filterTag, }; 
		mTechLists = new String[][] { new String[] { Ndef.class.getName() } }; 

		mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// Without an adapter, or with NFC switched off, the user sees a toast and the activity
		// finishes.
		if (mNfcAdapter == null || mNfcAdapter.isEnabled() == false)
		{
			LogUtil.error("jdoe/nfc",TAG_ASSIST + "NFCAdapter NULL!!!");
			Toast.makeText(mContext, "NFCAdapter NULL", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	
	/**
	 * Decodes the JSON entry for dbType (1, 2 or 4) and writes it under the UID in AppConfig.label. If the
	 * list holds several entries, the last one's fields win. An empty list leaves dbType_parse at
	 * 0, so no case below matches and nothing is written. Any other dbType returns at once.
	 */
	final void ParseDBData(String strDBData, int dbType)
	{
		int dbType_parse = 0;
		String strDBdata_parse = null;
		String strDBuid_parse = null;			
		String strDBDate_parse =  null;
		String strDBCtname_parse =  null;
		int dbID_parse = -1;
		int strDBAction_parse = 0;
		//数据类型不同，使用json解析的类型也不同；
		if (dbType == 1)
		{
			List<DBParameters1> listDb1 = DbJsonUtil.jsonToDb1List(strDBData);
			for (int i = 0; i < listDb1.size(); i++)
			{
				DBParameters1 dbParameters = listDb1.get(i);
				strDBdata_parse = dbParameters.getContent();
				dbType_parse=dbParameters.getType();
				strDBAction_parse=dbParameters.getAction();
				strDBuid_parse=dbParameters.getUID();
				strDBDate_parse=dbParameters.getDate();
			}
		}
		else if (dbType == 2)
		{
			List<DBParameters2> listDb2 = DbJsonUtil.jsonToDb2List(strDBData);
			for (int i = 0; i < listDb2.size(); i++)
			{
				DBParameters2 dbParameters = listDb2.get(i);
				strDBdata_parse = dbParameters.getContent();
				dbType_parse=dbParameters.getType();
				strDBAction_parse=dbParameters.getAction();
				strDBuid_parse=dbParameters.getUID();
				strDBDate_parse=dbParameters.getDate();
				strDBCtname_parse= dbParameters.getCtName();
			}
		}
		else if (dbType == 4)
		{
			List<DBParameters4> listDb4 = DbJsonUtil.jsonToDb4List(strDBData);
			for (int i = 0; i < listDb4.size(); i++)
			{
				DBParameters4 dbParameters = listDb4.get(i);
				strDBdata_parse = dbParameters.getContent();
				dbType_parse=dbParameters.getType();
				strDBAction_parse=dbParameters.getAction();
				strDBuid_parse=dbParameters.getUID();
				strDBDate_parse=dbParameters.getDate();
				strDBCtname_parse= dbParameters.getCtName();
				dbID_parse = dbParameters.getID();
			}
		}
		else
		{
			return;
		}

		//点击相应的数据,重新写入到NFC中
		if(AppConfig.label == null)
		{
			LogUtil.error("jdoe/nfc",TAG_ASSIST + "MyConstant.uIDWriteAgainString is null !!!");
		}
		
		
		// The switch uses the type decoded from the JSON rather than the dbType argument, so an
		// entry whose stored type is 3 writes nothing.
		switch (dbType_parse)
		{
			case 1:
				DBWriteHelper.start_qs_write(AppConfig.label,strDBdata_parse, strDBAction_parse);
				break;
			case 2:
				DBWriteHelper.start_ct_write(AppConfig.label,strDBdata_parse, strDBAction_parse,strDBCtname_parse);
				break;
			case 4:
				// A type 4 entry needs a real row id; with one, the alarm data is written first
				// and AlarmCanceller is then called with the content, id and UID.
				if(dbID_parse == -1)
				{
					LogUtil.error("jdoe/nfc",TAG_ASSIST + "wrong! dbID=" + dbID_parse);
					break;
				}
				DBWriteHelper.start_al_write(AppConfig.label,strDBdata_parse, strDBAction_parse, strDBCtname_parse);
				AlarmCanceller.cancel(mContext, strDBdata_parse,dbID_parse, strDBuid_parse);
				break;
		}
	}
	
	/**
	 * BigInteger with signum 1 reads the bytes as an unsigned value, and a width of two digits per
	 * byte keeps leading zeros; bytes 0x04 and 0xA1 give "04A1".
	 */
	static String bin2hex(byte[] data) {
	    return String.format("%0" + (data.length * 2) + "X", new BigInteger(1, data));
	}
	
	@Override 
	    protected void onPause() 
	 { 
	        super.onPause(); 
	        disableForegroundDispatch(); 
	        // The views exist only if onCreate accepted its extras, hence the null checks here and
	        // in onResume.
	        if (progressbar != null && mTextView != null) {
	        progressbar.setVisibility(View.GONE);  
            mTextView.setVisibility(View.GONE);
	        }
	    }
	 	
		@Override 
	    protected void onResume() 
	    { 
	        super.onResume(); 
	        // Dispatch is enabled only while the activity is in the foreground and is disabled in
	        // onPause, as NfcAdapter requires.
	        enableForegroundDispatch(); 
	        if (progressbar != null && mTextView != null) {
	        progressbar.setVisibility(View.VISIBLE);  
            mTextView.setText(R.string.nfc_writer_waiting);  
            mTextView.setVisibility(View.VISIBLE);
	        }
	    } 
		
      @Override 
	    protected void onNewIntent(Intent intent) { 
	        super.onNewIntent(intent); 
	        // Each delivered intent starts a new WriteAgainTask, which receives both this activity
	        // and the intent.
	        new WriteAgainTask(WriteAgainActivity.this, intent).execute(intent); 
	    } 

	    @SuppressLint("NewApi")
		private void disableForegroundDispatch() { 
	        // The null check covers launches where initNFC never ran.
	        if (mNfcAdapter != null) { 
	            mNfcAdapter.disableForegroundDispatch(this); 
	        } 
	    } 

	    @SuppressLint("NewApi")
		private void enableForegroundDispatch() { 
	        if (mNfcAdapter != null) { 
	            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists); 
	        } 
	    } 
	    
	    @Override
	    public void onBackPressed() {
	    	// Any exception from finish or from the default back handling is caught and dropped.
	    	try
	    	{
	    		finish();
	    		super.onBackPressed();
	    	}catch(Exception e)
	    	{}
	    }
}
