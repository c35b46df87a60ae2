/*
 * Opens MainActivity on the match tab with the match list reply set, then checks that both the
 * dota and csgo categories were requested and that the match row shows. It expands the match and
 * taps its guess, expecting BetDetailActivity to start with the guess id and the match id. The
 * helpers scan the recorded requests, climb from a view to its RecyclerView row, and search the
 * view tree depth-first for shown text.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.activity.bet.BetDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp screen height lets the lists lay out their rows without scrolling, so find can reach
 * them.
 */
@Config(qualifiers = "h2000dp")
public class BetMainFragmentTest extends StandInTest {

    /**
     * One match, m1, between AA and BB in Cup round BO3, with a single guess g1 named Win at odds
     * 1.5 and 2.5. The test asserts these texts and ids.
     */
    static final String MATCHES = "{'status':'200','message':'ok','body':{'status':'open','list':[{'id':'m1','round':'BO3',"
            + "'status_name':'Soon','match_status':'not_start','match_status_name':'Open','victory':'none',"
            + "'tournament':{'name':'Cup'},'team':{'left':{'logo':'','short_name':'AA'},'right':{'logo':'','short_name':'BB'}},"
            + "'match_list':[{'id':'g1','status':'normal','mode_name':'Win','status_name':'Open','game_time':'9999999999',"
            + "'handicap_team':'none','odd':{'left':{'item':'1.5','victory':''},'right':{'item':'2.5','victory':''}}}]}]}}";

    @Test
    public void dotaAndCsgoTabsLoadAndAGuessOpensItsDetail() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'t'}}");
        answer("webservice/v2/mobile/match/index", MATCHES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_match_layout).performClick();
        settle();

        assertTrue(request("match/index").query != null);
        assertTrue(queried("category=dota&"));
        assertTrue(queried("category=csgo&"));
        View bet = main.getSupportFragmentManager().findFragmentByTag(BetMainFragment.class.getName()).getView();
        // The match title joins the tournament name and the round with a space: Cup and BO3 give
        // Cup BO3.
        View match = find(bet, "Cup BO3");
        assertNotNull(match);
        assertNotNull(find(bet, "AA"));

        // Tapping the content layout expands the match so its guesses are laid out. The settle
        // call lets that finish before the search.
        tap(row(match).findViewById(R.id.competition_item_content_layout));
        settle();
        View guess = find(bet, "Win");
        assertNotNull(guess);
        assertNotNull(find(bet, "2.5"));
        tap(row(guess).findViewById(R.id.competition_item_item_bet_layout));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BetDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("CompetitionItemId"));
        assertEquals("m1", next.getStringExtra("CompetitionItemMatchId"));
    }

    /**
     * Appending & lets a part that ends in & also match the last parameter. For example, the query
     * category=dota becomes category=dota&, which contains category=dota&, while category=dotax&
     * would not match.
     */
    private static boolean queried(String part) {
        for (com.torvenia.eric.stubs.api.ApiStandIn.Request r : standIn.getRequests()) {
            if (r.query != null && (r.query + "&").contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The list row (the recycler's child) that holds this view. */
    private static View row(View view) {
        // Walks up the parents until the next parent is a RecyclerView, so the view passed in must
        // sit inside a list.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first shown text view under root whose text is the given text. */
    public static TextView find(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        // isShown skips views hidden either by themselves or by an ancestor.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order and depth-first, so the first match in layout order
            // wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
