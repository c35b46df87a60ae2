/*
 * Walks from the player list to a player's home page. The list loads its first 30 players, and a
 * tap on a name starts the home page with that player's id. The home page is built from that very
 * intent and fills its profile from player/info. The one listed player has id 7, so every later
 * query carries 7.
 */
package com.torvenia.eric.ui.activity.data;

import android.content.Intent;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class DataPlayersActivityTest extends StandInTest {

    @Test
    public void playersListOpensPlayerHomePageWithProfile() throws Exception {
        answer("webservice/v2/mobile/player/list", "{'status':'200','message':'ok','body':{'list':["
                + "{'id':7,'name':'Miro','logo':'','rank':1,'position':'carry','score':5200,'team_logo':''}]}}");
        answer("webservice/v2/mobile/player/info", "{'status':'200','message':'ok','body':{'name':'Miro','logo':'',"
                + "'position':'carry','score':5200,'kda':4.5,'gpm':610,'xpm':640,'win_rate':0.6}}");

        DataPlayersActivity list = Robolectric.buildActivity(DataPlayersActivity.class).setup().get();
        settle();
        // The first page starts at offset 0 with 30 players.
        assertEquals("offset=0&limit=30", request("player/list").query);
        // The name is clicked through its nearest ancestor with a click listener, like a row tap.
        Views.clickText(list.getWindow().getDecorView(), "Miro");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DataPlayerHomePageActivity.class.getName(), next.getComponent().getClassName());
        // player_id is a long extra taken from the list item's id.
        assertEquals(7L, next.getExtras().getLong("player_id"));

        DataPlayerHomePageActivity home = Robolectric.buildActivity(DataPlayerHomePageActivity.class, next).setup().get();
        settle();
        assertEquals("player_id=7", request("player/info").query);
        assertEquals("Miro", ((TextView) home.findViewById(R.id.player_name)).getText().toString());
        // The score 5200 is shown in the player_ladder field, and the kda keeps its decimal.
        assertEquals("5200", ((TextView) home.findViewById(R.id.player_ladder)).getText().toString());
        assertEquals("4.5", ((TextView) home.findViewById(R.id.player_kda)).getText().toString());
        // Besides player/info, the home page also requests player/index.
        assertNotNull(request("player/index"));
    }
}
