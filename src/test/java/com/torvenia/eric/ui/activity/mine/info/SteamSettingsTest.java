/*
 * Tests for the Steam settings screen and the trade URL editor. With a bound Steam id, the id row
 * is disabled and the URL row opens SteamTradeUrlActivity. Saving there posts the new URL, stores
 * it under steam_trade_token, sets RESULT_OK, and the settings screen then shows the new URL. With
 * steam_id '0', the id reads as not set, the id row opens the agreement page of type set_steam_id,
 * and the URL row is disabled.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steam settings and the trade URL. */
public class SteamSettingsTest extends StandInTest {

    private static final String URL = "https://steam.example/tradeoffer/new/?partner=1&token=ab";

    @Test
    public void boundSteamShowsIdAndEditsTheTradeUrl() throws Exception {
        // The sign-in body carries both the steam id and the trade URL, and the settings screen
        // fills its two rows from them.
        signIn("{'status':'200','body':{'uid':'7','token':'tk','steam_id':'76561198000000001','steam_trade_token':'" + URL + "'}}");
        SteamSettingsActivity settings = Robolectric.buildActivity(SteamSettingsActivity.class).setup().get();
        assertEquals("76561198000000001", ((TextView) settings.findViewById(R.id.personal_steam_id)).getText().toString());
        assertEquals(URL, ((TextView) settings.findViewById(R.id.personal_steam_url)).getText().toString());
        assertFalse(settings.findViewById(R.id.rl_steam_id).isEnabled());

        tap(settings.findViewById(R.id.rl_steam_url));
        Intent edit = shadowOf(settings).getNextStartedActivity();
        assertEquals(SteamTradeUrlActivity.class.getName(), edit.getComponent().getClassName());

        answer("webservice/v2/mobile/user/tradetoken", "{'status':'200','message':'ok'}");
        // The intent the settings row started is passed on, so the editor is built just as the row
        // launched it. Its input starts with the current URL.
        SteamTradeUrlActivity trade = Robolectric.buildActivity(SteamTradeUrlActivity.class, edit).setup().get();
        assertEquals(URL, ((EditText) trade.findViewById(R.id.url_input)).getText().toString());
        ((EditText) trade.findViewById(R.id.url_input)).setText(URL + "c");
        tap(trade.findViewById(R.id.save_btn));
        settle();

        // The request body is JSON holding only trade_token.
        assertEquals("{\"trade_token\":\"" + URL + "c\"}", request("user/tradetoken").body);
        assertEquals(URL + "c", PreferenceUtils.getPrefString(app, "steam_trade_token", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(trade).getResultCode());
        // The settings activity built at the start shows the new URL without being built again.
        assertEquals(URL + "c", ((TextView) settings.findViewById(R.id.personal_steam_url)).getText().toString());
    }

    @Test
    public void unboundSteamOffersBindingAndTradeUrlErrorsShow() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','token':'tk','steam_id':'0'}}");
        SteamSettingsActivity settings = Robolectric.buildActivity(SteamSettingsActivity.class).setup().get();
        assertEquals(settings.getString(R.string.perofile_item_not_set), ((TextView) settings.findViewById(R.id.personal_steam_id)).getText().toString());
        assertFalse(settings.findViewById(R.id.rl_steam_url).isEnabled());
        tap(settings.findViewById(R.id.rl_steam_id));
        Intent bind = shadowOf(settings).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("set_steam_id", bind.getStringExtra("AgreementType"));

        answer("webservice/v2/mobile/user/tradetoken", "{'status':'400','message':'trade url invalid'}");
        // Built with no intent this time, so the input starts empty and the save button starts
        // disabled.
        SteamTradeUrlActivity trade = Robolectric.buildActivity(SteamTradeUrlActivity.class).setup().get();
        assertFalse(trade.findViewById(R.id.save_btn).isEnabled());
        ((EditText) trade.findViewById(R.id.url_input)).setText("nonsense");
        // Any non-empty text enables save, even "nonsense". The rejection comes from the reply's
        // status 400, whose message is shown below.
        assertTrue(trade.findViewById(R.id.save_btn).isEnabled());
        tap(trade.findViewById(R.id.save_btn));
        settle();
        assertEquals("trade url invalid", ShownText.toast());
        // The empty string is the default given to getPrefString, so this asserts that no trade
        // URL was stored when the save failed.
        assertEquals("", PreferenceUtils.getPrefString(app, "steam_trade_token", ""));
    }
}
