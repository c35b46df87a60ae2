/*
 * Tests the social feed screen inside MainActivity: a banner above three tabs (latest, tops and
 * classics), each a recycler page in a child fragment pager. Replies are set per path before open
 * builds the activity and settles. page picks a tab's fragment from the child fragment manager,
 * and contentAt reads a row's content text. The tests cover the latest feed's first and second
 * pages, tops and classics loading only when chosen, the error state, opening posts from several
 * parts of a row, and sending a like.
 */
package com.torvenia.eric.ui.fragment.dynamic;

import android.support.v4.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DynamicMainFragmentTest extends StandInTest {

    /**
     * Two banner entries, one of type dynamic and one of type star_index. Each test sets this
     * reply so the header can load.
     */
    private static final String BANNER = "{'status':'200','message':'ok','body':{'data':["
            + "{'id':1,'img':'','name':'Cup','type':'dynamic','url':'88'},{'id':2,'img':'','name':'Star','type':'star_index','url':'9'}]}}";

    /**
     * Builds a feed reply of count posts numbered from from. Post i has id i, uid 100+i, nickname
     * Player i, content Post i and approve i, so feed(11, 2) gives posts 11 and 12. A comma goes
     * before every post except the first.
     */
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
        // Settling delivers the replies that were set, so the fragment and its lists are filled
        // before any lookup.
        settle();
        DynamicMainFragment dynamic = (DynamicMainFragment) main.getSupportFragmentManager()
                .findFragmentByTag(DynamicMainFragment.class.getName());
        assertNotNull(dynamic);
        return dynamic;
    }

    private static <T extends Fragment> T page(DynamicMainFragment dynamic, Class<T> type) {
        for (Fragment f : dynamic.getChildFragmentManager().getFragments()) {
            // Each tab page is a child fragment. A missing page throws AssertionError, which fails
            // the test with the type's name.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String contentAt(BaseRecyclerFragment page, int position) {
        RecyclerView list = page.getRecyclerView();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void feedShowsBannerAndLatestThenPages() throws Exception {
        answer("webservice/v2/social/default/advertising", BANNER);
        answer("webservice/v2/social/dynamic/news", feed(1, 10));
        DynamicMainFragment dynamic = open();

        // One full page and the footer; the list's end is not on screen, so it asks for no more.
        assertEquals("curr_page=1&page_size=10", request("social/dynamic/news").query);
        NewsFeedFragment latest = page(dynamic, NewsFeedFragment.class);
        // Ten posts plus the footer row make 11 items.
        assertEquals(11, latest.getRecyclerView().getAdapter().getItemCount());
        assertEquals("Post 1", contentAt(latest, 0));

        // The new reply is set before scrolling, so the page 2 request receives posts 11 and 12.
        answer("webservice/v2/social/dynamic/news", feed(11, 2));
        RecyclerView list = latest.getRecyclerView();
        // Scrolling to the last adapter position, which is the footer, brings the list's end into
        // view and triggers the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();

        // The page number moves to 2 while the page size stays 10. Two rows arrive, fewer than 10,
        // so 10 plus 2 gives 12.
        assertEquals("curr_page=2&page_size=10", request("social/dynamic/news").query);
        // a short page: 12 rows and no footer any more
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void topsAndClassicsTabsLoadWhenChosen() throws Exception {
        answer("webservice/v2/social/default/advertising", BANNER);
        answer("webservice/v2/social/dynamic/news", feed(1, 2));
        answer("webservice/v2/social/dynamic/tops", feed(50, 3));
        answer("webservice/v2/social/dynamic/classics", "{'status':'200','message':'ok','body':{'list':["
                + "{'uid':7,'dynamic_id':70,'avatar':'','nickname':'Old','level':3,'create_time':'2d','timestamp':1,'content':'Classic post','comment':'so good','status':1}]}}");
        DynamicMainFragment dynamic = open();

        // Tops sits at pager index 1 and is requested only when chosen, with a page size of 15
        // where latest and classics use 10.
        dynamic.mContentViewPager.setCurrentItem(1);
        settle();
        assertEquals("curr_page=1&page_size=15", request("social/dynamic/tops").query);
        assertEquals("Post 50", contentAt(page(dynamic, TopsFeedFragment.class), 0));

        // Classics sits at index 2 and also loads only on selection.
        dynamic.mContentViewPager.setCurrentItem(2);
        settle();
        assertEquals("curr_page=1&page_size=10", request("social/dynamic/classics").query);
        // one classic and no footer: a short page ends the paging
        assertEquals(1, page(dynamic, ClassicsFeedFragment.class).getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void failedLatestShowsTheErrorPanel() throws Exception {
        answer("webservice/v2/social/default/advertising", BANNER);
        // A status other than 200 makes the latest request fail.
        answer("webservice/v2/social/dynamic/news", "{'status':'500','message':'down'}");
        DynamicMainFragment dynamic = open();
        NewsFeedFragment latest = page(dynamic, NewsFeedFragment.class);
        com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView refresh =
                (com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView) latest.getView().findViewById(R.id.base_refresh_recycler);
        // After the failed reply the refresh view's state must read 4.
        assertEquals(4, refresh.getmState());
    }

    /** Lets the screen draw its frames for a second, so a slide (the pager moving to a tab) ends. */
    private static void frames(View screen) {
        // The bitmap takes the decor view's size, which must be non-zero because createBitmap
        // rejects a zero width or height.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        // Sixty steps of 16 ms advance about 960 ms. Each step idles the main looper for timed
        // work, then draws the screen so scrolling that is driven by drawing also moves on.
        for (int i = 0; i < 60; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            screen.draw(new android.graphics.Canvas(bitmap));
        }
    }

    @Test
    public void tappingAClassicPostsContentOpensThePost() throws Exception {
        answer("webservice/v2/social/default/advertising", BANNER);
        answer("webservice/v2/social/dynamic/news", feed(1, 2));
        answer("webservice/v2/social/dynamic/classics", "{'status':'200','message':'ok','body':{'list':["
                + "{'uid':7,'dynamic_id':70,'avatar':'','nickname':'Old','level':3,'create_time':'2d','timestamp':1,'content':'Classic post','comment':'so good','status':1}]}}");
        DynamicMainFragment dynamic = open();
        // Tapping the third title view, at index 2, selects the classics tab through the
        // indicator, as a user would.
        tap((View) dynamic.mIndicator.getNavigator().getPagerTitleView(2));
        // the pager slides to the tab, and the user swipes the banner away under the tabs
        frames(dynamic.getActivity().getWindow().getDecorView());
        // Scrolling the sticky layout by its own height moves the banner out, so the list below
        // the tabs has room and its first row is laid out.
        dynamic.stickyNavLayout.scrollTo(0, dynamic.stickyNavLayout.getHeight());

        RecyclerView list = page(dynamic, ClassicsFeedFragment.class).getRecyclerView();
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_comments_replay_layout));

        Intent post = shadowOf(dynamic.getActivity()).getNextStartedActivity();
        assertEquals("com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity", post.getComponent().getClassName());
        // The post is opened by dynamic_id 70, not by the author's uid 7, with type 0.
        assertEquals(70, post.getIntExtra("id", 0));
        assertEquals(0, post.getIntExtra("type", -1));
    }

    /**
     * One latest post, id 41, with one comment, approve 3 and replies 2. The tests open it and
     * like it.
     */
    private static final String COMMENTED = "{'status':'200','message':'ok','body':{'list':[{'id':41,'uid':141,'avatar':'','nickname':'Vex',"
            + "'create_time':'1h','content':'Post 41','origin':'web','dynamic_img':[],'dynamic_comment':[{'nickname':'Zed','comment':'agree'}],"
            + "'is_approve':false,'approve':3,'replies':2,'is_follo':false}]}}";

    /** The latest feed with one post, swiped up under the tabs; the post's row as the user sees it. */
    private View latestPost(DynamicMainFragment dynamic) throws Exception {
        dynamic.stickyNavLayout.scrollTo(0, dynamic.stickyNavLayout.getHeight());
        // Row 0 must be laid out after the scroll, or the holder lookup gives null.
        return page(dynamic, NewsFeedFragment.class).getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aLatestPostOpensFromItsRowItsCommentsAndItsCommentCount() throws Exception {
        answer("webservice/v2/social/default/advertising", BANNER);
        answer("webservice/v2/social/dynamic/news", COMMENTED);
        DynamicMainFragment dynamic = open();
        View post = latestPost(dynamic);

        // ids and types are parallel arrays: the row itself opens type 0, while the comment area
        // and the comment count open type 1.
        int[] ids = {R.id.ll_item, R.id.ll_comment, R.id.rl_comment_num};
        int[] types = {0, 1, 1};
        for (int i = 0; i < ids.length; i++) {
            tap(post.findViewById(ids[i]));
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // activity its own tap started.
            Intent opened = shadowOf(dynamic.getActivity()).getNextStartedActivity();
            assertEquals("com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity", opened.getComponent().getClassName());
            assertEquals(41, opened.getIntExtra("id", 0));
            assertEquals(types[i], opened.getIntExtra("type", -1));
        }
    }

    @Test
    public void tappingALatestPostsLikeSendsTheLike() throws Exception {
        // The like request is made for a signed-in user, so the test signs in first with uid u9.
        signIn("{'status':'200','body':{'uid':'u9','token':'t9','nickname':'Me'}}");
        answer("webservice/v2/social/default/advertising", BANNER);
        answer("webservice/v2/social/dynamic/news", COMMENTED);
        answer("webservice/v2/social/dynamic/approve", "{'status':'200','message':'ok'}");
        DynamicMainFragment dynamic = open();
        View post = latestPost(dynamic);

        tap(post.findViewById(R.id.rl_zan));
        settle();

        String query = request("social/dynamic/approve").query;
        // The query must hold the post id 41 as joinid and the click action. The query is the
        // assertion message when it fails.
        assertTrue(query, query.contains("joinid=41") && query.contains("action=click"));
        // The shown count goes from the post's approve 3 to 4 after one like.
        assertEquals("4", ((TextView) post.findViewById(R.id.tv_zan_num)).getText().toString());
    }
}
