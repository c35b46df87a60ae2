/*
 * Checks the notice tab of the message center. The activity must open on pager page 3, request the
 * first page of system messages with the right paging, and show its rows. Scrolling to the end
 * must then fetch a second page. signIn supplies the account, and answer gives every sys_message
 * call the same canned body, so each page returns identical rows.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.fragment.mine.social.MessageCenterFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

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
        // arg_param_item_id picks the pager page the activity opens on.
        Intent intent = new Intent().putExtra("arg_param_item_id", 3);
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        settle();
        // Idles the main looper after settle so that rows posted to it are bound before the text
        // is searched.
        shadowOf(activity.getMainLooper()).idle();

        assertEquals(3, ((ViewPager) activity.findViewById(R.id.message_center_content_viewpager)).getCurrentItem());
        // The first page asks for 10 items from offset 0.
        assertTrue(request("message/sys_message").query.contains("limit=10"));
        assertTrue(request("message/sys_message").query.contains("offset=0"));
        assertNotNull(ShownText.find(activity.getWindow().getDecorView(), "Welcome aboard"));
        assertNotNull(ShownText.find(activity.getWindow().getDecorView(), "2026-12-02 11:00"));
    }

    @Test
    public void noticesLoadMoreAsksForTheSecondPage() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        // Builds exactly ten notices, which fills a whole page at the limit of 10.
        StringBuilder page = new StringBuilder("{'status':'200','message':'ok','body':{'lists':[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{'type':'1','create_time':'2026-12-01 10:0").append(i % 10)
                    .append("','body':{'msg':'Notice ").append(i).append("'}}");
        }
        answer("webservice/v2/social/message/sys_message", page.append("]}}").toString());
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent().putExtra("arg_param_item_id", 3)).setup().get();
        settle();
        MessageCenterFragment notices = null;
        // Picks the notice fragment out of those the pager added. If several match, the last one
        // wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageCenterFragment) {
                notices = (MessageCenterFragment) f;
            }
        }
        RecyclerView list = notices.getRecyclerView();
        assertEquals(10, ((LoadMoreAdapter) list.getAdapter()).getDataCount());

        // Scrolling to the last adapter item, which may be a footer rather than data, triggers the
        // next load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();

        // The next request starts at offset 10, the count already loaded. The same ten canned rows
        // are appended, which gives 20.
        assertTrue(request("message/sys_message").query.contains("offset=10"));
        assertEquals(20, ((LoadMoreAdapter) list.getAdapter()).getDataCount());
    }
}
