package com.torvenia.eric.ui.activity.mine.social;

import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CommentsActivityTest extends StandInTest {

    @Test
    public void listsMyComments() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'Rin','token':'t','session':'s'}}");
        answer("webservice/v2/social/comment/index", "{'status':'200','message':'ok','body':{'list':[{'id':1,'comment':'nice','create_time':'2017-01-01','user':{'uid':7,'nickname':'Rin'}}]}}");
        CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        settle();
        assertEquals("star_id=7&curr_page=1&page_size=20", request("social/comment/index").query);
        CommentsActivity.CommentsFragment list = (CommentsActivity.CommentsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, ((com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter) list.getRecyclerView().getAdapter()).getDataCount());
    }
}
