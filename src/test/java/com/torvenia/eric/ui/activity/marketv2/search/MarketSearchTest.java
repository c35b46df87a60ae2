/*
 * Checks the search entry screen. With no saved keywords it asks default/hot for the game's hot
 * words and lists them. Typing a word and tapping the search icon starts
 * MarketSearchResultActivity with that word. On the next visit the saved word is listed in place
 * of hot words. open() builds the screen for game 570 and settles before returning, and list()
 * unwraps the inner RecyclerView.
 */
package com.torvenia.eric.ui.activity.marketv2.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MarketSearchTest extends MarketStandInTest {

    private MarketSearchActivity open() throws Exception {
        Intent intent = new Intent(app, MarketSearchActivity.class)
                .putExtra("search_from", 0).putExtra("search_type", "570");
        MarketSearchActivity search = Robolectric.buildActivity(MarketSearchActivity.class, intent).setup().get();
        settle();
        return search;
    }

    private static RecyclerView list(MarketSearchActivity search) {
        return ((VPDRefreshRecyclerView) search.findViewById(R.id.rv_market_search)).getRecyclerView();
    }

    @Test
    public void hotWordsThenSearchKeptInHistory() throws Exception {
        // Rows follow the reply's order, so row 1 is the second hot word.
        answer("webservice/v2/app/default/hot", "{'status':'200','message':'ok','body':[{'name':'Arcana'},{'name':'Immortal'}]}");
        MarketSearchActivity search = open();
        assertEquals("570", param("default/hot", "appid"));
        assertEquals("Immortal", rowText(list(search), 1, R.id.tv_search_keyword));

        ((EditText) search.findViewById(R.id.et_market_hint)).setText("Dragon");
        // The word goes out as searchvalue and the game as search_type, the same extras the result
        // screen is opened with elsewhere.
        tap(search.findViewById(R.id.iv_market_search));
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(MarketSearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Dragon", result.getStringExtra("searchvalue"));
        assertEquals("570", result.getStringExtra("search_type"));

        // The next visit lists the saved keyword from the local database and asks for no hot words.
        standIn.clearRequests();
        MarketSearchActivity again = open();
        assertEquals(null, request("default/hot"));
        assertEquals("Dragon", rowText(list(again), 0, R.id.tv_search_keyword));
        // Tapping a saved keyword searches it again without retyping.
        tap(list(again).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_search_item));
        assertEquals("Dragon", shadowOf(again).getNextStartedActivity().getStringExtra("searchvalue"));
    }
}
