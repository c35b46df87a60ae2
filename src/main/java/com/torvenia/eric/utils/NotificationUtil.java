/*
 * Posts a system notification for a push payload. The first overload builds a PendingIntent that
 * opens the given activity class with the payload's position as an extra, then passes it to the
 * second overload, which builds and posts the notification. The static id counter serves as both
 * the request code and the notification id.
 */
package com.torvenia.eric.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.torvenia.eric.R;
import com.torvenia.eric.model.info.GeTuiBean;

public class NotificationUtil {
	private static final String TAG = NotificationUtil.class.getSimpleName();

    /**
     * Last id handed out; it starts at 0, so the first notification gets 1.
     */
    private static int id = 0;

    public static void notification(Context context, Class cls, GeTuiBean pushInfo) {
        Intent intent;
        // 每条通知使用不同的请求码
        id++;
        // The counter resets to 0 on reaching MAX_VALUE instead of overflowing.
        if (id >= Integer.MAX_VALUE) {
            id = 0;
        }
        intent = new Intent(context, cls);
        intent.putExtra("arg_param_item_id", pushInfo.getPosition());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A distinct request code keeps each PendingIntent separate. With a shared code,
        // FLAG_UPDATE_CURRENT would rewrite the extra of earlier notifications, so tapping any of
        // them would open the latest position.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        notification(context, pendingIntent, id, pushInfo.getTicker(),pushInfo.getTitle(), pushInfo.getText());
    }

    public static void notification(Context context, PendingIntent pendingIntent, int id, String mTicker, String mTitle, String mContent) {

        Notification.Builder builder = new Notification.Builder(context);
        builder.setTicker(mTicker);
        builder.setSmallIcon(R.drawable.push);
        builder.setContentTitle(mTitle);
        builder.setContentText(mContent);
        builder.setContentIntent(pendingIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.push));
        builder.setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already shown replaces that notification.
        manager.notify(id, builder.build());
    }
}
