package com.torvenia.eric.ui.activity.data;

import android.content.Intent;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class DataMatchHomePageActivityTest extends StandInTest {

    @Test
    public void matchPageShowsTeamsKillsAndWinnerAndLoadsItsPages() throws Exception {
        answer("webservice/v2/mobile/schedule/info", "{'status':'200','message':'ok','body':{'league_name':'Spring Cup',"
                + "'radiant_team':{'id':1,'name':'Alpha','logo':'','kills':30,'win':false},"
                + "'dire_team':{'id':2,'name':'Beta','logo':'','kills':12,'win':true}}}");
        Intent intent = new Intent(app, DataMatchHomePageActivity.class).putExtra("match_id", 3L).putExtra("title", "Game 1");

        DataMatchHomePageActivity page = Robolectric.buildActivity(DataMatchHomePageActivity.class, intent).setup().get();
        settle();

        assertEquals("Alpha", ((TextView) page.findViewById(R.id.left_corps_name)).getText().toString());
        assertEquals("Beta", ((TextView) page.findViewById(R.id.right_corps_name)).getText().toString());
        assertEquals("30", ((TextView) page.findViewById(R.id.left_kills)).getText().toString());
        assertEquals("12", ((TextView) page.findViewById(R.id.right_kills)).getText().toString());
        assertEquals("胜", ((TextView) page.findViewById(R.id.right_status)).getText().toString());
        assertEquals("败", ((TextView) page.findViewById(R.id.left_status)).getText().toString());
        assertEquals("match_id=3", request("schedule/data").query);
        assertNotNull(request("schedule/match"));
        assertNotNull(request("schedule/replay"));
    }
}
