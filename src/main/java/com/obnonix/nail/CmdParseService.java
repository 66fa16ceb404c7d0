/*
 * Runs stored tasks looked up by a _uid value. parseDB1Data reads rows from dbHelper1 and performs
 * one action: launching an app or activity, opening media or a web page, calling, texting or
 * passing text on. parseDB2Data reads rows from dbHelper2 and applies a list of device changes,
 * such as Wi-Fi, mobile data, Bluetooth, brightness, screen timeout, ringer, volumes, tones and
 * rotation, plus the same kinds of launches. Init, run from onCreate, sets the static context,
 * creates the shared database helpers and one worker HandlerThread, and attaches a CmdParseHandler
 * to its looper. Each onStartCommand posts the start id to that handler, and both parse methods
 * post messages back to it with activity results and text.
 */
package com.obnonix.nail;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.dalvevo.nfctaskediter.db.DBParameters1;
import com.dalvevo.nfctaskediter.db.DBParameters2;
import com.dalvevo.nfctaskediter.db.DbHelper;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualEntry;
import com.dalvevo.nfctaskediter.editor.contextual.ContextualSettings2;
import com.dalvevo.nfctaskediter.editor.ct.fun.AppUtils;
import com.dalvevo.nfctaskediter.editor.ct.fun.AudioUtils;
import com.dalvevo.nfctaskediter.editor.ct.fun.DisplayUtils;
import com.dalvevo.nfctaskediter.editor.ct.fun.MobileDataUtils;
import com.dalvevo.nfctaskediter.editor.quickstart.QuickStartItem;
import com.dalvevo.nfctaskediter.util.DbJsonUtil;

import java.util.ArrayList;
import java.util.List;

import daldenex.android.lib.log.LogUtil;

public class CmdParseService extends Service{
	
	/**
	 * Prefix for every log line, built from the simple class name so it reads "[CmdParseService]".
	 */
	static final String TAG_ASSIST="["+CmdParseService.class.getSimpleName()+"]";
	/**
	 * Set to the running service in Init and used as the Context for every helper call; being
	 * static, it holds whichever instance ran Init last.
	 */
	static Context mContext=null;
	/**
	 * What codes for messages to handler: 0 is posted by onStartCommand with the start id in arg1,
	 * 2 carries an openActivity result in arg1, and 9 carries text under the bundle key "text".
	 */
	private static final int CmdParseService_NEW_INTENT_COMMING=0;
	private static final int CmdParseService_DB1_CMD2=2;
	private static final int CmdParseService_DB1_CMD9=9;

	private Handler handler=null;

	/**
	 * Null until the first type 6 entry runs in parseDB2Data.
	 */
	private static PowerManager.WakeLock mWakeLock;

	private static HandlerThread handlerthread;
	
	/**
	 * Built with this instance and handed to every client that binds.
	 */
	private IBinder binder=new ServiceBinder(this);
	
