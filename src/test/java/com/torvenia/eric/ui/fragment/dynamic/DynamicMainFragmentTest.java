package com.torvenia.eric.ui.fragment.dynamic;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.fragment.dynamic.feed.ClassicsFeedFragment;
import com.torvenia.eric.ui.fragment.dynamic.feed.NewsFeedFragment;
import com.torvenia.eric.ui.fragment.dynamic.feed.TopsFeedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

public class DynamicMainFragmentTest extends StandInTest {

    private static final String BANNER = "{'status':'200','message':'ok','body':{'data':["
            + "{'id':1,'img':'','name':'Cup','type':'dynamic','url':'88'},{'id':2,'img':'','name':'Star','type':'star_index','url':'9'}]}}";

    static String feed(int from, int count) {
        StringBuilder s = new StringBuilder("{'status':'200','message':'ok','body':{'list':[");
        for (int i = from; i < from + count; i++) {
            s.append(i > from ? "," : "").append("{'id':").append(i).append(",'uid':").append(100 + i)
                    .append(",'avatar':'','nickname':'Player ").append(i).append("','create_time':'1h','content':'Post ")
                    .append(i).append("','origin':'web','dynamic_img':[],'dynamic_comment':[],'is_approve':false,'approve':")
                    .append(i).append(",'replies':0,'is_follo':false}");
        }
        return s.append("]}}").toString();
    }

    private DynamicMainFragment open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        DynamicMainFragment dynamic = (DynamicMainFragment) main.getSupportFragmentManager()
                .findFragmentByTag(DynamicMainFragment.class.getName());
        assertNotNull(dynamic);
        return dynamic;
    }

    private static <T extends Fragment> T page(DynamicMainFragment dynamic, Class<T> type) {
        for (Fragment f : dynamic.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String contentAt(BaseRecyclerFragment page, int position) {
        RecyclerView list = page.getRecyclerView();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void feedShowsBannerAndLatestThenPages() throws Exception {
        answer("webservice/v2/social/default/advertising", BANNER);
        answer("webservice/v2/social/dynamic/news", feed(1, 10));
        DynamicMainFragment dynamic = open();

        assertEquals("curr_page=1&page_size=10", firstRequest("social/dynamic/news").query);
        NewsFeedFragment latest = page(dynamic, NewsFeedFragment.class);
        // One full page, or two when the list's end showed at once and it asked for the next page
        // by itself (that depends on when its footer row was laid out).
        int shown = latest.getRecyclerView().getAdapter().getItemCount() - 1;
        assertTrue(shown == 10 || shown == 20);
        assertEquals("Post 1", contentAt(latest, 0));

        answer("webservice/v2/social/dynamic/news", feed(shown + 1, 2));
        RecyclerView list = latest.getRecyclerView();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();

        assertEquals("curr_page=" + (shown / 10 + 1) + "&page_size=10", request("social/dynamic/news").query);
        // a short page: two more rows and no footer any more
        assertEquals(shown + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void topsAndClassicsTabsLoadWhenChosen() throws Exception {
        answer("webservice/v2/social/default/advertising", BANNER);
        answer("webservice/v2/social/dynamic/news", feed(1, 2));
        answer("webservice/v2/social/dynamic/tops", feed(50, 3));
        answer("webservice/v2/social/dynamic/classics", "{'status':'200','message':'ok','body':{'list':["
                + "{'uid':7,'dynamic_id':70,'avatar':'','nickname':'Old','level':3,'create_time':'2d','timestamp':1,'content':'Classic post','comment':'so good','status':1}]}}");
        DynamicMainFragment dynamic = open();

        dynamic.mContentViewPager.setCurrentItem(1);
        settle();
        assertEquals("curr_page=1&page_size=15", request("social/dynamic/tops").query);
        assertEquals("Post 50", contentAt(page(dynamic, TopsFeedFragment.class), 0));

        dynamic.mContentViewPager.setCurrentItem(2);
        settle();
        assertEquals("curr_page=1&page_size=10", request("social/dynamic/classics").query);
        // one classic and no footer: a short page ends the paging
        assertEquals(1, page(dynamic, ClassicsFeedFragment.class).getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void failedLatestShowsTheErrorPanel() throws Exception {
        answer("webservice/v2/social/default/advertising", BANNER);
        answer("webservice/v2/social/dynamic/news", "{'status':'500','message':'down'}");
        DynamicMainFragment dynamic = open();
        NewsFeedFragment latest = page(dynamic, NewsFeedFragment.class);
        com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView refresh =
                (com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView) latest.getView().findViewById(R.id.base_refresh_recycler);
        assertEquals(4, refresh.getmState());
    }
}
