/*
 * Lists saved records from two ORMLite tables and lets the user rewrite a chosen record to an NFC
 * tag. Loading queries the share table, then the SMS table, caches both results in fields and
 * feeds one combined list of names to a RecordAdapter. The write_again methods take an index into
 * one of the cached lists. They copy that record's stored fields into static AppSettings values
 * and its images into files on external storage, then start the matching NFC write activity with
 * "nfc_writeagain" set to "true". The rename dialogs and updateListView re-query both tables and
 * refresh the list in place. The database helper is fetched lazily and closed in onDestroy.
 */
package com.dalvevo.nfcshareport.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalvevo.nfcshareport.adapter.RecordAdapter;
import com.dalvevo.nfcshareport.config.AppSettings;
import com.dalvevo.nfcshareport.database.NfcDatabaseHelper;
import com.dalvevo.nfcshareport.database.ShareRecord;
import com.dalvevo.nfcshareport.database.SmsRecord;
import com.dalvevo.nfcshareport.nfc.NFC1WriteActivity1;
import com.dalvevo.nfcshareport.nfc.NFC1WriteActivity2;
import com.dalvevo.nfcshareport.nfc.NFC2WriteActivity;
import com.dalvevo.nfcshareport.nfc.NFC3WriteActivity1;
import com.dalvevo.nfcshareport.nfc.NFC3WriteActivity2;
import com.dalvevo.nfcshareport.util.CommonUtils;
import com.j256.ormlite.dao.Dao;
import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录界面
 *
 */
public class HistoryActivity extends Activity {

	static final String TAG_ASSIST = "[" + HistoryActivity.class.getSimpleName() + "]";

	private ListView mListView;
	private RecordAdapter mAdapter;
	/**
	 * Names shown in the list, share records first and then SMS records; updateListView refills
	 * this same list object instead of assigning a new one.
	 */
	private ArrayList mData;
	Context mContext =null;
	private ImageView mImageView;
	private NfcDatabaseHelper mHelperOrm = null;

	Dao<ShareRecord, Integer> dao_vcard = null;
	/**
	 * Result of the latest share-table query; write_again_vcard indexes into this list, not into
	 * the combined name list.
	 */
	List<ShareRecord> listDao_vcard = new ArrayList<ShareRecord>();
	Dao<SmsRecord, Integer> dao_sms = null;
	/**
	 * Result of the latest SMS-table query; write_again_sms indexes into this list.
	 */
	List<SmsRecord> listDao_sms = new ArrayList<SmsRecord>();
	/**
	 * Number of share records from the latest query. Because share names come first, this is also
	 * the combined-list index of the first SMS name.
	 */
	int vcard_length = 0;
	private int sms_length = 0;
	
	/**
	 * Builds the combined name list in a fixed order. For example, 2 share records and 3 SMS
	 * records give 5 names: indexes 0–1 are share records and 2–4 are SMS records. Each query also
	 * refreshes the cached record list and count.
	 */
	private ArrayList getDataFromDB() {
		
		ArrayList list = new ArrayList();
		
		List<ShareRecord> listV = getDataFromDBTVcard();
		for( ShareRecord record : listV )
		{
			LogUtil.debug("daldenex/nfc", TAG_ASSIST + "para=" + record.getName());
			LogUtil.debug("daldenex/nfc", TAG_ASSIST + "para_value=" + record.getValue());

			list.add(record.getName());
		}
		
		List<SmsRecord> listS = getDataFromDBTSms();
		for( SmsRecord record : listS )
		{
			LogUtil.debug("daldenex/nfc", TAG_ASSIST + "para=" + record.getName());
			list.add(record.getName());
		}

		return list;
	}

	/**
	 * Query exceptions are printed and swallowed. If queryForAll fails, listDao_sms keeps its
	 * previous contents, so the count and the returned list come from the earlier query (an empty
	 * list on the first call).
	 */
	private List getDataFromDBTSms() {
		try {
			dao_sms = getHelper().getSmsDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			listDao_sms = dao_sms.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		sms_length = listDao_sms.size();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "sms_length=" + sms_length);
		
		return listDao_sms;
	}

	/**
	 * Same pattern as the SMS query: on a failed query the cached list and vcard_length keep their
	 * earlier values.
	 */
	private List getDataFromDBTVcard()
	{
		try {
			dao_vcard = getHelper().getShareDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			listDao_vcard = dao_vcard.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		vcard_length = listDao_vcard.size();
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "vcard_length=" + vcard_length);
		
		return listDao_vcard;
	}
	
	/**
	 * Fetches the shared helper on first use. onDestroy nulls the field after closing it, so a
	 * later call fetches it again instead of reusing the closed one.
	 */
	private NfcDatabaseHelper getHelper() {
        if (mHelperOrm == null) {
                mHelperOrm = NfcDatabaseHelper.getInstance(this);
        }
        return mHelperOrm;
	}
	