	/**
	 * Static helpers created once in Init. dbHelper1 holds the single-action rows read by
	 * parseDB1Data, and dbHelper2 holds the settings rows read by parseDB2Data.
	 */
	public static DbHelper dbHelper1;
	public static DbHelper dbHelper2;
	//读取数据库及解析
		final  Boolean parseDB1Data(String str1){
		
			final  List<DBParameters1> ret=new ArrayList<DBParameters1>();
			// Every matching row is logged, but only the last row's content and action survive the
			// loop, so with several matches the last one decides what runs. Returns false only
			// when the query gives null; an empty list still returns true, with action left at 0
			// and nothing done.
			List<DBParameters1> datas = dbHelper1.queryForEq(DBParameters1.class,"_uid" , str1);
			if(datas==null)
				return false;
			else{
				String str0=null;
				String str8 = null;
				int action=0;
				
				for (DBParameters1 data : datas) {
					str0=data.getContent();
					action=data.getAction();
					
					LogUtil.verbose("appdev/nfc", TAG_ASSIST+"------------");
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"type="+data.getType());
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"action="+action);
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"content="+str0);
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"date="+data.getDate());
				}
				String packageName = null;
				// action picks exactly one task; unknown values fall to default and do nothing.
				switch(action){
				
				case 0:
				
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"清空任务，str0="+str0);
					break;
				case 1:		
					// The content is a JSON list of quick-start items. Only the last item's
					// subtitle is kept as the package name, so an empty list leaves it null and
					// nothing opens; a value of "0" is skipped too.
					ArrayList<QuickStartItem> list1 = DbJsonUtil.jsonToQuickStartList(str0);
					for(int i = 0;i<list1.size();i++){
						QuickStartItem item = list1.get(i);
						packageName = item.getSubtitle();				  
					  }
				  
				    LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开应用，packageName="+packageName);
					if(!(TextUtils.isEmpty(packageName))&&("0".equals(packageName)==false))
						AppUtils.openApp(mContext, packageName);
					break;
				case 2:
					String activityName = null;
					// Works like case 1, but the last item's description gives the activity class.
					// result stays -1 when either name is empty or "0", and the what-code-2
					// message is sent whether or not openActivity ran.
					ArrayList<QuickStartItem> list2 = DbJsonUtil.jsonToQuickStartList(str0);
					for(int i = 0;i<list2.size();i++){
						QuickStartItem item = list2.get(i);
						packageName = item.getSubtitle();
						activityName = item.getDescription();					  
					  }
					   LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开活动，packageName="+packageName+",activityName="+activityName);
					   int result = -1;
					if(!TextUtils.isEmpty(activityName)&&("0".equals(activityName)==false)&&!TextUtils.isEmpty(packageName)&&("0".equals(packageName)==false))	
					result = AppUtils.openActivity(mContext,activityName, packageName);
					Message msg = handler.obtainMessage();
					msg.arg1 = result;
					msg.what = CmdParseService_DB1_CMD2;
					msg.sendToTarget();
					break;
				case 3:
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开照片，str3="+str0);
					com.dalvevo.nfctaskediter.editor.ct.fun.MediaLauncher.openPhoto(mContext, str0);
					break;
				case 4:
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开音乐，str4="+str0);		
					com.dalvevo.nfctaskediter.editor.ct.fun.MediaLauncher.openMusic(mContext, str0);
					break;
				case 5:
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开视频，str5="+str0);		
					com.dalvevo.nfctaskediter.editor.ct.fun.MediaLauncher.openVideo(mContext, str0);
					break;
				case 6:
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开网页，str6="+str0);
					
					com.dalvevo.nfctaskediter.editor.ct.fun.MediaLauncher.openWebPage(mContext, str0);
					
					break;					
				case 7:
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"拨打电话，PHONE="+str0);
					// For content "12345" the URI is "tel:12345". ACTION_CALL dials directly, and
					// FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a Service
					// context rather than an Activity.
					String str7 = "tel:"+str0;
					Intent intent_phone = new Intent(Intent.ACTION_CALL,Uri.parse(str7));
					intent_phone.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent_phone);
					break;
				case 8:
					String phoneName = null;
					// The content is a JSON settings list. The last entry's name is the
					// destination number and its value is the message text, sent in one part with
					// no sent or delivery intents.
					ArrayList<ContextualSettings2> list3 = DbJsonUtil.jsonToSettingsList(str0);
					int len = list3.size();
					for(int i = 0;i<len;i++){
						ContextualSettings2 item = list3.get(i);
						phoneName=item.getName();
						str8=item.getValue();
					}
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"发送短信，phoneName="+phoneName+",smsData"+str8);
					android.telephony.SmsManager smsManager = android.telephony.SmsManager.getDefault();
					smsManager.sendTextMessage(phoneName, null, str8, null, null);
					break;
				case 9:
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"文本信息，str9="+str0);
					// The text is not displayed here; it goes to the handler under "text" with
					// what code 9.
					Message msg_view = handler.obtainMessage();
					Bundle bundle_view = new Bundle();
					bundle_view.putString("text", str0);
					msg_view.setData(bundle_view);
					msg_view.what = CmdParseService_DB1_CMD9;
					msg_view.sendToTarget();
					break;  
				default:
						break;
					}

				return true;
			}
		}

		/**
		 * Looks up rows whose _uid equals str2, logs them and keeps the content of the last row,
		 * which is a JSON list of contextual entries. Each entry's type selects a setting or
		 * action, and its data string gives the mode or payload. Entries are applied in list
		 * order, so one lookup can change several settings. Returns false only for a null query
		 * result.
		 */
		final  Boolean parseDB2Data(String str2){
		
			final  List<DBParameters2> ret=new ArrayList<DBParameters2>();
			List<DBParameters2> datas = dbHelper2.queryForEq(DBParameters2.class,"_uid" , str2);
			if(datas==null)
				return false;
			
			else{
				String str3=null;
				for (DBParameters2 data : datas) {
					str3=data.getContent();
							
					LogUtil.verbose("appdev/nfc", TAG_ASSIST+"------------");
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"type="+data.getType());
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"action="+data.getAction());
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"content="+str3);
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"date="+data.getDate());
					LogUtil.debug("appdev/nfc", TAG_ASSIST+"ctName="+data.getCtName());
				}
				
				ArrayList<ContextualEntry> list = DbJsonUtil.jsonToContextualList(str3);
				for(int i = 0;i<list.size();i++){
					
					ContextualEntry  map = list.get(i);
					 int type = map.getType();	
					 String type1 = map.getData();
					 switch(type){
					 case 1:
							WifiManager manager= (WifiManager) getSystemService(Context.WIFI_SERVICE);
						 // The on/off settings share these codes: 0 turns on, 1 turns off and 2
						 // toggles from the current state. Integer.parseInt throws
						 // NumberFormatException for non-numeric data, which ends the whole loop.
						 switch(Integer.parseInt(type1)){
						 case 0:
							 // The state checks mean nothing is called when Wi-Fi is already in
							 // the requested state.
							 if (manager!=null&&!manager.isWifiEnabled()){ 
								 	manager.setWifiEnabled(true);
								 	LogUtil.info("appdev/nfc",TAG_ASSIST+"==wifi is enable");
						 	}
							 break;
						 case 1:
							 if (manager!=null&&manager.isWifiEnabled()){ 
								 manager.setWifiEnabled(false);
								 LogUtil.info("appdev/nfc",TAG_ASSIST+"==wifi is disable");
						 	}
							 break;
						 case 2:
							 if (manager!=null){ 
								 if(manager.isWifiEnabled()){
									 manager.setWifiEnabled(false);
									 LogUtil.info("appdev/nfc",TAG_ASSIST+"==wifi is disable");
								 }else{
									 manager.setWifiEnabled(true);
									 LogUtil.info("appdev/nfc",TAG_ASSIST+"==wifi is enable");
								 }						                                            
							}
							 break;
						 default:
							 LogUtil.error("appdev/nfc",TAG_ASSIST+"==wifi nothing...");
							 break;
						 }
						 break;
					 case 2:
						 switch(Integer.parseInt(type1)){
						 case 0:
							 
							  MobileDataUtils.setMobileDataEnabled(mContext, true);
							  LogUtil.info("appdev/nfc",TAG_ASSIST+"==Mobile is enable");
							 break;
						 case 1:
							 
							 MobileDataUtils.setMobileDataEnabled(mContext,false);
							 LogUtil.info("appdev/nfc",TAG_ASSIST+"==Mobile is disable");
							 break;
						 case 2:
							 // The toggle reads the current state from MobileDataUtils and sets
							 // the opposite.
							 boolean mobie2 = MobileDataUtils.getMobileDataState(mContext,null);
							 if(mobie2){
								 
								 MobileDataUtils.setMobileDataEnabled(mContext, false);
								 LogUtil.info("appdev/nfc",TAG_ASSIST+"==Mobile is disable");
							 }else{
								 MobileDataUtils.setMobileDataEnabled(mContext, true);
								 LogUtil.info("appdev/nfc", TAG_ASSIST+"==Mobile is enable");
							 }
							 
							 break;
						 default:
							 LogUtil.error("appdev/nfc",TAG_ASSIST+"==mobliedate nothing...");
							 break;
						 }
						 break;
					 case 3:
						 // Unlike the Wi-Fi branch, codes 0 and 1 here call enable or disable
						 // without checking the current state first.
						 BluetoothAdapter mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
						 switch(Integer.parseInt(type1)){
						 case 0:
							 mBluetoothAdapter1.enable();
							 LogUtil.info("appdev/nfc",TAG_ASSIST+"==blutooth is enable");
							 break;
						 case 1:
							 mBluetoothAdapter1.disable();
							 LogUtil.info("appdev/nfc",TAG_ASSIST+"==blutooth is disable");
							 break;
						 case 2:
							 if (!mBluetoothAdapter1.isEnabled()) {  
								 mBluetoothAdapter1.enable();                        
							    LogUtil.info("appdev/nfc",TAG_ASSIST+"==blutooth is enable");
								} else {
							    mBluetoothAdapter1.disable();
							    LogUtil.info("appdev/nfc",TAG_ASSIST+"==blutooth is disable");
								}
							 
							 break;
						 default:
							 LogUtil.error("appdev/nfc",TAG_ASSIST+"==blutooth nothing...");
							 break;
						 }
						 break;
					 case 4:
						 Intent discoverableIntent = new        
								 Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
						 // Only code 1 acts: it starts the system prompt asking to make the device
						 // discoverable for 300 seconds. Code 0 only logs.
						 switch(Integer.parseInt(type1)){
						 case 0:
							 
							 LogUtil.info("appdev/nfc",TAG_ASSIST+"==blutooth-find is disable");
							 break;
						 case 1:
							 discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
							 LogUtil.info("appdev/nfc",TAG_ASSIST+"==blutooth-find is enable");
							 discoverableIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							 startActivity(discoverableIntent);
							 break;
						 default:
							 LogUtil.error("appdev/nfc",TAG_ASSIST+"==blutooth-find nothing...");
							 break;
						 }
						 break;
					 case 5://亮度
						 // Here the entry data is itself a JSON list. The last inner entry's type
						 // chooses the mode and its data is a brightness percentage; with an empty
						 // list type16 stays 3, and the default branch only logs.
						 ArrayList<ContextualEntry> picture = DbJsonUtil.jsonToBrightnessList(type1);
						 int  picNum = 0;
						 int type16=3;
						 for(int q=0;q<picture.size();q++){
						 
							 ContextualEntry value = picture.get(q);
							 type16 = value.getType();
							 picNum = Integer.parseInt(value.getData()); 
						 }
						 // Brightness mode 0 is manual and 1 is automatic. Code 0 switches to
						 // automatic, code 1 switches to manual at the given level, and code 2
						 // flips between them.
						 switch(type16){
						 case 0:
							 
							  DisplayUtils.setBrightnessMode(mContext,1);
								LogUtil.info("appdev/nfc",TAG_ASSIST+"==lightness enable");
							 break;
						 case 1:
							 
							 // The percentage maps onto 0..255: for 50, per is 0.5 and value is
							 // (int)127.5 = 127, while 100 gives 255.
							 double per = (double)picNum/100;
							 int value = (int) (per*255);
							 DisplayUtils.setBrightnessMode(mContext, 0);
							 LogUtil.info("appdev/nfc", TAG_ASSIST+"per = "+per+"value="+value);
							 DisplayUtils.setBrightness(mContext, value);
								LogUtil.verbose("appdev/nfc",TAG_ASSIST+"==lightnessis disable");
							 break;
						 case 2:
							if(DisplayUtils.getBrightnessMode(mContext)==0){//当前是手动
								DisplayUtils.setBrightnessMode(mContext, 1);
								LogUtil.info("appdev/nfc",TAG_ASSIST+"==lightness enable");
								
							}else{//当前是自动调节
								
								// Leaving automatic mode applies the stored percentage, converted
								// the same way as code 1.
								double per1 = (double)picNum/100;
								 int value1 = (int) (per1*255);
								 DisplayUtils.setBrightnessMode(mContext, 0);
								 LogUtil.info("appdev/nfc", TAG_ASSIST+"per = "+per1+"value="+value1);
								 DisplayUtils.setBrightness(mContext, value1);
									LogUtil.verbose("appdev/nfc",TAG_ASSIST+"==lightnessis disable");
							}
							 break;
						 default:
							 LogUtil.error("appdev/nfc",TAG_ASSIST+"==blutooth-find nothing...");
							 break;
						 }
						 break;
					 case 6:
							 
						 PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE); 
						 // The lock is static, so a later tag, run by a later service instance, can
						 // release it. Codes 0, 1 and 2 release it and set the screen-off timeout to
						 // 15, 30 and 60 s; code 3 acquires it, a fresh one when none is held.
						 if (mWakeLock == null || !mWakeLock.isHeld()) {
							 mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | 
								 PowerManager.ACQUIRE_CAUSES_WAKEUP,"DalveVo"); 
							 // With reference counting off, one release undoes any number of
							 // acquires, so repeated code 3 entries do not stack.
							 mWakeLock.setReferenceCounted(false);
						 }
						 // The lock is created before the switch for every code, so it is never
						 // null when code 3 calls acquire.
						 switch(Integer.parseInt(type1)){
						 case 0:
							try {
									// Release errors are logged and swallowed so that the
									// screen-off timeout below is still set.
									if (mWakeLock != null) {
										if (mWakeLock.isHeld()) {
										    mWakeLock.release();
										}
									}                       
							  } catch (Exception e) {
							       LogUtil.error("appdev/nfc",TAG_ASSIST+"release:"+e );
							       
							 }
								DisplayUtils.setScreenOffTimeout(mContext, 15000);
							 break;
						 case 1:
							 try {
									if (mWakeLock != null) {
										if (mWakeLock.isHeld()) {
										    mWakeLock.release();
										}
									}                       
							  } catch (Exception e) {
							     LogUtil.error("appdev/nfc",TAG_ASSIST+"release:"+e );
							       
							 }
							 DisplayUtils.setScreenOffTimeout(mContext,30000);
							 break;
						 case 2:
							 try {
									if (mWakeLock != null) {
										if (mWakeLock.isHeld()) {
										    mWakeLock.release();
										}
									}                       
							  } catch (Exception e) {
							       LogUtil.error("appdev/nfc",TAG_ASSIST+"release:"+e );
							       
							 }
							 DisplayUtils.setScreenOffTimeout(mContext, 60000);
							 break;
						 case 3:
							 // acquire has no timeout here, so the screen stays on until a later
							 // 0, 1 or 2 entry releases the lock.
							 mWakeLock.acquire();
							 break;
						 default:
							 LogUtil.error("appdev/nfc",TAG_ASSIST+"==screen sleep nothing...");
							 break;
						 }
						 break;
					case 7:
						
						// The entry codes do not follow the argument order: code 0 passes 1, code
						// 1 passes 3, code 2 passes 0 and code 3 passes 2 to setRingerMode.
						switch(Integer.parseInt(type1)){
						case 0:
							AudioUtils.setRingerMode(mContext, 1);
							break;
						case 1:
							AudioUtils.setRingerMode(mContext, 3);
							break;
						case 2:
							AudioUtils.setRingerMode(mContext, 0);
							break;
						case 3:
							AudioUtils.setRingerMode(mContext, 2);
							
							
							break;
						default:
							LogUtil.error("appdev/nfc",TAG_ASSIST+"==ringtonemode nothing...");
							break;
						}
						break;
					case 8:
						String str18 = null;
						String str19 = null;
						// The data is a JSON settings list; the last entry's name becomes the ring
						// volume and its value the notification volume. With an empty list both
						// stay null, and parseInt throws NumberFormatException.
						ArrayList<ContextualSettings2> list4 = DbJsonUtil.jsonToSettingsList(type1);
						for(int i1=0;i1<list4.size();i1++){
							ContextualSettings2 set4 = list4.get(i1);
							str18 = set4.getName();
							str19 = set4.getValue();
						}
						int a0 = Integer.parseInt(str18);
						int a1 = Integer.parseInt(str19);
						
						AudioUtils.setRingVolume(mContext, a0);
						AudioUtils.setNotificationVolume(mContext, a1);
						
						break;
					case 9:
						// The data string is parsed as the URI of the tone to set.
						AudioUtils.setRingtone(mContext, Uri.parse(type1));//铃声
						break;
					case 10:
						AudioUtils.setSmsTone(mContext, Uri.parse(type1));//短信提示音
						break;
					case 11:

						// Reads the current rotation setting before the switch, defaulting to 0
						// when it is unset; only code 2 uses it.
						int isEnable = Settings.System.getInt(mContext.getContentResolver(),  
				                    Settings.System.ACCELEROMETER_ROTATION, 0);  
						
						// Code 0 turns auto-rotation on and code 1 turns it off. Code 2 toggles,
						// and does nothing if the setting holds a value other than 0 or 1.
						switch(Integer.parseInt(type1)){
						case 0://ACCELEROMETER_ROTATION 设0时关闭重力，设1时启用重力
							
							DisplayUtils.setAutoRotation(mContext, 1);
							break;
						case 1:
							DisplayUtils.setAutoRotation(mContext, 0);
							break;
						case 2:
							if(isEnable==0){
								DisplayUtils.setAutoRotation(mContext, 1);
							}else if(isEnable == 1){
								DisplayUtils.setAutoRotation(mContext, 0);
							}
							
							break;
						default:
							LogUtil.error("appdev/nfc",TAG_ASSIST+"==rotatescreen nothing...");
							break;
						}
						break;
						// Cases 12 to 20 repeat single actions of parseDB1Data with the entry data
						// in place of row content: audio, SMS, app, activity, photo, video, web
						// page, call and text.
						case 12:
							LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开音乐，str4="+type1);		
							com.dalvevo.nfctaskediter.editor.ct.fun.MediaLauncher.openAudio(mContext, type1);
							break;
						case 13:
							 String phoneName1 = null;
							 String smsData = null;
							
								ArrayList<ContextualSettings2> list5 = DbJsonUtil.jsonToSettingsList(type1);
								for(int i1 = 0;i1<list5.size();i1++){
									ContextualSettings2 item = list5.get(i1);
									phoneName1=item.getName();
									smsData=item.getValue();
								}
								LogUtil.debug("appdev/nfc", TAG_ASSIST+"发送短信，phoneName="+phoneName1+",smsData"+smsData);
								
								android.telephony.SmsManager smsManager1 = android.telephony.SmsManager.getDefault();
								smsManager1.sendTextMessage(phoneName1, null, smsData, null, null);
							break;
							
						case 14:
							String packageName1 = null;
							ArrayList<QuickStartItem> list6 = DbJsonUtil.jsonToQuickStartList(type1);
							for(int i1 = 0;i1<list6.size();i1++){
								QuickStartItem item = list6.get(i1);
								packageName1 = item.getSubtitle();				  
							  }
						  
						    LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开应用，packageName="+packageName1);
							if(!(TextUtils.isEmpty(packageName1))&&("0".equals(packageName1)==false))
								AppUtils.openApp(mContext, packageName1);
							break;						
					  case 15: String packageName12 = null;
						String activityName12 = null;
						ArrayList<QuickStartItem> list12 = DbJsonUtil.jsonToQuickStartList(type1);
						for(int i1 = 0;i1<list12.size();i1++){
							QuickStartItem item12 = list12.get(i1);
							packageName12 = item12.getSubtitle();
							activityName12 = item12.getDescription();					  
						  }
						   LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开活动，packageName="+packageName12+",activityName="+activityName12);
						   int result1 = -1;
						if(!TextUtils.isEmpty(activityName12)&&("0".equals(activityName12)==false)&&!TextUtils.isEmpty(packageName12)&&("0".equals(packageName12)==false))	
						result1 = AppUtils.openActivity(mContext,activityName12, packageName12);
						// Uses the same what code as parseDB1Data case 2, so results from both
						// methods arrive as the same message type.
						Message msg11 = handler.obtainMessage();
						msg11.arg1 = result1;
						msg11.what = CmdParseService_DB1_CMD2;
						msg11.sendToTarget();
						break;
						case 16:
							LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开照片，str3="+type1);
							com.dalvevo.nfctaskediter.editor.ct.fun.MediaLauncher.openPhoto(mContext, type1);
							break;
						case 17:
							LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开视频，str5="+type1);		
							com.dalvevo.nfctaskediter.editor.ct.fun.MediaLauncher.openVideo(mContext, type1);
							break;
						case 18:
							LogUtil.debug("appdev/nfc", TAG_ASSIST+"打开网页，str6="+type1);
							
							com.dalvevo.nfctaskediter.editor.ct.fun.MediaLauncher.openWebPage(mContext, type1);
							
							break;
						case 19:
							LogUtil.debug("appdev/nfc", TAG_ASSIST+"拨打电话，PHONE="+type1);
							String str71 = "tel:"+type1;
							Intent intent_phone1 = new Intent(Intent.ACTION_CALL,Uri.parse(str71));
							intent_phone1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent_phone1);
							break;
							case 20:
								LogUtil.debug("appdev/nfc", TAG_ASSIST+"文本信息，str9="+type1);
								Message msg_view = handler.obtainMessage();
								Bundle bundle_view = new Bundle();
								bundle_view.putString("text", type1);
								msg_view.setData(bundle_view);
								msg_view.what = CmdParseService_DB1_CMD9;
								msg_view.sendToTarget();
								break;
					 default:
						 break;
					 }
				 }
				
				return true;
			}
		}

	/**
	 * Sets up shared state in order: context, database helpers, then the worker thread and
	 * handler. handler must exist before onStartCommand or either parse method posts to it.
	 */
	private void Init() {
	
		    LogUtil.info("appdev/nfc",TAG_ASSIST + "into Init");
		    
		    mContext=this;
		    
		    // The helpers are created once per process and reused by later service instances.
		    if (dbHelper1 == null) 
				dbHelper1 = new DbHelper();
			if (dbHelper2 == null) 
				dbHelper2 = new DbHelper();
		    
		    // The thread must be started before getLooper() is called. After that, every message
		    // from this service is handled on this worker thread instead of the main thread.
		    // One worker thread serves every instance of the service, so none is left behind.
		    if (handlerthread == null) {
		    	handlerthread = new HandlerThread("work thread");
		    	//HandlerThread是一个带有Looper的线程类
		    	handlerthread.start();
		    }
			//创建handler
			handler = new CmdParseHandler(this,handlerthread.getLooper());
		
	}
	/**
	 * Releases nothing; the static helpers, wake lock and worker thread outlive this instance.
	 */
	private void DeInit() {
		
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		LogUtil.info("appdev/nfc",TAG_ASSIST + "into onCreate");
		super.onCreate();
		
		// Android calls onCreate before any onStartCommand, which is what guarantees handler is
		// set when a start request arrives.
		Init();
		
	}

	@Override
	public void onDestroy() {
		DeInit();
		super.onDestroy();
	}

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		// The base onStartCommand calls this method, so this log follows the onStartCommand log
		// for each start.
		LogUtil.info("appdev/nfc",TAG_ASSIST + "into onStart");
		super.onStart(intent, startId);
	}

	

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.info("appdev/nfc",TAG_ASSIST + "into onStartCommand");
		
		// The intent is not forwarded; only startId goes to the worker thread in arg1 with what
		// code 0, and the message is handled there after this method returns.
		Message msg_handler = handler.obtainMessage();
		msg_handler.arg1 = startId;
		
		msg_handler.what = CmdParseService_NEW_INTENT_COMMING;
		msg_handler.sendToTarget();
		// Returns whatever the base Service gives, after it has called onStart.
		return super.onStartCommand(intent, flags, startId);
	}	
	
}
