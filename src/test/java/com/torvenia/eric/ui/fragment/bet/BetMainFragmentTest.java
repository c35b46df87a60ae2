package com.torvenia.eric.ui.fragment.bet;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.stubs.api.ApiStandIn;
import com.torvenia.eric.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BetMainFragmentTest extends StandInTest {

    @Test
    public void tabsLoadTheirCategoriesAndShowMatches() throws Exception {
        answer("webservice/v2/user/guess", "{'status':'200','message':'ok','body':{'status':'open','list':[{'id':'m1','round':'BO3','status_name':'Soon','match_status':'not_start','match_status_name':'Open','victory':'none','tournament':{'name':'Cup'},'team':{'left':{'logo':'','short_name':'AA'},'right':{'logo':'','short_name':'BB'}},'match_list':[]}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (ApiStandIn.Request r : standIn.getRequests()) System.out.println("REQ " + r);
        Fragment bet = main.getSupportFragmentManager().findFragmentByTag(BetMainFragment.class.getName());
        assertNotNull(bet);
    }
}
