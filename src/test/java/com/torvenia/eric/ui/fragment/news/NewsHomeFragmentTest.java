/*
 * Drives the news tab of the main screen. The banner and news index endpoints get JSON replies,
 * and openNewsTab clicks the tab and finds NewsHomeFragment by its class-name tag. The tests read
 * the fragment's items, adapter and mContentList directly. They check that the banner takes row 0
 * with the news rows after it, that paging asks by offset and limit 10, and that a refresh
 * replaces the paged rows with page 1. They also check that a row opens its detail, and that an
 * empty banner reply falls back to the cached banner while a failed list leaves an error row.
 */
package com.torvenia.eric.ui.fragment.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.model.news.BannerEntity;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.vperspectives.ui.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class NewsHomeFragmentTest extends StandInTest {

    private static final String BANNER = "{'status':'200','message':'ok','body':{'lists':["
            + "{'rowid':'31','name':'Final week','type':'article','image_url':'http://127.0.0.1:1/a.png'},"
            + "{'rowid':'32','name':'Shop','type':'h5','image_url':'http://127.0.0.1:1/b.png'}]}}";

    /**
     * Builds count news rows numbered from the value of from. Each row has id "n" plus i, title
     * "News " plus i, views i*1000 and like i. For example, page(11, 3) gives n11, n12 and n13.
     */
    private static String page(int from, int count) {
        StringBuilder s = new StringBuilder("{'status':'200','message':'ok','body':{'lists':[");
        for (int i = from; i < from + count; i++) {
            s.append(i > from ? "," : "").append("{'id':'n").append(i).append("','title':'News ").append(i)
                    .append("','poster':'','post_time':'10:0").append(i % 10).append("','views':").append(i * 1000)
                    .append(",'like':").append(i).append(",'is_picture':'no'}");
        }
        return s.append("]}}").toString();
    }

    private NewsHomeFragment openNewsTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.main_tab_news_layout).performClick();
        settle();
        NewsHomeFragment news = (NewsHomeFragment) main.getSupportFragmentManager().findFragmentByTag(NewsHomeFragment.class.getName());
        assertNotNull(news);
        return news;
    }

    /**
     * A view holder exists only for a row that has been laid out, so callers scroll to a position
     * before reading its title.
     */
    private static String titleAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.news_item_title)).getText().toString();
    }

    @Test
    public void newsTabShowsBannerAndPagesOnScroll() throws Exception {
        answer("webservice/v2/mobile/event/banner", BANNER);
        answer("webservice/v2/mobile/event/index", page(1, 10));
        NewsHomeFragment news = openNewsTab();

        // firstRequest is used because later requests to event/index follow in this test. The
        // first one asks for offset 0.
        assertEquals("offset=0&limit=10", firstRequest("event/index").query);
        assertEquals("position=article_dota_app&lang=zh_cn", request("event/banner").query);
        RecyclerView list = news.mContentList.getRecyclerView();
        assertEquals(2, ((BannerEntity.BodyBean) news.items.get(0)).getLists().size());
        // Position 1 holds News 1 because the banner row takes position 0, so position i holds
        // News i.
        assertEquals("News 1", titleAt(list, 1));

        // The banner's answer leaves the paging to the list's own: one page until the list's end shows.
        assertEquals(11, news.adapter.getDataCount());

        // Scrolled to its end, the list asks for the rows after those it shows and appends them.
        answer("webservice/v2/mobile/event/index", page(11, 3));
        // The last position is the footer row, one past the 11 data rows (the banner plus 10
        // news). Scrolling there is what triggers the next page.
        list.scrollToPosition(news.adapter.getItemCount() - 1);
        settle();

        // The offset of 10 counts only the news rows already held, not the banner row.
        assertEquals("offset=10&limit=10", request("event/index").query);
        // 1 banner row + 10 news + 3 news = 14 data rows.
        assertEquals(14, news.adapter.getDataCount());
        // a short page ends the paging: the footer row goes away
        assertEquals(14, news.adapter.getItemCount());
        // Position 13 is bound only after this scroll. With the banner at 0, it holds News 13.
        list.scrollToPosition(13);
        settle();
        assertEquals("News 13", titleAt(list, 13));
    }

    @Test
    public void pullingToRefreshAfterPagingReplacesTheList() throws Exception {
        // no banners to show, so only the list's own answer updates the rows
        answer("webservice/v2/mobile/event/banner", "{'status':'200','message':'ok','body':{'lists':[]}}");
        answer("webservice/v2/mobile/event/index", page(1, 10));
        NewsHomeFragment news = openNewsTab();
        RecyclerView list = news.mContentList.getRecyclerView();
        answer("webservice/v2/mobile/event/index", page(11, 10));
        list.scrollToPosition(news.adapter.getItemCount() - 1);
        settle();
        // 20 news rows give a data count of 21, one above the news rows, just as 10 gave 11 in the
        // first test.
        assertEquals(21, news.adapter.getDataCount());

        // pulled down while the end of the longer list is on screen: page 1 comes back alone
        answer("webservice/v2/mobile/event/index", page(1, 10));
        // The refresh is started directly with a null argument.
        news.mContentList.onRefreshBegin(null);
        settle();

        assertEquals("offset=0&limit=10", request("event/index").query);
        // Back to 11: the refreshed page 1 replaces the paged rows instead of being appended to
        // them.
        assertEquals(11, news.adapter.getDataCount());
        list.scrollToPosition(0);
        settle();
        // The list was last scrolled to its end, so it is scrolled back first to get a laid-out
        // holder at position 1.
        assertEquals("News 1", titleAt(list, 1));
    }

    @Test
    public void tappingANewsRowOpensItsDetail() throws Exception {
        answer("webservice/v2/mobile/event/banner", BANNER);
        answer("webservice/v2/mobile/event/index", page(1, 2));
        NewsHomeFragment news = openNewsTab();

        // Position 2 is the second news row because of the banner at 0, so its id is n2.
        news.mContentList.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent next = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("n2", next.getStringExtra("arg_param_item_id"));
    }

    @Test
    public void failedListShowsErrorRowAndEmptyBannerFallsBackToCache() throws Exception {
        // The cached banner must be stored as JSON, so replace turns the single quotes of the
        // literal into double quotes.
        PreferenceUtils.setVBanner("{'lists':[{'rowid':'9','name':'Cached','type':'article','image_url':''}]}".replace('\'', '"'));
        answer("webservice/v2/mobile/event/banner", "{'status':'200','message':'ok','body':{'lists':[]}}");
        answer("webservice/v2/mobile/event/index", "{'status':'500','message':'down'}");
        NewsHomeFragment news = openNewsTab();

        // The banner reply has an empty list, so row 0 keeps the cached entry.
        assertEquals("Cached", ((BannerEntity.BodyBean) news.items.get(0)).getLists().get(0).getName());
        // the banner row, then the row of the inflated error layout (data type 3)
        assertEquals(2, news.adapter.getDataCount());
        assertEquals(3 + 1, news.adapter.getItemViewType(1));
    }
}
