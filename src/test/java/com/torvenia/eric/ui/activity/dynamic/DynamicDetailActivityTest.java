/*
 * Exercises the detail screen for dynamic 7. open() answers its detail and builds the screen; each
 * test then taps the like area, a picture, a comment or a reply and checks the started intent or
 * the approve or report query. The comment lists are only on screen after idStick is scrolled by
 * its own height. A tab change needs frames() to run the pager slide before the second tab is
 * checked. Tests that like or report call signIn before open(), because a like with no user starts
 * LaunchActivity instead.
 */
package com.torvenia.eric.ui.activity.dynamic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.mine.info.ShownText;
import com.torvenia.eric.vperspectives.ui.ShowImageFromWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DynamicDetailActivityTest extends StandInTest {

    /**
     * Two picture URLs give the picture list two items. The detail starts with is_approve false,
     * and the like test's first tap sends action=click.
     */
    private static final String DETAIL = "{'status':'200','message':'ok','body':{'uid':31,'avatar':'','nickname':'Kai',"
            + "'create_time':'2h','content':'What a comeback','origin':'android',"
            + "'dynamic_img':['http://127.0.0.1:1/p1.png','http://127.0.0.1:1/p2.png'],'is_approve':false,'is_follo':false}}";

    /**
     * The id extra is the int 7, which the detail path and the like's joinid both carry; type is
     * 0.
     */
    private DynamicDetailActivity open() throws Exception {
        answer("webservice/v2/social/dynamic/7", DETAIL);
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("id", 7).putExtra("type", 0)).setup().get();
        settle();
        return activity;
    }

    @Test
    public void showsTheDynamicAndOpensItsPictures() throws Exception {
        DynamicDetailActivity activity = open();

        assertEquals("What a comeback", activity.tvContent.getText().toString());
        RecyclerView pics = activity.lvPics;
        assertEquals(2, pics.getAdapter().getItemCount());
        // Measures the picture list at exactly 320 pixels wide and at most 400 high, then lays it
        // out. A RecyclerView has no view holders until it is laid out, so
        // findViewHolderForAdapterPosition would otherwise return null.
        pics.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        pics.layout(0, 0, 320, pics.getMeasuredHeight());
        // Clicks the image of the second picture, at position 1.
        pics.findViewHolderForAdapterPosition(1).itemView.findViewById(com.torvenia.eric.R.id.iv_dynamic).performClick();

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowImageFromWebActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the clicked URL as "image" and the whole list as "images".
        assertEquals("http://127.0.0.1:1/p2.png", viewer.getStringExtra("image"));
        assertEquals(2, viewer.getStringArrayListExtra("images").size());
    }

    @Test
    public void likeThenUnlikeSendsClickThenCancel() throws Exception {
        signIn("{'status':'200','body':{'uid':'u9','token':'t9','nickname':'Me'}}");
        answer("webservice/v2/social/dynamic/approve", "{'status':'200','message':'ok'}");
        DynamicDetailActivity activity = open();

        tap(activity.rlLike);
        settle();
        String query = request("social/dynamic/approve").query;
        // Liking the dynamic sends joinid=7 with type=1 and action=click. The query is the assert
        // message, so a failure prints it.
        assertTrue(query, query.contains("joinid=7") && query.contains("type=1") && query.contains("action=click"));

        tap(activity.rlLike);
        settle();
        // A second tap undoes the like, and request() now returns this later call with
        // action=cancel.
        assertTrue(request("social/dynamic/approve").query.contains("action=cancel"));
    }

    @Test
    public void reportingACommentSendsTheChosenReason() throws Exception {
        signIn("{'status':'200','body':{'uid':'u9','token':'t9','nickname':'Me'}}");
        // Empty top and wonderful lists leave the one comment from comment/7 to be tapped.
        answer("webservice/v2/social/topcomment/7", "{'status':'200','message':'ok','body':{'list':[]}}");
        answer("webservice/v2/social/wonderful/7", "{'status':'200','message':'ok','body':{'list':[]}}");
        answer("webservice/v2/social/comment/7", "{'status':'200','message':'ok','body':{'dynamic_replies':1,'list':["
                + "{'id':'c4','comment':'Rigged','create_time':'1h','approve':0,'approve_status':'no','status':true,'user':{'id':'u1','nickname':'Ann','avatar':'','level':2}}]}}");
        answer("webservice/v2/social/comment/report", "{'status':'200','message':'ok'}");
        DynamicDetailActivity activity = open();
        // the post swiped up, so the comments show under the tabs
        activity.idStick.scrollTo(0, activity.idStick.getHeight());

        // Tapping the comment text opens a sheet. Its report item leads to a second sheet of
        // reasons.
        tap(ShownText.find(activity.getWindow().getDecorView(), "Rigged"));
        ShownText.clickSheetItem(activity.getString(com.torvenia.eric.R.string.txt_report));
        ShownText.clickSheetItem("False information");
        settle();

        String query = request("social/comment/report").query;
        // The chosen reason "False information" is sent as type=4, along with comment id c4.
        assertTrue(query, query.contains("comment_id=c4") && query.contains("type=4"));
    }

    @Test
    public void signedOutLikeOpensSignIn() throws Exception {
        DynamicDetailActivity activity = open();
        tap(activity.rlLike);
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // With no user, the like tap starts LaunchActivity instead of sending an approve.
        assertEquals("com.torvenia.eric.ui.activity.mine.auth.LaunchActivity", next.getComponent().getClassName());
    }

    /** The text view with this text, shown on screen with a size, as the user sees it. */
    private static TextView shown(View root, String text) {
        // ShownText.find gives the view; the asserts then require it to be shown, to have a height
        // above zero and to have some area on screen, since a shown view can still be clipped
        // away.
        TextView view = ShownText.find(root, text);
        assertNotNull(text, view);
        assertTrue(text + " not shown", view.isShown() && view.getHeight() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect()));
        return view;
    }

    /** Lets the screen draw its frames for a second, so a slide (the pager moving to a tab) ends. */
    private static void frames(View screen) {
        // The bitmap takes the screen's size, so the screen must already be laid out with a
        // nonzero width and height.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        // 60 steps of 16 ms advance the main looper by 960 ms in all. Each step draws one frame,
        // so the pager's slide runs to its end.
        for (int i = 0; i < 60; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            screen.draw(new android.graphics.Canvas(bitmap));
        }
    }

    @Test
    public void commentsTabShowsTheCommentsAndTheLikesTabTheLikers() throws Exception {
        answer("webservice/v2/social/comment/7", "{'status':'200','message':'ok','body':{'list':[{'id':'c1','comment':'Huge play',"
                + "'create_time':'1h','approve':0,'approve_status':'no','status':true,'user':{'id':'5','nickname':'Lee','avatar':'','level':2}}],"
                + "'delete_num':0,'dynamic_replies':1}}");
        // The likers come from dynamic/7/points, and the second tab lists them.
        answer("webservice/v2/social/dynamic/7/points", "{'status':'200','message':'ok','body':{'total':1,'list':["
                + "{'uid':8,'nickname':'Mia','avatar':'','level':1,'create_time':'3h','is_follow':false}]}}");
        DynamicDetailActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        // the user swipes the post up: the tabs stick under the toolbar over the comments
        activity.idStick.scrollTo(0, activity.idStick.getHeight());

        shown(screen, "Huge play");

        // Taps the indicator's title for tab 1, as a finger would, rather than setting the pager
        // index.
        tap((View) activity.mIndicator.getNavigator().getPagerTitleView(1));
        frames(screen);
        // After the frames, the pager must have reached index 1.
        assertEquals(1, activity.vpDynamic.getCurrentItem());
        shown(screen, "Mia");
    }

    @Test
    public void tappingAReplysLikeAreaLikesTheReply() throws Exception {
        signIn("{'status':'200','body':{'uid':'u9','token':'t9','nickname':'Me'}}");
        // Reply 71 sits under comment c1 and carries its own approve fields.
        answer("webservice/v2/social/comment/7", "{'status':'200','message':'ok','body':{'dynamic_replies':1,'list':[{'id':'c1','comment':'Huge play',"
                + "'create_time':'1h','approve':0,'approve_status':'no','status':true,'user':{'id':'5','nickname':'Lee','avatar':'','level':2},"
                + "'replies':[{'id':71,'comment':'Agreed','status':'show','approve':0,'approve_status':'no','user':{'id':'u2','nickname':'Bob'},"
                + "'reply_user':{'id':'5','nickname':'Lee'}}]}]}}");
        answer("webservice/v2/social/dynamic/approve", "{'status':'200','message':'ok'}");
        DynamicDetailActivity activity = open();
        activity.idStick.scrollTo(0, activity.idStick.getHeight());
        // The reply shows as nickname, colon and text. Its parent is the reply row that holds
        // zan_layout.
        View floor = (View) ShownText.find(activity.getWindow().getDecorView(), "Bob: Agreed").getParent();

        tap(floor.findViewById(com.torvenia.eric.R.id.zan_layout));
        settle();

        String query = request("social/dynamic/approve").query;
        // A reply like sends the reply id 71 with type=2, where a like on the dynamic sends
        // type=1.
        assertTrue(query, query.contains("joinid=71") && query.contains("type=2") && query.contains("action=click"));
    }
}
