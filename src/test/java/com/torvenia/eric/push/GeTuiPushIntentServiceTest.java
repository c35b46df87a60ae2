/*
 * Tests what one push message does once MainActivity is running. The message type's counter in
 * preferences goes up, a notification is posted that opens the message center, and the drawer
 * badge shows the total. The push SDK's PushManager delivers the raw payload bytes to the
 * registered intent service. The first assertion checks that setting up MainActivity left
 * GeTuiPushIntentService registered as that service.
 */
package com.torvenia.eric.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.activity.mine.info.MessageCenterActivity;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GeTuiPushIntentServiceTest extends StandInTest {

    @Test
    public void messageCountsItsTypeNotifiesAndBadgesTheDrawer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(GeTuiPushIntentService.class, PushManager.getInstance().getPushIntentServiceClass());
        // point starts at 2, so the badge total can be told apart from the reply count alone.
        PreferenceUtils.setPrefInt(main, "point", 2);

        String payload = "{\"type\":\"reply\",\"position\":1,\"ticker\":\"New reply\",\"title\":\"Ana replied\",\"text\":\"Agreed\"}";
        // The payload's type picks the counter, its position goes into the notification's intent,
        // and its title and text go into the notification.
        PushManager.getInstance().deliverMessage(app, payload.getBytes(StandardCharsets.UTF_8));
        settle();

        assertEquals(1, PreferenceUtils.getPrefInt(main, "reply", 0));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Ana replied", shadowOf(notification).getContentTitle().toString());
        assertEquals("Agreed", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageCenterActivity.class.getName(), open.getComponent().getClassName());
        // The payload's position of 1 reaches the message center under arg_param_item_id.
        assertEquals(1, open.getIntExtra("arg_param_item_id", -1));
        // The left drawer's badge sums the point, reply and attention counters.
        TextView badge = (TextView) main.findViewById(R.id.msg_flag);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // 3 is point 2 plus reply 1, with no attention count stored.
        assertEquals("3", badge.getText().toString());

        // No settle follows this second delivery, yet the counter and the notification count have
        // already risen. Each message gets its own notification rather than replacing the first.
        PushManager.getInstance().deliverMessage(app, payload.getBytes(StandardCharsets.UTF_8));
        assertEquals(2, PreferenceUtils.getPrefInt(main, "reply", 0));
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }
}
