/*
 * Covers the followers, replies and likes tabs of the message centre. open signs in, builds
 * MessageCenterActivity on a chosen item and settles. tab finds a tab by its fragment class, and
 * ShownText.find locates rows by the text they show. The checks cover paging requests (curr_page
 * with page_size 20), rows bound from the JSON replies, badge counts in preferences being reset to
 * zero, the error panel and its retry, and taps on a quoted post opening DynamicDetailActivity.
 */
package com.torvenia.eric.ui.fragment.mine.social;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.mine.info.MessageCenterActivity;
import com.torvenia.eric.ui.activity.mine.info.ShownText;
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.activity.mine.social.ApprovesActivity;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The followers, replies and likes-received tabs of the message centre. */
public class MessageCenterTabsTest extends StandInTest {

    /**
     * Two follower rows. Only Ann's level and Bo's create_time are checked as shown text; the
     * other fields just need to bind.
     */
    private static final String FANS = "{'status':'200','message':'ok','body':{'list':["
            + "{'uid':11,'nickname':'Ann','level':3,'create_time':'2026-12-01 10:00'},"
            + "{'uid':12,'nickname':'Bo','level':0,'create_time':'2026-12-02 11:00'}]}}";

    /**
     * The item extra chooses the tab the centre opens on. The tests pair 0 with the followers tab,
     * 1 with replies and 2 with likes. Sign-in as uid 7 happens before the activity is built, on
     * every call.
     */
    private MessageCenterActivity open(int item) throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        Intent intent = new Intent().putExtra("arg_param_item_id", item);
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        // Settling before returning means each tab's first list has already been answered when a
        // test looks at it.
        settle();
        return centre;
    }

    /**
     * Returns the first attached fragment of the given class, or null if there is none. Callers
     * call getView on the result at once, so a missing tab fails with a NullPointerException
     * rather than a failed assertion.
     */
    private static <T extends Fragment> T tab(MessageCenterActivity centre, Class<T> type) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void followersRepliesAndLikesListInTheirTabs() throws Exception {
        answer("webservice/v2/social/message/follow", FANS);
        answer("webservice/v2/social/message/reply", "{'status':'200','message':'ok','body':{'list':["
                + "{'uid':21,'nickname':'Cy','create_time':'2026-12-03','body':{'dynamic_id':5,'comment':'Great match','msg':'Thanks!'}}]}}");
        answer("webservice/v2/social/message/approve", "{'status':'200','message':'ok','body':{'list':["
                + "{'uid':31,'nickname':'Di','create_time':'2026-12-04','body':{'dynamic_id':6,'comment':'My pick','msg':'liked it'}}]}}");
        PreferenceUtils.setPrefInt(app, "attention", 2);
        PreferenceUtils.setPrefInt(app, "reply", 1);
        PreferenceUtils.setPrefInt(app, "point", 4);
        // The centre opens on item 1, yet the three assertions below expect all three lists to
        // have been requested at page 1.
        MessageCenterActivity centre = open(1);

        assertEquals("curr_page=1&page_size=20", request("message/follow").query);
        assertEquals("curr_page=1&page_size=20", request("message/reply").query);
        assertEquals("curr_page=1&page_size=20", request("message/approve").query);
        View fans = tab(centre, FollowerFragment.class).getView();
        assertNotNull(ShownText.find(fans, "Ann"));
        // Level 3 is shown as "lv 3", and the create_time string is shown unchanged.
        assertNotNull(ShownText.find(fans, "lv 3"));
        assertNotNull(ShownText.find(fans, "2026-12-02 11:00"));
        View replies = tab(centre, ReplyFragment.class).getView();
        assertNotNull(ShownText.find(replies, "Great match"));
        // The reply line is the replay_to_me string followed directly by msg.
        assertNotNull(ShownText.find(replies, centre.getString(R.string.message_center_title_replay_to_me) + "Thanks!"));
        View likes = tab(centre, ApprovesActivity.ApprovesFragment.class).getView();
        assertNotNull(ShownText.find(likes, "Di"));
        assertNotNull(ShownText.find(likes, "liked it"));
        // opened on a tab, the centre clears the badges of these three tabs
        assertEquals(0, PreferenceUtils.getPrefInt(app, "attention", -1));
        // The badges were set to 2, 1 and 4 above. The default of -1 makes a removed key fail the
        // check, so 0 must actually have been stored.
        assertEquals(0, PreferenceUtils.getPrefInt(app, "reply", -1));
        assertEquals(0, PreferenceUtils.getPrefInt(app, "point", -1));
    }

    @Test
    public void aFailedListShowsItsErrorPanelAndReloadsOnRetry() throws Exception {
        answer("webservice/v2/social/message/follow", "{'status':'500','message':'busy'}");
        MessageCenterActivity centre = open(0);
        View fans = tab(centre, FollowerFragment.class).getView();
        assertEquals(View.VISIBLE, fans.findViewById(R.id.err_container).getVisibility());

        // The reply is swapped before the tap, so the retry loads FANS instead of the 500 reply
        // again.
        answer("webservice/v2/social/message/follow", FANS);
        // The retry button is found by its view tag, not by an id.
        fans.findViewWithTag("vp_drefresh:reload_btn").performClick();
        settle();
        assertEquals(View.GONE, fans.findViewById(R.id.err_container).getVisibility());
        // Bo is the second FANS row, so the whole list bound after the retry.
        assertNotNull(ShownText.find(fans, "Bo"));
    }

    @Test
    public void pullingRefreshesPageOneAndAFullPageLoadsTheNext() throws Exception {
        StringBuilder page = new StringBuilder("{'status':'200','message':'ok','body':{'list':[");
        // Builds exactly 20 rows, matching page_size 20. The test expects a full page to let a
        // load-more request go out.
        for (int i = 1; i <= 20; i++) {
            page.append(i > 1 ? "," : "").append("{'uid':").append(i).append(",'nickname':'U").append(i).append("'}");
        }
        answer("webservice/v2/social/message/follow", page.append("]}}").toString());
        MessageCenterActivity centre = open(0);
        VPDRefreshRecyclerView list = (VPDRefreshRecyclerView) tab(centre, FollowerFragment.class).getView()
                .findViewById(R.id.base_refresh_recycler);

        // onLoadMore is called straight on the list view, and the fragment requests curr_page 2.
        list.onLoadMore();
        settle();
        assertEquals("curr_page=2&page_size=20", request("message/follow").query);

        // The badge is set again before the pull, so the check below shows that the refresh itself
        // resets it to 0.
        PreferenceUtils.setPrefInt(app, "attention", 5);
        list.onRefreshBegin(null);
        settle();
        // The pull-to-refresh goes back to curr_page 1 even though page 2 was loaded before.
        assertEquals("curr_page=1&page_size=20", request("message/follow").query);
        assertEquals(0, PreferenceUtils.getPrefInt(app, "attention", -1));
    }

    /** Taps the quoted post around this text in the tab and returns the post the centre opened. */
    private static Intent openQuoted(MessageCenterActivity centre, View tab, String quoted) {
        // The quoted text's direct parent must be the quoted-post layout, and the tap goes to that
        // parent rather than to the text view.
        View post = (View) ShownText.find(tab, quoted).getParent();
        assertEquals(R.id.item_comments_replay_layout, post.getId());
        tap(post);
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aReplyOrALikeOpensTheQuotedPost() throws Exception {
        answer("webservice/v2/social/message/reply", "{'status':'200','message':'ok','body':{'list':["
                + "{'uid':21,'nickname':'Cy','create_time':'2026-12-03','body':{'dynamic_id':5,'comment':'Great match','msg':'Thanks!'}}]}}");
        answer("webservice/v2/social/message/approve", "{'status':'200','message':'ok','body':{'list':["
                + "{'uid':31,'nickname':'Di','create_time':'2026-12-04','body':{'dynamic_id':6,'comment':'My pick','msg':'liked it'}}]}}");

        MessageCenterActivity centre = open(1);
        Intent post = openQuoted(centre, tab(centre, ReplyFragment.class).getView(), "Great match");
        // The reply row opens the post whose id is its dynamic_id 5, with type 1.
        assertEquals(5, post.getIntExtra("id", 0));
        assertEquals(1, post.getIntExtra("type", 0));

        // A second centre is built in the same test, on item 2, and open calls signIn again.
        centre = open(2);
        post = openQuoted(centre, tab(centre, ApprovesActivity.ApprovesFragment.class).getView(), "My pick");
        assertEquals(6, post.getIntExtra("id", 0));
    }
}
