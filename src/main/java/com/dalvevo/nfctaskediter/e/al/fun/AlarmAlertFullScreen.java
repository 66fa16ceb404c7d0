/*
 * Shows a full-screen alarm over the lock screen and lets the user snooze or dismiss it with the
 * volume, camera or focus keys, while NFC foreground dispatch delivers scanned tags back to this
 * running activity. onCreate sets up NFC and the views. Each onResume reloads the alarm through
 * AlarmScheduler, sets the window flags and copies the alarm's message, note and comment into
 * password, uidValueFrom and imgString. It also registers the broadcast receiver once. A tag
 * arriving in onNewIntent starts UidCheckTask. Foreground dispatch is enabled in onResume and
 * disabled in onPause, and the static isThisActCloseNeed flag, when set at resume, finishes the
 * screen after 100 ms.
 */
package com.dalvevo.nfctaskediter.e.al.fun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentFilter.MalformedMimeTypeException;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obnonix.nail.R;
import daldenex.android.lib.log.LogUtil;

import java.math.BigInteger;
import java.util.Calendar;

/**
 * AlarmAlert Activity.
 * Shows when alarm alert is triggered.
 * Has the option to snooze or dismiss the alarm alert.
 */
public class AlarmAlertFullScreen extends Activity {
    /**
     *  AlarmAlert static TAG value for log assist
     */
    static final String TAG_ASSIST = "[" + AlarmAlertFullScreen.class.getSimpleName() + "]";
    /**
     * Default snooze minutes.
     */
    private static final String DEFAULT_SNOOZE = "10";
    /**
     * Default volume button behavior
     */
    private static final String DEFAULT_VOLUME_BEHAVIOR = "2";
    // Intent extra: when set, the screen is not turned on
    protected static final String SCREEN_OFF = "screen_off";
    // Volume button behavior
    private int mVolumeBehavior;
    protected Alarm mAlarm;
    private NfcAdapter mNfcAdapter = null;
 	private IntentFilter [] mFilters = null;
 	private PendingIntent mPendingIntent = null; 
 	private String [][] mTechLists = null;
 	
 	String password;
	String uidValueFrom;
	String imgString;
	
	Context mContext;
	
	LinearLayout ll ;
	ImageView mImageViewLogo;
	ImageView mImageView ;

	 Runnable finishRunnable_suc = new DismissRunnable(this);

	 Runnable updateImgRunnable = new ImageUpdateRunnable(this);

    /**
     * Receives the alarm killed, snooze and dismiss broadcasts.
     */
    private BroadcastReceiver mReceiver = new  AlarmActionReceiver(this);
    private boolean mReceiverRegistered = false;
    
    public static boolean isThisActCloseNeed = false;
    
    /**
     * Formats the bytes as an upper-case hex string, two digits per byte.
	 */
	static String bin2hex(byte[] bytes) {
		// BigInteger(1, bytes) reads the bytes as one positive number, and the width of two digits
		// per byte keeps leading zero bytes. For example, {0x0A, 0xFF} becomes format "%04X" of
		// 2815, which gives "0AFF".
		return String.format("%0" + (bytes.length * 2) + "X", new BigInteger(1,
						bytes));
	}
    
