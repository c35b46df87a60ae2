package com.torvenia.eric.vperspectives.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.mine.info.ShownText;
import com.torvenia.eric.ui.wigdets.likeview.TumblrLikeView;
import com.torvenia.eric.vperspectives.adapter.CommentAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class NewsDetailsActivityTest extends StandInTest {

    /**
     * A sign-in answer for user u9, passed to signIn by the tests that need a signed-in user.
     */
    private static final String USER = "{'status':'200','body':{'uid':'u9','token':'t9','nickname':'Me'}}";
    /**
     * The total is "12" although the list holds two comments, so the screen's count can be told
     * apart from the number of rows. c1 has 3 approvals and is not yet approved, and it carries
     * one reply with the numeric id 71. c2 is already approved.
     */
    private static final String COMMENTS = "{'status':'200','message':'ok','body':{'total':'12','list':["
            + "{'id':'c1','comment':'Nice','create_time':'09:00','approve':3,'approve_status':'no','user':{'id':'u1','nickname':'Ann','avatar':'','level':4},"
            + "'replies':[{'id':71,'comment':'Agreed','status':'show','approve':0,'approve_status':'no','user':{'id':'u2','nickname':'Bob'},'reply_user':{'id':'u1','nickname':'Ann'}}]},"
            + "{'id':'c2','comment':'Meh','create_time':'09:05','approve':0,'approve_status':'yes','user':{'id':'u3','nickname':'Cid','avatar':'','level':1}}]}}";

    /**
     * The answers are set before the activity is built, because its first requests go out while it
     * starts.
     */
    private NewsDetailsActivity open() throws Exception {
        answer("webservice/v2/mobile/event/likeStatus", "{'status':'200','message':'ok','body':{'like_status':false}}");
        answer("webservice/v2/mobile/event/commentList", COMMENTS);
        NewsDetailsActivity activity = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent().putExtra("arg_param_item_id", "55")).setup().get();
        settle();
        // the comments are asked for once the article page has finished loading
        WebView web = webView(activity);
        // Robolectric's WebView loads no page, so the test calls the client's onPageFinished
        // itself with the last URL the activity loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        settle();
        return activity;
    }

    private static WebView webView(NewsDetailsActivity activity) throws Exception {
        // getDeclaredField finds the field only if NewsDetailsActivity declares it itself, not if
        // it is inherited, and setAccessible allows reading it whatever its modifier.
        Field field = NewsDetailsActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        return (WebView) field.get(activity);
    }

    /** The last dialog shown: the comment box, or the toast that the app shows as a dialog. */
    static Dialog lastDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The last entry is the most recently shown dialog. With no dialog shown, this throws an
        // IndexOutOfBoundsException.
        return shown.get(shown.size() - 1);
    }

    private static CommentAdapter comments(NewsDetailsActivity activity) {
        return (CommentAdapter) activity.mRv.getAdapter();
    }

    @Test
    public void showsLikeStateAndCommentsAndLikesTheArticle() throws Exception {
        NewsDetailsActivity activity = open();

        // The item id "55" from the intent extra arrives as the like-status query "id=55".
        assertEquals("id=55", request("event/likeStatus").query);
        // the first page; a short list may then ask for the next page by itself
        String query = firstRequest("event/commentList").query;
        assertTrue(query, query.contains("article_id=55") && query.contains("limit=10") && query.contains("offset=0"));
        // two comments, or four when the short list asked for the next page by itself
        int shown = comments(activity).getData().size();
        assertTrue("rows: " + shown, shown == 2 || shown == 4);
        // tv_num shows the answer's total "12", not the number of rows.
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_like).getVisibility());

        tap(activity.findViewById(R.id.rl_like));
        settle();

        // The test expects rl_like to be disabled after the like is sent.
        assertEquals("article_id=55&type=like", request("event/cheese").query);
        assertFalse(activity.findViewById(R.id.rl_like).isEnabled());
    }

    @Test
    public void postingACommentSendsItAndReloadsTheComments() throws Exception {
        signIn(USER);
        NewsDetailsActivity activity = open();
        answer("webservice/v2/mobile/event/commentReply", "{'status':'200','message':'ok'}");
        // Forgetting the earlier requests means the commentList request checked at the end can
        // only be the reload after posting, not the one open() caused.
        standIn.clearRequests();

        // When signed in, tapping the comment field opens the comment dialog instead of typing in
        // place.
        tap(activity.mEdtComment);
        Dialog dialog = lastDialog();
        ((TextView) dialog.findViewById(R.id.edt_comment)).setText("Great match");
        tap(dialog.findViewById(R.id.tv_publish));
        settle();

        String query = request("event/commentReply").query;
        assertTrue(query, query.contains("article_id=55") && query.contains("id=0") && query.contains("content=Great%20match"));
        // On success the dialog closes, while on a refused comment it stays open.
        assertFalse(dialog.isShowing());
        assertNotNull(request("event/commentList"));
    }

    @Test
    public void theCommentBoxPublishesOnlyOnceSomethingIsTyped() throws Exception {
        signIn(USER);
        NewsDetailsActivity activity = open();

        tap(activity.mEdtComment);
        Dialog dialog = lastDialog();
        View publish = dialog.findViewById(R.id.tv_publish);
        // Publish stays disabled while the box is empty, and setText alone is enough to enable it.
        assertFalse(publish.isEnabled());
        ((TextView) dialog.findViewById(R.id.edt_comment)).setText("Great match");
        assertTrue(publish.isEnabled());
    }

    @Test
    public void aRefusedCommentShowsTheServerMessage() throws Exception {
        signIn(USER);
        NewsDetailsActivity activity = open();
        answer("webservice/v2/mobile/event/commentReply", "{'status':'500','message':'Too fast'}");

        tap(activity.mEdtComment);
        Dialog dialog = lastDialog();
        ((TextView) dialog.findViewById(R.id.edt_comment)).setText("Again");
        tap(dialog.findViewById(R.id.tv_publish));
        settle();

        // The server's message shows in the toast dialog, which is now the last dialog shown,
        // while the comment dialog below stays open.
        assertEquals("Too fast", ((TextView) lastDialog().findViewById(R.id.toast_content)).getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void shareToWeiboCarriesTitleAndLink() throws Exception {
        NewsDetailsActivity activity = open();
        // The page title "Finals" is reported through the chrome client, and the share text takes
        // it from there.
        shadowOf(webView(activity)).getWebChromeClient().onReceivedTitle(webView(activity), "Finals");

        Platform weibo = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        // onShare is called directly on a new inner callback, so the test checks only what it
        // wrote into params.
        activity.new ShareCustomizeCallback().onShare(weibo, params);

        String link = "http://www.newsportal.example/api/news/view?news_id=55&version=4&limit=10&offset=0&is_app=no";
        // The expected text is the news_share_title string, then the title, a space and the
        // article link.
        assertEquals(activity.getString(R.string.news_share_title) + "Finals " + link, params.getText());
        assertEquals(link, params.getUrl());
    }

    @Test
    public void signedOutCommentOpensSignIn() throws Exception {
        NewsDetailsActivity activity = open();
        tap(activity.mEdtComment);
        // lets the click binder take clicks again
        settle();
        assertEquals("com.torvenia.eric.ui.activity.mine.auth.LaunchActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A finger's tap on the view where it shows: the comment rows hand their like area's taps to the
     * list's touch listener, so the touch goes down and up at the view's centre on the window.
     */
    private static void touch(View view) {
        // Idling first lets the pending layout run, so the view has a size and a position on the
        // window.
        shadowOf(getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue("not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown));
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // UP comes 40 ms after DOWN at the same point, making it a short tap at the centre in
            // window coordinates.
            MotionEvent event = MotionEvent.obtain(now, now + (action == MotionEvent.ACTION_UP ? 40 : 0), action,
                    shown.exactCenterX(), shown.exactCenterY(), 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling afterwards runs whatever the touch listener posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void tappingACommentsLikeAreaLikesIt() throws Exception {
        signIn(USER);
        answer("webservice/v2/mobile/event/commentApprove", "{'status':'200','message':'ok'}");
        NewsDetailsActivity activity = open();
        // the first comment, under the article's header row
        View row = activity.mRv.findViewHolderForAdapterPosition(1).itemView;

        touch(row.findViewById(R.id.zan_layout));
        settle();

        // Liking c1 sends its id, and its count goes from the answer's 3 to 4.
        assertEquals("id=c1", request("event/commentApprove").query);
        // The row is looked up again, so the assertions read the view the list now shows at
        // position 1.
        row = activity.mRv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_zan_num)).getText().toString());
        assertEquals(TumblrLikeView.STATUS_LIKED, ((TumblrLikeView) row.findViewById(R.id.img_zan)).getLikeStatus());

        // a reply under the comment is liked by its own id
        View floor = (View) ShownText.find(row, "Bob: Agreed").getParent();
        // A reply row is tapped with a plain click, and the like is sent under the reply's own id,
        // 71.
        tap(floor.findViewById(R.id.zan_layout));
        settle();
        assertEquals("id=71", request("event/commentApprove").query);
    }

}
