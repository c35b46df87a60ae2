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
        SocialMineCenterActivity.start(app, "7");
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        SocialMineCenterActivity centre = Robolectric.buildActivity(SocialMineCenterActivity.class, intent).setup().get();
        settle();

        assertEquals(centre.getString(R.string.social_mine_title_mine), ((android.widget.TextView) centre.findViewById(R.id.toolbar_middle_title)).getText().toString());
        assertEquals("star_id=7", request("social/user/info").query);
        assertEquals("star_id=7&curr_page=1&page_size=20", request("social/comment/index").query);
        assertEquals("/webservice/v2/app/store/getTradeHistory", request("getTradeHistory").path);
        // head, title and the two comments
        assertEquals(4, centre.fragment.getRecyclerView().getAdapter().getItemCount() - footer(centre));
    }

    /** The load-more row the list adds after its data, if any. */
    private static int footer(SocialMineCenterActivity centre) {
        com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter adapter =
                (com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter) centre.fragment.getRecyclerView().getAdapter();
        return adapter.getItemCount() - adapter.getDataCount();
    }
}
