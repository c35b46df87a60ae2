package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageCenterActivityTest extends StandInTest {

    @Test
    public void noticeTabListsTheSystemMessages() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        answer("webservice/v2/social/message/sys_message", "{'status':'200','message':'ok','body':{'lists':["
                + "{'type':'1','create_time':'2026-12-01 10:00','body':{'msg':'Welcome aboard'}},"
                + "{'type':'1','create_time':'2026-12-02 11:00','body':{'msg':'Your award arrived'}}]}}");
        Intent intent = new Intent().putExtra("arg_param_item_id", 3);
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        settle();
        shadowOf(activity.getMainLooper()).idle();

        assertEquals(3, ((ViewPager) activity.findViewById(R.id.message_center_content_viewpager)).getCurrentItem());
        assertTrue(request("message/sys_message").query.contains("limit=10"));
        assertTrue(request("message/sys_message").query.contains("offset=0"));
        assertNotNull(ShownText.find(activity.getWindow().getDecorView(), "Welcome aboard"));
        assertNotNull(ShownText.find(activity.getWindow().getDecorView(), "2026-12-02 11:00"));
    }
}
