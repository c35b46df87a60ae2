/*
 * Drives the reply screen for a comment on a post through Robolectric. The screen is built from an
 * intent carrying the post id, the comment id, the name being answered, a type and a list
 * position. Its send button posts to social/comment/reply. The tests check three things: the text
 * that goes out, the result code and extras handed back for a sent reply, a removed comment and
 * other refusals, and that the post detail's reply bar starts this screen with an intent that
 * works unchanged.
 */
package com.torvenia.eric.ui.activity.dynamic;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DynamicReplyActivityTest extends StandInTest {

    /**
     * Every extra here is checked later: dynamic_id 7 and comment_id c3 appear in the query, Ann
     * in the hint, type 2 in the success result, and position 4 and c3 in the refusal result.
     */
    private DynamicReplyActivity open() {
        return Robolectric.buildActivity(DynamicReplyActivity.class, new Intent().putExtra("dynamic_id", 7)
                .putExtra("comment_id", "c3").putExtra("name", "Ann").putExtra("type", 2).putExtra("position", 4)).setup().get();
    }

    /**
     * Calls the activity's emoticonListener directly with an a_2 whose field a holds the code, so
     * no emoticon panel is needed.
     */
    private static void pickEmoticon(DynamicReplyActivity activity, String code) {
        com.sj.emoji.a_2 emoji = new com.sj.emoji.a_2();
        emoji.a = code;
        activity.emoticonListener.a(emoji, 0, false);
    }

    @Test
    public void replyWithAnEmoticonIsSentAsItsCode() throws Exception {
        // The answer is registered before open(), so the reply request made on the later tap gets
        // it.
        answer("webservice/v2/social/comment/reply", "{'status':'200','message':'ok'}");
        DynamicReplyActivity activity = open();
        // The hint is the name with an @ in front, and send stays disabled while the field is
        // empty.
        assertEquals("@Ann", activity.edtReply.getHint().toString());
        assertFalse(activity.toolbarRightTextNext.isEnabled());

        activity.edtReply.setText("GG ");
        // The caret goes after "GG ", so the code is inserted at index 3 and not at the start.
        activity.edtReply.setSelection(3);
        pickEmoticon(activity, "[vp03]");

        assertEquals("GG [vp03]", activity.edtReply.getText().toString());
        // The counter counts characters of the plain text: "GG " is 3 and "[vp03]" is 6, giving 9
        // of 250.
        assertEquals("9/250", activity.tvNum.getText().toString());
        // the code shows as a picture in the input
        Spanned text = activity.edtReply.getText();
        // The six characters of the code run from index 3 to 9, and exactly one ImageSpan covers
        // them.
        assertEquals(1, text.getSpans(3, 9, ImageSpan.class).length);

        tap(activity.toolbarRightTextNext);
        settle();

        String query = request("social/comment/reply").query;
        // The code goes out as its plain text, not as the picture, and the space is sent as %20.
        assertTrue(query, query.contains("dynamic_id=7") && query.contains("comment_id=c3")
                && query.contains("content=GG%20[vp03]"));
        ShadowActivity shadow = shadowOf(activity);
        // Result code 10 marks a sent reply, and type 2 from the opening intent comes back in the
        // result intent.
        assertEquals(10, shadow.getResultCode());
        assertEquals(2, shadow.getResultIntent().getIntExtra("type", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletedCommentClosesWithItsPlaceAndOtherRefusalsShowTheMessage() throws Exception {
        // Status 4022 is handled apart from the other failing statuses.
        answer("webservice/v2/social/comment/reply", "{'status':'4022','message':'gone'}");
        DynamicReplyActivity activity = open();
        activity.edtReply.setText("hi");
        tap(activity.toolbarRightTextNext);
        settle();

        ShadowActivity shadow = shadowOf(activity);
        // The screen closes with result code 20 and returns the status, position 4 and comment id
        // c3, all taken from the opening intent.
        assertEquals(20, shadow.getResultCode());
        assertEquals(4022, shadow.getResultIntent().getIntExtra("code", 0));
        assertEquals(4, shadow.getResultIntent().getIntExtra("position", 0));
        assertEquals("c3", shadow.getResultIntent().getStringExtra("commentId"));

        answer("webservice/v2/social/comment/reply", "{'status':'500','message':'Slow down'}");
        // This is a fresh screen, opened after the answer was replaced with status 500.
        DynamicReplyActivity second = open();
        second.edtReply.setText("hi");
        tap(second.toolbarRightTextNext);
        settle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Any other status shows the server message in the app's own toast dialog, which is the
        // last shown dialog, and the screen stays open.
        assertEquals("Slow down", ((TextView) shown.get(shown.size() - 1).findViewById(R.id.toast_content)).getText().toString());
        assertFalse(second.isFinishing());
    }

    @Test
    public void theReplyBarOfAPostOpensAReplyFieldThatSends() throws Exception {
        signIn("{'status':'200','body':{'uid':'u9','token':'t9','nickname':'Me'}}");
        answer("webservice/v2/social/dynamic/7", "{'status':'200','message':'ok','body':{'uid':31,'avatar':'','nickname':'Kai',"
                + "'create_time':'2h','content':'What a comeback','origin':'android','dynamic_img':[],'is_approve':false,'is_follo':false}}");
        answer("webservice/v2/social/comment/reply", "{'status':'200','message':'ok'}");
        // The detail screen is opened for post 7 with type 0, and its post comes from the
        // dynamic/7 answer.
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("id", 7).putExtra("type", 0)).setup().get();
        settle();

        tap(detail.rlReply);
        // The started intent is used as is to build the reply screen, so it must carry what that
        // screen needs; the query later shows dynamic_id 7 taken from it.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DynamicReplyActivity.class.getName(), next.getComponent().getClassName());
        DynamicReplyActivity reply = Robolectric.buildActivity(DynamicReplyActivity.class, next).setup().get();
        tap(reply.edtReply);
        reply.edtReply.setText("Nice one");
        tap(reply.toolbarRightTextNext);
        settle();

        String query = request("social/comment/reply").query;
        assertTrue(query, query.contains("dynamic_id=7") && query.contains("content=Nice%20one"));
        assertEquals(10, shadowOf(reply).getResultCode());
    }
}
