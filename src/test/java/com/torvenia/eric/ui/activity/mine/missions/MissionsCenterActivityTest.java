/*
 * Tests for the missions center: the first page, claiming an award through a dialog, loading the
 * next page on scroll, and filtering by type from a popup. Each test asserts the query sent to
 * missions/missions. That query starts with limit, offset and type and ends in a hash. The offset
 * moves by the page size 20, and type stays empty until a filter is picked.
 */
package com.torvenia.eric.ui.activity.mine.missions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.mine.info.ShownText;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MissionsCenterActivityTest extends StandInTest {

    /**
     * Two missions. Id 5 is at 1/1 with status 1 and shows a claim button with an award. Id 6 is
     * at 1/3 with status 0 and shows a disabled unfinished label.
     */
    private static final String MISSIONS = "{'data':["
            + "{'id':5,'mission_type':0,'mission_name':'Daily login','current_process':1,'total_process':1,'status':1,'is_settle':0,"
            + "'awards':{'score':{'value':5},'gold':{'value':0},'exchange':[{'name':'Key','num':2}]}},"
            + "{'id':6,'mission_type':1,'mission_name':'Win three','current_process':1,'total_process':3,'status':0,'is_settle':0}]}";

    @Test
    public void missionsListAndAClaimedAward() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        answer("missions/missions", MISSIONS);
        answer("missions/awards/get", "{'status':'200','message':'ok'}");
        MissionsCenterActivity activity = Robolectric.buildActivity(MissionsCenterActivity.class).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();

        assertTrue(request("missions/missions").query.startsWith("limit=20&offset=0&type=&hash="));
        assertNotNull(ShownText.find(root, "Win three"));
        assertNotNull(ShownText.find(root, "1/3"));
        // The award text puts a newline between score and items. Score value 5 gives "+5" plus the
        // score label, and exchange Key with num 2 gives "Keyx2". Gold value 0 does not appear.
        assertNotNull(ShownText.find(root, "+5" + activity.getString(R.string.score) + "\nKeyx2"));
        TextView unfinished = ShownText.find(root, activity.getString(R.string.vp_mission_status_unfinished));
        assertFalse(unfinished.isEnabled());

        tap(ShownText.find(root, activity.getString(R.string.vp_mission_status_receive_no)));
        // Pending fragment transactions are run before the latest dialog is looked up, and the
        // test expects that dialog to hold btn_receive.
        activity.getSupportFragmentManager().executePendingTransactions();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_receive);
        tap(dialog);
        settle();

        assertEquals("POST", request("missions/awards/get").method);
        // The claim is a POST with form body id=5, the id of the row whose button was tapped.
        assertEquals("id=5", request("missions/awards/get").body);
        assertEquals(activity.getString(R.string.vp_mission_award_get_success), ShownText.toast());
        // After a successful claim, the same view tree shows the claimed label without the test
        // rebuilding the list.
        assertNotNull(ShownText.find(root, activity.getString(R.string.vp_mission_status_receive_yes)));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextMissions() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        // Builds exactly 20 missions, one full page for limit 20, before scrolling asks for the
        // next page.
        StringBuilder page = new StringBuilder("{'data':[");
        for (int i = 1; i <= 20; i++) {
            page.append(i > 1 ? "," : "").append("{'id':").append(i).append(",'mission_type':0,'mission_name':'Mission ").append(i)
                    .append("','current_process':0,'total_process':1,'status':0,'is_settle':0}");
        }
        // The same reply answers every page, so the second load appends another 20 rows and the
        // count becomes 40.
        answer("missions/missions", page.append("]}").toString());
        MissionsCenterActivity activity = Robolectric.buildActivity(MissionsCenterActivity.class).setup().get();
        settle();
        RecyclerView list = ((VPDRefreshRecyclerView) activity.findViewById(R.id.base_refresh_recycler)).getRecyclerView();
        assertEquals(20, ((LoadMoreAdapter) list.getAdapter()).getDataCount());

        // getItemCount counts every adapter row, which can differ from getDataCount. Scrolling to
        // its last position is what brings on the next request with offset 20.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();

        assertTrue(request("missions/missions").query.startsWith("limit=20&offset=20&type=&hash="));
        assertEquals(40, ((LoadMoreAdapter) list.getAdapter()).getDataCount());
    }

    @Test
    public void typeFilterAsksForThatType() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk'}}");
        answer("missions/missions", "{'data':[]}");
        MissionsCenterActivity activity = Robolectric.buildActivity(MissionsCenterActivity.class).setup().get();
        settle();
        tap(activity.findViewById(R.id.item_select_type_ll));
        // typePopup is private, so reflection reads it. Renaming that field breaks this test only
        // when it runs.
        java.lang.reflect.Field field = MissionsCenterActivity.class.getDeclaredField("typePopup");
        field.setAccessible(true);
        ListView list = (ListView) ((PopupWindow) field.get(activity)).getContentView().findViewById(R.id.pop_stock_select_listview);
        // Item 2 is clicked, passed both as the position and as the id. The request then carries
        // type=1 and the label switches to vp_mission_type_1.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        settle();

        assertTrue(request("missions/missions").query.startsWith("limit=20&offset=0&type=1&hash="));
        assertEquals(activity.getString(R.string.vp_mission_type_1),
                ((TextView) activity.findViewById(R.id.item_select_type_tx)).getText().toString());
    }
}