    /**
     * Volume, camera and focus keys snooze or dismiss the alarm on key up,
     * depending on mVolumeBehavior.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up event acts, so one press snoozes or dismisses once, but the matching
        // down event is still consumed by the return below.
        boolean up = event.getAction() == KeyEvent.ACTION_UP;
        switch (event.getKeyCode()) {
            // Volume keys and camera keys snooze or dismiss the alarm
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_FOCUS:
                if (up) {
                    // mVolumeBehavior is parsed from DEFAULT_VOLUME_BEHAVIOR "2" in initAlarms, so
                    // these keys dismiss. The value 1 would snooze, and any other value does
                    // nothing.
                    switch (mVolumeBehavior) {
                        case 1:
                            snooze();
                            break;

                        case 2:
                            dismiss(false);
                            break;

                        default:
                            break;
                    }
                }
                // Returning true for both down and up keeps the system from changing the volume or
                // opening the camera while the alarm shows.
                return true;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);        
    }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onNewIntent...");
            // The alarm is taken from the new intent's extra. The UID check starts only when the
            // intent also carries an NFC tag.
            mAlarm = (Alarm) intent.getParcelableExtra("intent.extra.alarm");
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

            if (tag != null) {
                // UidCheckTask gets this activity and the tag, and receives the whole intent
                // through execute.
                UidCheckTask uidCheckTask = new UidCheckTask(this, tag);
                uidCheckTask.execute(intent);
            }
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_edit_lock_pswd);
    	mContext = this;
        LogUtil.debug("daldenex/nfc", TAG_ASSIST + "onCreate..");
        // The flag is static, so it is reset here to keep a value left by an earlier instance from
        // finishing this one at onResume.
        isThisActCloseNeed = false;
        
        // initNFC may call finish(), which only schedules the close, so initUI and the later
        // lifecycle calls still run.
        initNFC();
        
        initUI();
    }
        
    @SuppressLint("NewApi")
    private void initNFC(){  
    	// FLAG_ACTIVITY_SINGLE_TOP makes tag intents reach onNewIntent of this running instance
    	// instead of starting a new one.
    	mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

        IntentFilter mIntentFilter = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
    	IntentFilter filterTech = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED); 
        try {
        	//Intent Filter of all data:
            ndef.addDataType("*/*");
        } catch (MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }

        // Foreground dispatch is registered with the tag-discovered filter and a tech list of
        // Ndef.
        mFilters = new IntentFilter[] {mIntentFilter, };
        mTechLists = new String[][] { new String[] { Ndef.class.getName() } };
        
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        
        // An NFC adapter that is off is handled like a missing one: a toast is shown and the
        // activity finishes.
        if(mNfcAdapter == null || !mNfcAdapter.isEnabled()){
        	LogUtil.error("daldenex/nfc", TAG_ASSIST + "NFCAdapter NULL!!!");
        	Toast.makeText(mContext, "NFCAdapter NULL", Toast.LENGTH_SHORT).show();
        	finish();
        }
    }

    private void initUI(){
        ll = (LinearLayout) findViewById(R.id.ll_bg);
        mImageViewLogo = (ImageView) findViewById(R.id.ll_iv);
        mImageViewLogo.setVisibility(View.VISIBLE);
        mImageView = (ImageView) findViewById(R.id.iv_lock);
        mImageView.setVisibility(View.VISIBLE);
        // PasswordClickListener is given this activity, so the click handler can reach its fields.
        mImageView.setOnClickListener(new PasswordClickListener(this));
    }

    @SuppressLint("NewApi") 
    private void enableForegroundDispatch(){
    	if(mNfcAdapter!=null) // can be null, hence the check
    	{
    		mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists); 
    		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into enableForegroundDispatch");
    	}
    }
    
    @SuppressLint("NewApi") 
    private void disableForegroundDispatch(){
    	if(mNfcAdapter!=null) // can be null, hence the check
    	{
    		mNfcAdapter.disableForegroundDispatch(this);
    		LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into disableForegroundDispatch");
    	}
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onPause" );
        // Foreground dispatch must be disabled before the activity pauses; onResume enables it
        // again, keeping the two calls paired.
        disableForegroundDispatch();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
        // initAlarms runs on every resume, so the alarm is re-read from the launch intent each
        // time the screen returns.
        initAlarms();
        LogUtil.debug("daldenex/nfc", TAG_ASSIST + "into onResume");
        mImageView.setVisibility(View.VISIBLE);
        enableForegroundDispatch();
        if(isThisActCloseNeed){
            // The flag was set while the screen was away, so finishRunnable_suc closes the screen
            // 100 ms after it resumes.
            new Handler().postDelayed(finishRunnable_suc, 100);
        }
    }
    
    private void getParaValue(){
        // mAlarm must be non-null here; initAlarms has just reloaded it by id.
        LogUtil.info("daldenex/nfc", TAG_ASSIST + "mAlarm.id=" + mAlarm.id);
        // The alarm's message holds the password, its note holds the expected tag UID and its
        // comment holds the image string.
        password = mAlarm.message;
        uidValueFrom = mAlarm.note;
        imgString = mAlarm.comment;
        LogUtil.info("daldenex/nfc", TAG_ASSIST + "uidValueFrom=" + uidValueFrom);
        LogUtil.info("daldenex/nfc", TAG_ASSIST + "imgString=" + imgString);
        // A null image string or "1" means the image view is left as it is. Any other value posts
        // updateImgRunnable after 100 ms.
        if(imgString != null && !imgString.equals("1")){
        	new Handler().postDelayed(updateImgRunnable, 100);
        }
    }
    
    private void initAlarms(){
    	/**
         * pull intent info
         * **/
        Intent intent = getIntent();
        // The extra's alarm is used only for its id. The current row is then read back through
        // AlarmScheduler.getAlarm.
        mAlarm = intent.getParcelableExtra("intent.extra.alarm");
        mAlarm = AlarmScheduler.getAlarm(getContentResolver(), mAlarm.id);
        mVolumeBehavior = Integer.parseInt(AlarmAlertFullScreen.DEFAULT_VOLUME_BEHAVIOR);
        // Get the handle to the window of this activity, and set it's behavior
        // 取得这个Activity的Window窗口控制句柄，并设置它的行为
        Window window = getWindow();
        // These flags let the alarm show above the keyguard and dismiss it.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // Keep the screen on and turn it on, unless the screen_off extra is set
        if (!intent.getBooleanExtra(SCREEN_OFF, false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        getParaValue();
        IntentFilter filter = new IntentFilter("alarm_killed");
        // Listen for the alarm killed, snooze and dismiss broadcasts
        filter.addAction("com.dalvevo.nfctaskediter.e.al.fun.ALARM_SNOOZE");
        filter.addAction("com.dalvevo.nfctaskediter.e.al.fun.ALARM_DISMISS");
        // Because initAlarms runs on each resume, this guard registers the receiver only on the
        // first one.
        if (!mReceiverRegistered) {
            registerReceiver(mReceiver, filter);
            mReceiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister the BroadcastReceiver
        // 反注册BroadcastReceiver
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is ignored here.
            unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            // Not registered, e.g. when finished from onCreate before onResume
        }
    }

    /**
     * Consumes every key-down event, the back key included.
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    break;
                default:
                    break;
            }
        }
        // Every key-down is reported as handled, so back and the other keys do nothing here.
        // Volume, camera and focus keys are acted on earlier, in dispatchKeyEvent.
        return true;
    }

    /**
     * Dismisses the alarm. Unless it was killed, cancels its notification
     * and stops the alert service.
     */
    final void dismiss(boolean killed) {
        // When killed is true, the notification and the alert service are left untouched and only
        // the screen closes.
        if (!killed) {
            NotificationManager nm = getNotificationManager();
            if (nm != null) {
                nm.cancel(mAlarm.id);
            }
            stopService(new Intent(this, AlarmKlaxon.class).setAction(AlarmScheduler.ALARM_ALERT_ACTION));
        }
        // onBackPressed calls the base method and then finish, so the screen always closes.
        onBackPressed();
    }

    final void snooze() {
        int snoozeMinutes = Integer.parseInt(DEFAULT_SNOOZE);
        // With the default of 10 minutes, 1000 * 60 * 10 = 600000 ms is added to the current time.
        final long snoozeTime = System.currentTimeMillis() + (1000 * 60 * snoozeMinutes);
        // The snooze time is stored by AlarmScheduler under this alarm's id.
        AlarmScheduler.saveSnoozeAlert(this, mAlarm.id, snoozeTime);
        // Send the notification to the status bar
        // 向状态栏发送通知
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(snoozeTime);
        String label="已暂停"+mAlarm.getDisplayLabel(this);
        Intent cancelSnooze = new Intent(this, AlarmReceiver.class);
        cancelSnooze.setAction("cancel_snooze");
        cancelSnooze.putExtra("alarm_id", mAlarm.id);
        // Using the alarm id as the request code keeps each alarm's cancel-snooze PendingIntent
        // separate.
        PendingIntent broadcast =
                PendingIntent.getBroadcast(this, mAlarm.id, cancelSnooze, 0);

        NotificationManager nm = getNotificationManager();

        Notification n = new Notification(R.drawable.icon_statusbar_logo,
                label,0);
        n.setLatestEventInfo(this, label, "已将闹钟设置为从现在起"+AlarmScheduler.formatTime(this, c)+"后再提醒。选中可以取消", broadcast);

        // The notification is marked ongoing and auto-cancel. Selecting it sends the cancel_snooze
        // broadcast.
        n.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        nm.notify(mAlarm.id, n);
        String displayMesg = "暂停" + snoozeMinutes + "分钟";
        LogUtil.debug("daldenex/nfc", TAG_ASSIST + " AlarmAlertFullScreen" + displayMesg );
        Toast.makeText(this, displayMesg,
    			Toast.LENGTH_LONG).show();
        // The alert service is stopped only after the snooze is saved and announced, and then the
        // screen closes.
        stopService(new Intent(this, AlarmKlaxon.class).setAction(AlarmScheduler.ALARM_ALERT_ACTION));
        onBackPressed();
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Closes this activity.
     */
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	finish();
    }
}
