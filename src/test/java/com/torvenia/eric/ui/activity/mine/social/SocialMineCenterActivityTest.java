/*
 * Tests for the user's own social centre. When the signed-in uid equals the star id, the screen
 * requests user info, the user's comments and the trade history. It lists a head row, a title row
 * and one row per comment. The second test scrolls to a comment and taps the post it replies to,
 * which opens that post's detail. footer subtracts the rows the adapter adds beyond its data, so
 * counts check only content rows.
 */
package com.torvenia.eric.ui.activity.mine.social;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SocialMineCenterActivityTest extends StandInTest {

    @Test
    public void ownCentreLoadsProfileTradesAndComments() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'Rin','token':'t','session':'s'}}");
        answer("webservice/v2/social/user/info", "{'status':'200','message':'ok','body':{'uid':7,'nickname':'Rin','follow':4,'fans':9,'is_follow':false}}");
        answer("webservice/v2/social/comment/index", "{'status':'200','message':'ok','body':{'list':[{'id':1,'comment':'nice','dynamic_content':'post','create_time':'2017-01-01','user':{'uid':7,'nickname':'Rin'}},{'id':2,'comment':'ok','create_time':'2017-01-02','user':{'uid':7,'nickname':'Rin'}}]}}");
        // start puts the star id into an intent on the app context. The test fetches that intent
        // and builds the activity from it, which also exercises start's extras.
        SocialMineCenterActivity.start(app, "7");
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        SocialMineCenterActivity centre = Robolectric.buildActivity(SocialMineCenterActivity.class, intent).setup().get();
        settle();

        // The same uid 7 is signed in and requested, so the toolbar shows the own-centre title.
        assertEquals(centre.getString(R.string.social_mine_title_mine), ((android.widget.TextView) centre.findViewById(R.id.toolbar_middle_title)).getText().toString());
        assertEquals("star_id=7", request("social/user/info").query);
        // Comments page from 1 in pages of 20. The trade history call is matched by its path only.
        assertEquals("star_id=7&curr_page=1&page_size=20", request("social/comment/index").query);
        assertEquals("/webservice/v2/app/store/getTradeHistory", request("getTradeHistory").path);
        // head, title and the two comments
        assertEquals(4, centre.fragment.getRecyclerView().getAdapter().getItemCount() - footer(centre));
    }

    @Test
    public void aCommentInMyCentreOpensItsPost() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'Rin','token':'t','session':'s'}}");
        answer("webservice/v2/social/user/info", "{'status':'200','message':'ok','body':{'uid':7,'nickname':'Rin','follow':4,'fans':9,'is_follow':false}}");
        // rowid 12 differs from the comment id 1, so the later check proves the post is opened by
        // rowid and not by the comment's id.
        answer("webservice/v2/social/comment/index", "{'status':'200','message':'ok','body':{'list':[{'id':1,'rowid':12,'comment':'nice','dynamic_content':'The post','create_time':'2017-01-01','user':{'uid':7,'nickname':'Rin'}}]}}");
        // Built with the starId extra set directly, without going through start.
        SocialMineCenterActivity centre = Robolectric.buildActivity(SocialMineCenterActivity.class,
                new android.content.Intent().putExtra("starId", "7")).setup().get();
        settle();
        // the user scrolls down to the comments
        centre.fragment.getRecyclerView().scrollToPosition(2);
        // Idling lets the scroll lay out the comment row below the head and title rows, so its
        // post text can be found in the view tree.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // ShownText.find locates the view that shows the post's text, and its parent must be the
        // reply layout that takes the tap.
        android.view.View post = (android.view.View) com.torvenia.eric.ui.activity.mine.info.ShownText
                .find(centre.getWindow().getDecorView(), "The post").getParent();
        assertEquals(R.id.item_comments_replay_layout, post.getId());
        tap(post);

        android.content.Intent opened = org.robolectric.Shadows.shadowOf(centre).getNextStartedActivity();
        // The detail class is named by string, so this file needs no import of it.
        assertEquals("com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity", opened.getComponent().getClassName());
        // The id extra is an int holding the rowid.
        assertEquals(12, opened.getIntExtra("id", 0));
    }

    /** The load-more row the list adds after its data, if any. */
    private static int footer(SocialMineCenterActivity centre) {
        // getItemCount includes the rows the list adds after its data and getDataCount does not,
        // so the difference is the number of those extra rows, or 0 when there are none.
        com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter adapter =
                (com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter) centre.fragment.getRecyclerView().getAdapter();
        return adapter.getItemCount() - adapter.getDataCount();
    }
}
