package com.dalvevo.nfctaskediter.e.al.fun;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.obnonix.nail.R;

import daldenex.android.lib.log.LogUtil;

/**
 * Receives alarm broadcasts and starts the alert service, the full screen alert and the alarm notification.
 */
public class AlarmReceiver extends BroadcastReceiver {
	private static final String logTag = "[" + AlarmReceiver.class.getSimpleName() + "]";

	private Context context;

	/** Private method to get a NotificationManager. */
	private NotificationManager getNotificationManager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Replaces the notification of an alarm that was killed.
	 * 
	 * @param context
	 * @param alarm
	 *            object.
	 */
	private void showKillerNotification(Context context, Alarm alarm, int timeout) {
		NotificationManager nm = getNotificationManager(context);

		if (alarm == null) {
			LogUtil.debug("appdev/nfc", logTag + "Cannot update notification for killer callback");
			return;
		} else {
			String label = alarm.getDisplayLabel(context);
			Notification notification = new Notification(R.drawable.icon_statusbar_logo, label, alarm.time);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			nm.cancel(alarm.id);
			nm.notify(alarm.id, notification);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		LogUtil.debug("appdev/nfc", logTag + "into onReceive, 闹钟提示：时间到,intent.getAction()=" + intent.getAction());

		try {
			if ("alarm_killed".equals(intent.getAction())) {
				showKillerNotification(context, (Alarm) intent.getParcelableExtra("intent.extra.alarm"),
						intent.getIntExtra("alarm_killed_timeout", -1));
				return;
			} else if ("cancel_snooze".equals(intent.getAction())) {
				Alarms.saveSnoozeAlert(context, -1, -1L);
			} else if ("com.dalvevo.nfctaskediter.e.al.fun.ALARM_ALERT".equals(intent.getAction())) {
				this.context = context;
				// Rebuild the alarm from its raw parcel bytes
				Alarm alarm = null;
				byte[] data = intent.getByteArrayExtra("intent.extra.alarm_raw");
				if (data != null) {
					Parcel in = Parcel.obtain();
					in.unmarshall(data, 0, data.length);
					in.setDataPosition(0);
					alarm = (Alarm) Alarm.CREATOR.createFromParcel(in);
					in.recycle();
				}

				if (alarm == null) {
					LogUtil.error("appdev/nfc", logTag + "Failed to parse the alarm from the intent");
					Alarms.setNextAlert(context);
				} else {

					/**
					 * Remove the snooze alarm after a successful read **/
					Alarms.disableSnoozeAlert(context, alarm.id);

					// Disable the alarm after checking if it is repeating or not
					if (!alarm.daysOfWeek.isRepeating()) {
						// Disable this alarm
						Alarms.enableAlarm(context, alarm.id, false); // 禁用此闹钟
					} else {
						// Enable the next alarm if there is one
						Alarms.setNextAlert(context);
					}

					// Alarms older than 30 minutes are ignored
					if (System.currentTimeMillis() > alarm.time + 1800000L) {

						LogUtil.debug("appdev/nfc", logTag + "Ignoring stale alarm");

					} else {

						AlarmSilencer.prepare(context);

						// Close dialogs and window shade
						context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

						Intent i = new Intent(context, AlarmKlaxon.class).setAction(AlarmScheduler.ALARM_ALERT_ACTION);

						// Start the alert service and the full screen alert
						i.putExtra("intent.extra.alarm", alarm);
						context.startService(i);

						Intent startIntent = new Intent();
						startIntent.setClass(this.context, AlarmAlertFullScreen.class);
						startIntent.putExtra("intent.extra.alarm", alarm);
						startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						this.context.startActivity(startIntent);

						// Inform user how to snooze/dismiss
						Intent fullScreenIntent = new Intent(context, AlarmAlertFullScreen.class);
						fullScreenIntent.putExtra("intent.extra.alarm", alarm);
						PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, alarm.id, fullScreenIntent, 0);

						String label = alarm.getDisplayLabel(context);
						Notification notification = new Notification(R.drawable.icon_statusbar_logo, label, alarm.time);
						notification.setLatestEventInfo(context, label, context.getString(R.string.alarm_notify_text),
								fullScreenPendingIntent);
						notification.flags |= Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONGOING_EVENT;
						notification.defaults |= Notification.DEFAULT_LIGHTS;

						KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
						if (km.inKeyguardRestrictedInputMode()) {
							LogUtil.info("appdev/nfc", logTag + "km.inKeyguardRestrictedInputMode() into");
						}
						NotificationManager notificationManager = getNotificationManager(context);

						LogUtil.info("appdev/nfc", logTag + "alarm.id=" + alarm.id);

						notificationManager.notify(alarm.id, notification);

					}
				}
			}
		} catch (Exception ex) {
			// errors are logged
			LogUtil.error("appdev/nfc", logTag + "Error handling alarm broadcast: " + ex);
		}
	}
}