	/**
	 * Needs mListView from initUI. The adapter is built from the list returned by getDataFromDB,
	 * and the item listener is attached only after the adapter is set.
	 */
	private void initAdaper() {
		mData = new ArrayList();
		mData = getDataFromDB();
		
		mAdapter = new RecordAdapter(mData, mContext);
		mListView.setAdapter(mAdapter);
		listviewListener();
	}

	private void initClick() {
		mImageView.setOnClickListener(new HistoryBackClickListener(this));
	}

	private void initUI() {
		mImageView = (ImageView) findViewById(R.id.ah_btn_back);
		mListView = (ListView) findViewById(R.id.ah_listview);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp_activity_history);
		
		mContext =this;

		initUI();
		initClick();
		// Runs last because it fills mListView, which initUI finds.
		initAdaper();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing and nulling the helper means a later getHelper call fetches it again.
		if (mHelperOrm != null) {
			mHelperOrm.close();
			mHelperOrm = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void listviewListener() {
		mListView.setOnItemClickListener(new HistoryItemClickListener(this));
	}
	
	/**
	 * The edit box starts with the record's current name. The confirm listener receives both the
	 * record and the edit box; cancel goes to a separate listener.
	 */
	final void showRenameDialogSms(SmsRecord record_sms)
	{
		final EditText editText = new EditText(this);
		editText.setText(record_sms.getName());
		new AlertDialog.Builder(this)
		  .setView(editText)
		  .setPositiveButton(getString(R.string.confirm),  new SmsRenameClickListener(this,record_sms,editText))
		  .setNegativeButton(getString(R.string.cancel), new HistoryCancelClickListener(this))
		  .show();
	}
	
	final void showRenameDialogVcard(ShareRecord record_vcard)
	{
		final EditText editText = new EditText(this);
		editText.setText(record_vcard.getName());
		new AlertDialog.Builder(this)
		  .setView(editText)
		  .setPositiveButton(getString(R.string.confirm), new VcardRenameClickListener(this,record_vcard,editText))
		  .setNegativeButton(getString(R.string.cancel), new HistoryDismissClickListener(this))
		  .show();
	}

	
	/**
	 * Re-queries both tables, which also refreshes the cached lists and counts that the
	 * write_again methods index into. Names are rebuilt in the same share-then-SMS order, so
	 * combined positions stay consistent with those caches.
	 */
	final void updateListView() {
		
		List list = new ArrayList();
		
		List<ShareRecord> listV = getDataFromDBTVcard();
		for( ShareRecord record : listV )
		{
			LogUtil.debug("daldenex/nfc", TAG_ASSIST + "para=" + record.getName());
			
			list.add(record.getName());
			
		}
		
		List<SmsRecord> listS = getDataFromDBTSms();
		for( SmsRecord record : listS )
		{
			LogUtil.debug("daldenex/nfc", TAG_ASSIST + "para=" + record.getName());
			
			list.add(record.getName());
		}
		
		// 修改数据 
		mData.clear();
		mData.addAll(list);
		// 刷新 
		mAdapter.notifyDataSetChanged();
		
	}
	
	private void write_again2(int str_type,String str)
	{
		LogUtil.info("daldenex/nfc",TAG_ASSIST + "str=" + str);
		LogUtil.info("daldenex/nfc",TAG_ASSIST + "type=" + str_type);
		
		Intent intent = null;
		switch (str_type)
		{
			case 1:
			{
				 intent = new Intent(mContext, NFC1WriteActivity2.class);
				intent.putExtra("nfc_from", "vcard");
				intent.putExtra("nfc_writeagain", "true");

				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			}

			case 2:
			{
				AppSettings.address = str;
				if (AppSettings.address == null) {
					CommonUtils.showToastOnUiThread(this,"null input");
					break;
				}

				intent = new Intent(mContext, NFC2WriteActivity.class);
				intent.putExtra("nfc_from", "website");
				intent.putExtra("nfc_writeagain", "true");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

				break;
			}
		
			case 3:
			{
				AppSettings.ownerName = str;

				intent = new Intent(mContext,NFC3WriteActivity1.class);
				intent.putExtra("nfc_from", "sms");
				intent.putExtra("nfc_writeagain", "true");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				
				break;
			}
			
			default:break;
				
		}
	}


	/**
	 * The position indexes listDao_sms directly. Only type 3 records do anything; any other type
	 * falls to the default case and starts nothing.
	 */
	final void write_again_sms(int position) 
	{
		int str_type = ((SmsRecord) listDao_sms.get(position)).getType();
		LogUtil.info("daldenex/nfc",TAG_ASSIST + "type=" + str_type);
		
		switch (str_type)
		{
			case 3:
			{
				Intent intent  = null;

				// All six sample paths are prepared first. A slot whose stored image is null or
				// empty is not saved, so its file stays deleted.
				for (int i = 0; i < 6; i++) {
					// Deleting first means a slot with no stored data ends up with no file, rather
					// than an image left from an earlier record.
					CommonUtils.deleteSdCardFile(AppSettings.sampleImagePaths[i]);
				}
				
				byte[] imge_bit_0 = ((SmsRecord) listDao_sms.get(position)).getDataBlock1();
				if(imge_bit_0!=null&&imge_bit_0.length!=0)
				{
					Bitmap image_in_0=null;
					// BitmapFactory.decodeByteArray returns null when the bytes are not a
					// decodable image, and that null is passed on to saveImageToSdCard.
					image_in_0 = BitmapFactory.decodeByteArray(imge_bit_0, 0, imge_bit_0.length);
					CommonUtils.saveImageToSdCard(this, mContext, image_in_0, AppSettings.sampleImagePaths[0] );
				}
				
				byte[] imge_bit_1 = ((SmsRecord) listDao_sms.get(position)).getDataBlock2();
				if(imge_bit_1!=null&&imge_bit_1.length!=0)
				{
					Bitmap image_in_1=null;
					image_in_1 = BitmapFactory.decodeByteArray(imge_bit_1, 0, imge_bit_1.length);
					CommonUtils.saveImageToSdCard(this, mContext, image_in_1, AppSettings.sampleImagePaths[1] );
			      }
				
				
				byte[] imge_bit_2 = ((SmsRecord) listDao_sms.get(position)).getDataBlock3();
				if(imge_bit_2!=null&&imge_bit_2.length!=0)
				{
					Bitmap image_in_2=null;
					image_in_2 = BitmapFactory.decodeByteArray(imge_bit_2, 0, imge_bit_2.length);
					CommonUtils.saveImageToSdCard(this, mContext, image_in_2, AppSettings.sampleImagePaths[2] );
			      }

				
				byte[] imge_bit_3 = ((SmsRecord) listDao_sms.get(position)).getDataBlock4();
				if(imge_bit_3!=null&&imge_bit_3.length!=0)
				{
					Bitmap image_in_3=null;
					image_in_3 = BitmapFactory.decodeByteArray(imge_bit_3, 0, imge_bit_3.length);
					CommonUtils.saveImageToSdCard(this, mContext, image_in_3, AppSettings.sampleImagePaths[3] );
			      }
				
				
				byte[] imge_bit_4 = ((SmsRecord) listDao_sms.get(position)).getDataBlock5();
				if(imge_bit_4!=null&&imge_bit_4.length!=0)
				{
					Bitmap image_in_4=null;
					image_in_4 = BitmapFactory.decodeByteArray(imge_bit_4, 0, imge_bit_4.length);
					CommonUtils.saveImageToSdCard(this, mContext, image_in_4, AppSettings.sampleImagePaths[4] );
			      }
				
				
				byte[] imge_bit_5 = ((SmsRecord) listDao_sms.get(position)).getDataBlock6();
				if(imge_bit_5!=null&&imge_bit_5.length!=0)
				{
					Bitmap image_in_5=null;
					image_in_5 = BitmapFactory.decodeByteArray(imge_bit_5, 0, imge_bit_5.length);
					CommonUtils.saveImageToSdCard(this, mContext, image_in_5, AppSettings.sampleImagePaths[5] );
			      }
				
				
				
				// These static AppSettings values are all assigned before the write activity is
				// started.
				AppSettings.deviceName = ((SmsRecord) listDao_sms.get(position)).getDeviceUid();
				AppSettings.selectedIndex= ((SmsRecord) listDao_sms.get(position)).getOnlyOnce();
				AppSettings.nameLabel = ((SmsRecord) listDao_sms.get(position)).getRand();
				AppSettings.imagePath = ((SmsRecord) listDao_sms.get(position)).getShareUrl();
			    AppSettings.title = ((SmsRecord) listDao_sms.get(position)).getShareText();

				intent = new Intent(mContext,NFC3WriteActivity2.class);
		        intent.putExtra("nfc_from", "sms");
		        intent.putExtra("nfc_writeagain", "true");
		        // FLAG_ACTIVITY_CLEAR_TOP means that if the target activity is already in the
		        // task, the activities above it are finished instead of a second copy being
		        // stacked.
		        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        startActivity(intent);
        
				break;
			}


			default:break;
		}
		
	}


	
	/**
	 * The position indexes listDao_vcard. Type 1 branches on the stored flag. A flag ending in
	 * "chip" sends the value through AppSettings.remark to NFC1WriteActivity1. Any other flag
	 * restores the stored image and fields and opens NFC1WriteActivity2. Type 2 sets the address
	 * and type 3 sets the owner name; any other type starts nothing.
	 */
	final void write_again_vcard(int position) 
	{
 
		
		int str_type = ((ShareRecord) listDao_vcard.get(position)).getType();
		String str = ((ShareRecord) listDao_vcard.get(position)).getValue(); 
		String strFlag = ((ShareRecord) listDao_vcard.get(position)).getValueFlag();
		LogUtil.info("daldenex/nfc",TAG_ASSIST + "str=" + str);
		LogUtil.info("daldenex/nfc",TAG_ASSIST + "type=" + str_type);
		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "strFlag=" + strFlag);
		
		switch (str_type)
		{
			case 1:
			{

				// For type 1 records, strFlag must be non-null, since endsWith is called on it
				// directly.
				if(strFlag.endsWith("chip"))
				{
					Intent intent;
					
					AppSettings.remark = str;

					// The check tests the value just copied from the record. On null it shows a
					// toast, and break leaves the switch without starting an activity.
					if (AppSettings.remark == null) {
						CommonUtils.showToastOnUiThread(this,"null input");
						break;
					}

					intent = new Intent(mContext, NFC1WriteActivity1.class);
					intent.putExtra("nfc_from", "vcard");
					intent.putExtra("nfc_writeagain", "true");

					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        
					startActivity(intent);
				}
				else
				{
					// The fixed image path is cleared first, so a record with a null image leaves
					// no file from an earlier record.
					String imgPath = "/sdcard/vcard_image.png";
					CommonUtils.deleteSdCardFile(imgPath);

					byte[] imge_bit = ((ShareRecord) listDao_vcard.get(position)).getValue1();
					if(imge_bit!=null)
					{
						Bitmap image_in = BitmapFactory.decodeByteArray(imge_bit, 0, imge_bit.length);
						CommonUtils.saveImageToSdCard(this, mContext,image_in, imgPath );
					}
					// Slots 1 to 15 are filled from getValue2 to getValue16; slot 0 is not written
					// on this path.
					AppSettings.fieldValues[1] = ((ShareRecord) listDao_vcard.get(position)).getValue2();
					AppSettings.fieldValues[2] = ((ShareRecord) listDao_vcard.get(position)).getValue3();
					AppSettings.fieldValues[3] = ((ShareRecord) listDao_vcard.get(position)).getValue4();
					AppSettings.fieldValues[4] = ((ShareRecord) listDao_vcard.get(position)).getValue5();
					AppSettings.fieldValues[5] = ((ShareRecord) listDao_vcard.get(position)).getValue6();
					AppSettings.fieldValues[6] = ((ShareRecord) listDao_vcard.get(position)).getValue7();
					AppSettings.fieldValues[7] = ((ShareRecord) listDao_vcard.get(position)).getValue8();
					AppSettings.fieldValues[8] = ((ShareRecord) listDao_vcard.get(position)).getValue9();
					AppSettings.fieldValues[9] = ((ShareRecord) listDao_vcard.get(position)).getValue10();
					AppSettings.fieldValues[10] = ((ShareRecord) listDao_vcard.get(position)).getValue11();
					AppSettings.fieldValues[11] = ((ShareRecord) listDao_vcard.get(position)).getValue12();
					AppSettings.fieldValues[12] = ((ShareRecord) listDao_vcard.get(position)).getValue13();
					AppSettings.fieldValues[13] = ((ShareRecord) listDao_vcard.get(position)).getValue14();
					AppSettings.fieldValues[14] = ((ShareRecord) listDao_vcard.get(position)).getValue15();
					AppSettings.fieldValues[15] = ((ShareRecord) listDao_vcard.get(position)).getValue16();


					Intent intent = new Intent(mContext, NFC1WriteActivity2.class);
					intent.putExtra("nfc_from", "vcard");
					intent.putExtra("nfc_writeagain", "true");

					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				break;
			}

			case 2:
			{
				AppSettings.address = str;
				Intent intent  = null;
				
				// A null stored value shows a toast and stops without starting the website write
				// activity.
				if (AppSettings.address == null) {
					CommonUtils.showToastOnUiThread(this,"null input");
					break;
				}

				intent = new Intent(mContext, NFC2WriteActivity.class);
				intent.putExtra("nfc_from", "website");
				intent.putExtra("nfc_writeagain", "true");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

				break;
			}
		
			case 3:
			{
				AppSettings.ownerName = str;
				Intent intent  = null;

				// A type 3 share record goes to NFC3WriteActivity1 with "nfc_from" set to "sms",
				// the same extra the SMS flow uses.
				intent = new Intent(mContext,NFC3WriteActivity1.class);
	        	intent.putExtra("nfc_from", "sms");
	        	intent.putExtra("nfc_writeagain", "true");
	        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	startActivity(intent);
	        
				
				break;
			}
			
			default:break;
				
		}
	}

}
