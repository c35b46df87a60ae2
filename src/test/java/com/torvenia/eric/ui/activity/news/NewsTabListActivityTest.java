/*
 * Tests for the news list of one tag. The screen takes the tag id and title as extras and pages
 * through event/list by offset and limit. It appends pages on load-more, replaces its rows on
 * pull-to-refresh, and opens a tapped item's details. page builds a list reply of count items
 * numbered up from from, so each row's id and title show which page it came from.
 */
package com.torvenia.eric.ui.activity.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.vperspectives.ui.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NewsTabListActivityTest extends StandInTest {

    private static String page(int from, int count) {
        // Each id is 't' plus the number and each title is "Tag news " plus the number, so
        // page(11, 4) gives ids t11 to t14.
        StringBuilder s = new StringBuilder("{'status':'200','message':'ok','body':{'lists':[");
        for (int i = from; i < from + count; i++) {
            // A comma goes only between items, never before the first one.
            s.append(i > from ? "," : "").append("{'id':'t").append(i).append("','title':'Tag news ").append(i)
                    .append("','poster':'','post_time':'09:00','views':5,'like':1,'is_picture':'no'}");
        }
        return s.append("]}}").toString();
    }

    private NewsTabListActivity open() throws Exception {
        NewsTabListActivity activity = Robolectric.buildActivity(NewsTabListActivity.class, new Intent()
                .putExtra("arg_param_item_id", "8").putExtra("arg_param_title", "Patch notes")).setup().get();
        settle();
        return activity;
    }

    @Test
    public void showsTheTagsNewsPagesAndOpensOne() throws Exception {
        answer("webservice/v2/mobile/event/list", page(1, 10));
        NewsTabListActivity activity = open();

        assertEquals("Patch notes", activity.mToolTitle.getText().toString());
        // The first page is offset 0 with limit 10, and the tag id is sent as category_id.
        assertEquals("category_id=8&offset=0&limit=10", request("event/list").query);
        RecyclerView list = activity.mContentList.getRecyclerView();
        assertEquals(10, activity.newsAdapter.getDataCount());
        assertEquals("Tag news 1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.news_item_title)).getText().toString());

        // A short page of 4 follows a full page of 10, so the next request's offset is 10 and the
        // data count becomes 14.
        answer("webservice/v2/mobile/event/list", page(11, 4));
        // Scrolling to the last item reaches the list's end, which asks for the next page.
        list.scrollToPosition(activity.newsAdapter.getItemCount() - 1);
        settle();
        assertEquals("category_id=8&offset=10&limit=10", request("event/list").query);
        assertEquals(14, activity.newsAdapter.getDataCount());

        // pulled down while the list's end is on screen: page 1 alone replaces the rows
        answer("webservice/v2/mobile/event/list", page(1, 3));
        // Row 13, the last data row, is on screen when the refresh begins. This shows that the
        // refreshed first page replaces the rows instead of being added to them.
        list.scrollToPosition(13);
        settle();
        activity.mContentList.onRefreshBegin(null);
        settle();
        assertEquals("category_id=8&offset=0&limit=10", request("event/list").query);
        // The list now holds 3 rows, not 17, because the refreshed page replaced the 14.
        assertEquals(3, activity.newsAdapter.getDataCount());

        list.scrollToPosition(0);
        settle();
        // Position 1 holds t2, which is passed to the details screen as arg_param_item_id.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t2", next.getStringExtra("arg_param_item_id"));
    }

    @Test
    public void failedFirstPageShowsTheErrorPanel() throws Exception {
        answer("webservice/v2/mobile/event/list", "{'status':'500','message':'down'}");
        NewsTabListActivity activity = open();
        // This is the state value expected after a failed first load, and the test compares only
        // getmState.
        assertEquals(4, activity.mContentList.getmState());
    }
}
