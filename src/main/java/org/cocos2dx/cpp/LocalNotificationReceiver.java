/*
 * Posts a notification when the scheduled alarm broadcast arrives, building it from the intent's
 * extras: the id, a string resource id for the title, the message text and two icon resource ids.
 * On Android O and later a default-importance channel is created first, because notifications
 * there are not shown without one; creating a channel that already exists does not duplicate it.
 * Tapping the notification opens the app's launch activity and dismisses the notification.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

/**
 * Posts the notification that BaseAppActivity.showLocalNotification scheduled, when its alarm fires.
 * A tap opens the game.
 */
public class LocalNotificationReceiver extends BroadcastReceiver
{
	private static final String CHANNEL_ID = "local_notifications";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		int id = intent.getIntExtra("notification_id", 0);
		String title = context.getString(intent.getIntExtra("app_name", 0));
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId(CHANNEL_ID);
		}
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		builder.setContentTitle(title)
			.setContentText(intent.getStringExtra("message"))
			.setSmallIcon(intent.getIntExtra("ic_stat_notification", 0))
			.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), intent.getIntExtra("ic_launcher", 0)))
			.setContentIntent(PendingIntent.getActivity(context, id, launch, 0))
			.setAutoCancel(true);
		manager.notify(id, builder.build());
	}
}
