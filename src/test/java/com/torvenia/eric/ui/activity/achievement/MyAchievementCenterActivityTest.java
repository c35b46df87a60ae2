package com.torvenia.eric.ui.activity.achievement;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.mine.info.ShownText;
import com.torvenia.eric.ui.wigdets.dialog.AwardShareDialog;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyAchievementCenterActivityTest extends StandInTest {

    /**
     * answer() turns the single quotes into double ones; the second achievement has 3 of 10 done,
     * which the screen shows as 30%.
     */
    private static final String ACHIEVEMENTS = "{'status':'200','data':[{'module_name':'Starter','achievements':["
            + "{'user_mission_id':11,'name':'First win','task_name':'Win a match','icon':'','status':1,'is_settle':0,"
            + "'current_process':1,'total_process':1,'awards':{'score':{'value':10}}},"
            + "{'user_mission_id':12,'name':'Ten wins','task_name':'Win ten matches','icon':'','status':0,'is_settle':0,"
            + "'current_process':3,'total_process':10}]}]}";

    @Test
    public void achievementsListAndAClaim() throws Exception {
        // Stores uid 7 and token tk before the screen is built, so its first load runs with that
        // user already stored.
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        answer("missions/achievements", ACHIEVEMENTS);
        answer("missions/awards/get", "{'status':'200','message':'ok'}");
        MyAchievementCenterActivity activity = Robolectric.buildActivity(MyAchievementCenterActivity.class).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();

        assertNotNull(ShownText.find(root, "Starter"));
        assertNotNull(ShownText.find(root, "Ten wins"));
        // The progress text is the resource string, a space and the percent: 3 of 10 gives 30%.
        assertNotNull(ShownText.find(root, activity.getString(R.string.vp_achieve_progress) + " 30%"));

        // Clearing the recorded requests here makes the next taken request the claim rather than
        // the list load.
        standIn.clearRequests();
        // Tapping the claim text sends a claim for user_mission_id 11, which is the only
        // achievement with status 1 in this answer, and opens the share dialog.
        ShownText.find(root, activity.getString(R.string.vp_mission_status_receive_no)).performClick();
        // executePendingTransactions makes the dialog's commit take effect without running the
        // looper, which the comment below keeps still.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialogFragment") instanceof AwardShareDialog);
        // The main looper is not run after the claim: the list's pull-to-refresh animation that the
        // answer starts (autoRefresh) reposts itself without end under Robolectric's paused clock.
        assertEquals("id=11", standIn.takeRequest(5, TimeUnit.SECONDS).body);
    }

    /** Signs in, lists one claimed award and taps its row, which opens the award's share dialog. */
    private ActivityController<MyAchievementCenterActivity> openClaimedAward() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk','nickname':'Mia'}}");
        answer("missions/achievements", "{'status':'200','data':[{'module_name':'Starter','achievements':["
                + "{'user_mission_id':13,'name':'Veteran','task_name':'Play a hundred matches','icon':'','status':1,'is_settle':1,"
                + "'current_process':100,'total_process':100,'awards':{'score':{'value':10}}}]}]}");
        ActivityController<MyAchievementCenterActivity> screen = Robolectric.buildActivity(MyAchievementCenterActivity.class).setup();
        MyAchievementCenterActivity activity = screen.get();
        settle();
        View name = ShownText.find(activity.getWindow().getDecorView(), "Veteran");
        View row = name;
        // Climbs from the name text up to the list's item view, the direct child of the
        // RecyclerView, because the row is what gets tapped.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        activity.getSupportFragmentManager().executePendingTransactions();
        return screen;
    }

    private static AwardShareDialog dialog(MyAchievementCenterActivity activity) {
        return (AwardShareDialog) activity.getSupportFragmentManager().findFragmentByTag("dialogFragment");
    }

    @Test
    public void aClaimedAwardIsSharedAsAPictureOfTheCardAndTheUser() throws Exception {
        MyAchievementCenterActivity activity = openClaimedAward().get();
        AwardShareDialog dialog = dialog(activity);
        // The shared picture stacks the award card over the user block, so its height must equal
        // the two views' heights added together.
        View card = dialog.getDialog().findViewById(R.id.head_layout);
        View user = dialog.getDialog().findViewById(R.id.layout_qr);

        tap(dialog.getDialog().findViewById(R.id.iv_wechat));
        assertEquals(Wechat.NAME, ShareSDK.getLastSharePlatform().getName());
        Bitmap shared = ShareSDK.getLastShare().getImageData();
        // Without this check, a user block of zero height would let the sum below pass with the
        // card alone.
        assertTrue(user.getHeight() > 0);
        assertEquals(card.getHeight() + user.getHeight(), shared.getHeight());
        assertEquals(activity.getString(R.string.ssdk_oks_share_completed), ShownText.toast());
    }

    @Test
    public void aShareThatAnswersAfterTheScreenIsGoneShowsNothing() throws Exception {
        ActivityController<MyAchievementCenterActivity> screen = openClaimedAward();
        AwardShareDialog dialog = dialog(screen.get());
        View wechat = dialog.getDialog().findViewById(R.id.iv_wechat);
        assertTrue(wechat.isShown());
        // The share answers on the looper, after the system has closed the screen behind the share app.
        wechat.performClick();
        // Destroying the screen before the looper runs leaves the share's answer still queued, as
        // the comment above describes.
        screen.pause().stop().destroy();
        assertFalse(dialog.isAdded());
        // Running the queued answer only now must leave no toast behind.
        shadowOf(getMainLooper()).idle();
        assertNull(ShownText.toast());
    }

    @Test
    public void failedLoadShowsTheErrorViewAndAnEmptyOneTheEmptyView() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        MyAchievementCenterActivity activity = Robolectric.buildActivity(MyAchievementCenterActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.err_container).getVisibility());

        // Once this answer is written, onRetry loads again and the empty data list shows the empty
        // container instead of the error one.
        answer("missions/achievements", "{'status':'200','data':[]}");
        activity.onRetry();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_container).getVisibility());
    }
}
