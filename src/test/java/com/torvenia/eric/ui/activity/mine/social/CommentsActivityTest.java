/*
 * Tests for the my-comments list: loading it and deleting a comment after a confirmation dialog.
 * deleteSecond is the shared setup for both delete tests. It signs in, loads two comments, taps
 * delete on the second row, confirms, and checks the delete request. Each caller first gives its
 * own reply for the delete call, so the same steps end in either success or refusal.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.app.Dialog;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.mine.info.ShownText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class CommentsActivityTest extends StandInTest {

    @Test
    public void listsMyComments() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'Rin','token':'t','session':'s'}}");
        answer("webservice/v2/social/comment/index", "{'status':'200','message':'ok','body':{'list':[{'id':1,'comment':'nice','create_time':'2017-01-01','user':{'uid':7,'nickname':'Rin'}}]}}");
        CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        settle();
        // star_id in the query is the uid 7 from the sign-in body.
        assertEquals("star_id=7&curr_page=1&page_size=20", request("social/comment/index").query);
        // The list is taken as the activity's first fragment; the cast fails if a different
        // fragment comes first.
        CommentsActivity.CommentsFragment list = (CommentsActivity.CommentsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, ((com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter) list.getRecyclerView().getAdapter()).getDataCount());
    }

    /** Opens my comments with two rows, taps delete on the second and confirms in the dialog. */
    private CommentsActivity.CommentsFragment deleteSecond() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'Rin','token':'t','session':'s'}}");
        answer("webservice/v2/social/comment/index", "{'status':'200','message':'ok','body':{'list':["
                + "{'id':1,'comment':'nice','create_time':'2017-01-01','user':{'uid':7,'nickname':'Rin'}},"
                + "{'id':2,'comment':'so-so','create_time':'2017-01-02','user':{'uid':7,'nickname':'Rin'}}]}}");
        CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        settle();
        CommentsActivity.CommentsFragment list = (CommentsActivity.CommentsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Child 1 is the second laid-out row, comment id 2. The delete reply must already be
        // given, which is why each caller answers before calling this.
        tap(list.getRecyclerView().getChildAt(1).findViewById(R.id.item_comments_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.comments_dialog_message_delete), ((TextView) confirm.findViewById(R.id.subtitle)).getText().toString());
        // The subtitle check above ensures the confirm dialog is the one open before compareBtn is
        // clicked.
        confirm.findViewById(R.id.compareBtn).performClick();
        settle();
        // Delete sends comment_id in the query string, not in a body.
        assertEquals("comment_id=2", request("social/comment/del").query);
        return list;
    }

    @Test
    public void deletingACommentDropsItsRow() throws Exception {
        answer("webservice/v2/social/comment/del", "{'status':'200','message':'ok'}");
        CommentsActivity.CommentsFragment list = deleteSecond();
        // On success the row is dropped from the list: one row is left, "nice" is still shown and
        // "so-so" is gone.
        assertEquals(1, ((com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter) list.getRecyclerView().getAdapter()).getDataCount());
        assertNotNull(ShownText.find(list.getView(), "nice"));
        assertNull(ShownText.find(list.getView(), "so-so"));
    }

    @Test
    public void aRefusedDeleteKeepsTheRowAndShowsTheServersMessage() throws Exception {
        answer("webservice/v2/social/comment/del", "{'status':'403','message':'not your comment'}");
        CommentsActivity.CommentsFragment list = deleteSecond();
        assertEquals(2, ((com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter) list.getRecyclerView().getAdapter()).getDataCount());
        // On refusal the count stays at 2, and the server's message text is shown as the toast.
        assertEquals("not your comment", ShownText.toast());
    }
}
