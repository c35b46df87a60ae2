package com.torvenia.eric.ui.activity.achievement;

import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.mine.info.ShownText;
import com.torvenia.eric.ui.wigdets.dialog.AwardShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MyAchievementCenterActivityTest extends StandInTest {

    private static final String ACHIEVEMENTS = "{'status':'200','data':[{'module_name':'Starter','achievements':["
            + "{'user_mission_id':11,'name':'First win','task_name':'Win a match','icon':'','status':1,'is_settle':0,"
            + "'current_process':1,'total_process':1,'awards':{'score':{'value':10}}},"
            + "{'user_mission_id':12,'name':'Ten wins','task_name':'Win ten matches','icon':'','status':0,'is_settle':0,"
            + "'current_process':3,'total_process':10}]}]}";

    @Test
    public void achievementsListAndAClaim() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        answer("missions/achievements", ACHIEVEMENTS);
        answer("missions/awards/get", "{'status':'200','message':'ok'}");
        MyAchievementCenterActivity activity = Robolectric.buildActivity(MyAchievementCenterActivity.class).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();

        assertNotNull(ShownText.find(root, "Starter"));
        assertNotNull(ShownText.find(root, "Ten wins"));
        assertNotNull(ShownText.find(root, activity.getString(R.string.vp_achieve_progress) + " 30%"));

        standIn.clearRequests();
        ShownText.find(root, activity.getString(R.string.vp_mission_status_receive_no)).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialogFragment") instanceof AwardShareDialog);
        // The main looper is not run after the claim: the list's pull-to-refresh animation that the
        // answer starts (autoRefresh) reposts itself without end under Robolectric's paused clock.
        assertEquals("id=11", standIn.takeRequest(5, TimeUnit.SECONDS).body);
    }

    @Test
    public void failedLoadShowsTheErrorViewAndAnEmptyOneTheEmptyView() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        MyAchievementCenterActivity activity = Robolectric.buildActivity(MyAchievementCenterActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.err_container).getVisibility());

        answer("missions/achievements", "{'status':'200','data':[]}");
        activity.onRetry();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_container).getVisibility());
    }
}
