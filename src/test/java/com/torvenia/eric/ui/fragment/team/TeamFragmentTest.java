/*
 * Opens the data tab of the main screen with JSON replies for dota2Data/index and schedule/index.
 * It checks the toolbar title and that the pager holds two pages. The first page shows the team
 * from the data reply, and after switching, the second page shows the match from the schedule
 * reply.
 */
package com.torvenia.eric.ui.fragment.team;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.activity.data.Views;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class TeamFragmentTest extends StandInTest {

    @Test
    public void dataTabShowsDataHomeAndSchedule() throws Exception {
        // The team's win of 3 and loss of 1 become the text "3胜 - 1负" checked below.
        answer("webservice/v2/mobile/dota2Data/index", "{'status':'200','message':'ok','body':{"
                + "'teams':[{'id':5,'name':'Alpha','logo':'','win':3,'loss':1}],"
                + "'leagues':[{'id':9,'name':'Spring Cup','logo':'','time_info':'3.1','status':'play'}],"
                + "'matches':[{'info':{'left_team':{'name':'Alpha','score':2},'right_team':{'name':'Beta','score':1},"
                + "'league_name':'Spring Cup','round':'R1','date_info':'10:00','status':'success','win':'left'},'session':[]}]}}");
        answer("webservice/v2/mobile/schedule/index", "{'status':'200','message':'ok','body':{'list':[{'header':{'date':'2026-12-14','title':'Mon'},"
                + "'matches':[{'info':{'left_team':{'name':'Gamma','score':0},'right_team':{'name':'Delta','score':0},"
                + "'league_name':'Winter Cup','round':'R2','date_info':'12:00','status':'pending','win':''},'session':[]}]}]}}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.main_tab_data_layout).performClick();
        settle();

        TeamFragment data = (TeamFragment) main.getSupportFragmentManager().findFragmentByTag(TeamFragment.class.getName());
        assertNotNull(data);
        assertEquals(main.getString(R.string.vp_data_title), ((TextView) data.getView().findViewById(R.id.toolbar_middle_title)).getText().toString());
        ViewPager pager = (ViewPager) data.getView().findViewById(R.id.data_content_viewpager);
        // Two pages: the data home at index 0 and the schedule at index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(request("dota2Data/index"));
        assertNotNull(Views.text(data.getView(), "Alpha"));
        assertNotNull(Views.text(data.getView(), "3胜 - 1负"));
        // The schedule text is looked for only after switching to page 1 and settling.
        pager.setCurrentItem(1);
        settle();
        assertNotNull(Views.text(data.getView(), "Gamma"));
        // The schedule page asks for upcoming matches with type=lately.
        assertTrue(request("schedule/index").query.contains("type=lately"));
    }
}
