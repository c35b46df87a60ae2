/*
 * Tests for the FAQ grid, the about screen, contact us and the feedback form. Each test builds the
 * activity with Robolectric and taps views. It then checks the intent that was started (its target
 * class and AgreementType extra), the request that was sent, or the toast read through ShownText.
 * The feedback tests sign in first, because the sent body carries the uid and token from the
 * sign-in reply.
 */
package com.torvenia.eric.ui.activity.mine.menu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.mine.info.AboutVpActivity;
import com.torvenia.eric.ui.activity.mine.info.FAQActivity;
import com.torvenia.eric.ui.activity.mine.info.ShownText;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.ui.wigdets.DownloadDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FAQ, about, contact us and feedback. */
public class HelpScreensTest extends StandInTest {

    @Test
    public void faqItemsOpenTheirPages() throws Exception {
        FAQActivity activity = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.item_grid);
        String[] titles = activity.getResources().getStringArray(R.array.item_title_faq);
        // The grid shows at most nine items and fewer only when the title array is shorter: twelve
        // titles give nine cells, five titles give five.
        assertEquals(Math.min(9, titles.length), grid.getAdapter().getItemCount());

        // Child 1 is the second FAQ entry, so its page type TRADE_URL and its title titles[1] come
        // from the same index.
        tap(grid.getChildAt(1).findViewById(R.id.rootlayout));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("TRADE_URL", page.getStringExtra("AgreementType"));
        assertEquals(titles[1], page.getStringExtra("INTENT_AGREEMENT_TITLE"));
    }

    @Test
    public void aboutShowsTheVersionAndOffersANewerOne() throws Exception {
        // The installed versionName is set before the activity is built, because the screen shows
        // it as "V2.1.0". The reply offers app_version '211', and the test expects this pair to
        // lead to DownloadDialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1.0";
        answer("version/update", "{'status':'200','message':'ok','body':{'app_id':'1','app_version':'211',"
                + "'download_url':'http://127.0.0.1/app.apk','introduction':'Faster lists'}}");
        AboutVpActivity activity = Robolectric.buildActivity(AboutVpActivity.class).setup().get();
        TextView version = (TextView) activity.findViewById(R.id.about_version_name);
        assertEquals("V2.1.0", version.getText().toString());

        // The update check runs only when the version label is tapped. settle is called before the
        // request and the started intent are read.
        tap(version);
        settle();
        assertTrue(request("version/update").query.contains("app_id=1"));
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadDialog.class.getName(), update.getComponent().getClassName());

        // Each tap starts one activity, and getNextStartedActivity takes it off the queue, so each
        // of the two checks reads its own intent in order.
        tap(activity.findViewById(R.id.btn_function));
        assertEquals("Functional", shadowOf(activity).getNextStartedActivity().getStringExtra("AgreementType"));
        tap(activity.findViewById(R.id.btn_contact));
        assertEquals("CONTACT_US", shadowOf(activity).getNextStartedActivity().getStringExtra("AgreementType"));
    }

    @Test
    public void contactUsShowsItsTitle() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals(activity.getString(R.string.mine_setting_contact_us),
                ((TextView) activity.findViewById(R.id.toolbar_middle_title)).getText().toString());
    }

    /**
     * Fills all three fields, clicks the toolbar submit and settles. Passing "" leaves that field
     * empty.
     */
    private static void fill(FeedActivity activity, String title, String qq, String content) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.feed_edt_short_des)).setText(title);
        ((EditText) activity.findViewById(R.id.feed_edt_address)).setText(qq);
        ((EditText) activity.findViewById(R.id.feed_edt_detail_des)).setText(content);
        activity.findViewById(R.id.toolbar_right_text_next).performClick();
        settle();
    }

    @Test
    public void feedbackIsSent() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        answer("api/user/feedback", "{'status':'200','message':'ok'}");
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        fill(activity, "Crash", "12345", "It closes on start");
        // The comparison is on the exact string, so the field order uid, token, content, title, qq
        // matters.
        assertEquals("{\"uid\":\"7\",\"token\":\"tk\",\"content\":\"It closes on start\",\"title\":\"Crash\",\"qq\":\"12345\"}",
                request("user/feedback").body);
        assertEquals(activity.getString(R.string.feed_confirm_successful), ShownText.toast());
        // The screen is not finishing right after the toast. It finishes only once main looper
        // time has passed, and two seconds is enough here.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackRules() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        answer("api/user/feedback", "{'status':'500','message':'busy'}");
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // The checks run in the order title, qq, content. Each call leaves one field empty and
        // gets that field's own toast.
        fill(activity, "", "12345", "text");
        assertEquals(activity.getString(R.string.feed_sketch_problem), ShownText.toast());
        fill(activity, "Crash", "", "text");
        assertEquals(activity.getString(R.string.feed_leave_qq), ShownText.toast());
        fill(activity, "Crash", "12345", "");
        assertEquals(activity.getString(R.string.feed_detailed_problem), ShownText.toast());
        // Null means none of the three blocked submits sent a feedback request.
        assertNull(request("user/feedback"));
        fill(activity, "Crash", "12345", "text");
        // With every field filled, the request goes out. Reply status '500' with message 'busy'
        // shows feed_confirm_fail, not the server's message.
        assertEquals(activity.getString(R.string.feed_confirm_fail), ShownText.toast());
    }
}
