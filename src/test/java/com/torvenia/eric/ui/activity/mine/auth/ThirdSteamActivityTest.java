/*
 * Drives the Steam sign-in flow from end to end under Robolectric, using canned server answers
 * from answer. Each test opens the sign-in screen and taps its Steam button, then starts
 * ThirdSteamActivity from the intent that tap fired. It then plays the page's bridge call that
 * submits the Steam account, and checks the requests sent, the stored preferences, the screens
 * started and the result codes. launch and steamIntent live in fields so that a test can later
 * hand a result back to the sign-in screen, which means openSteam must run first.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torvenia.eric.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steam sign-in: the Steam page hands the account over the bridge, then ThirdSteamBindActivity binds it. */
public class ThirdSteamActivityTest extends AccountTest {

    /**
     * This is the account JSON the page submits. Its uid is the Steam id, and it turns up in the
     * check and bind bodies and in the steam_id preference.
     */
    private static final String STEAM_USER = "{\"uid\":\"76561190\",\"nickname\":\"SteamNova\",\"avatar\":\"http://127.0.0.1/s.png\"}";

    /**
     * Set by openSteam. This sign-in screen later receives the forwarded result and must then
     * finish.
     */
    private LaunchActivity launch;
    /**
     * The intent the sign-in screen fired. receiveResult needs it to match a result to its
     * request.
     */
    private Intent steamIntent;

    /**
     * Starts ThirdSteamActivity from the exact intent the tap recorded, so extras and flags from
     * the sign-in screen carry over. It fails early if the tap opened any other screen.
     */
    private ThirdSteamActivity openSteam() {
        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        tap(launch.findViewById(R.id.steam));
        steamIntent = shadowOf(launch).getNextStartedActivity();
        assertEquals(ThirdSteamActivity.class.getName(), steamIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ThirdSteamActivity.class, steamIntent).setup().get();
    }

    /** What the page does when Steam has signed the user in: it calls the native "submitSteamData". */
    private static void pageSubmits(ThirdSteamActivity steam, String data) throws Exception {
        BridgeWebView webView = (BridgeWebView) steam.findViewById(R.id.third_steam_webview);
        // Calls the native handler the way page JavaScript would, with an empty callback id.
        // settle then lets the check request and its answer run.
        webView.new NativeSide().send("submitSteamData", data, "");
        settle();
    }

    @Test
    public void newSteamAccountIsBoundToAMobileAccount() throws Exception {
        // An exist of 0 on check means no bound account, which leads to the bind screen. An exist
        // of 1 on verify/sent tells the bind screen that the mobile already has an account.
        answer("webservice/v2/mobile/thirdpart/check", "{'status':'200','message':'ok','body':{'exist':0}}");
        answer("webservice/v2/mobile/verify/sent", "{'status':'200','message':'ok','body':{'exist':1}}");
        answer("webservice/v2/mobile/thirdpart/bind", "{'status':'200','message':'ok','body':{'bind':1,'uid':'90','nickname':'SteamNova','token':'tk-9','session':'ss-9'}}");
        ThirdSteamActivity steam = openSteam();

        pageSubmits(steam, STEAM_USER);
        // The check carries only the Steam id and the login type, form-encoded.
        assertEquals("uuid=76561190&login_type=steam", request("v2/mobile/thirdpart/check").body);
        Intent next = shadowOf(steam).getNextStartedActivity();
        assertEquals(ThirdSteamBindActivity.class.getName(), next.getComponent().getClassName());
        // The Steam screen finishes as soon as it hands off to the bind screen.
        assertTrue(steam.isFinishing());

        ThirdSteamBindActivity bind = Robolectric.buildActivity(ThirdSteamBindActivity.class, next).setup().get();
        assertEquals("SteamNova", ((TextView) bind.findViewById(R.id.bind_name)).getText().toString());
        ((EditText) bind.findViewById(R.id.register_edt_username)).setText("13800001111");
        tap(bind.findViewById(R.id.register_btn_code));
        settle();
        assertEquals("发送成功", shown(bind));
        // the number has an account already, so no password is asked for
        assertEquals(View.GONE, bind.findViewById(R.id.auth_layout_3).getVisibility());

        ((EditText) bind.findViewById(R.id.register_edt_code)).setText("9753");
        tap(bind.findViewById(R.id.register_btn_commit));
        settle();
        // The bind repeats the Steam account, with the avatar URL-encoded, and adds the mobile and
        // the code. pwd stays empty because the password row was hidden.
        assertEquals("uuid=76561190&nickname=SteamNova&avatar=http%3A%2F%2F127.0.0.1%2Fs.png&login_type=steam"
                + "&mobile=13800001111&captcha=9753&pwd=&source=android&bind_type=0", request("v2/mobile/thirdpart/bind").body);
        // A successful bind stores the server's uid and token, plus the Steam id itself.
        assertEquals("90", pref("uid"));
        assertEquals("tk-9", pref("token"));
        assertEquals("76561190", pref("steam_id"));
        assertTrue(bind.isFinishing());
        assertEquals(100, shadowOf(bind).getResultCode());

        // Android hands the bind screen's result to the sign-in screen when the Steam screen forwarded it
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // With FLAG_ACTIVITY_FORWARD_RESULT, the bind screen's result skips the finished Steam
        // screen and goes to LaunchActivity. This line replays that hand-off using the original
        // steamIntent.
        shadowOf(launch).receiveResult(steamIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void boundSteamAccountSignsInAndClosesTheSignInScreen() throws Exception {
        // An exist of 1 with account fields means the Steam id is already bound, so no bind screen
        // appears.
        answer("webservice/v2/mobile/thirdpart/check", "{'status':'200','message':'ok','body':{'exist':1,'uid':'90','nickname':'SteamNova','token':'tk-9','session':'ss-9'}}");
        ThirdSteamActivity steam = openSteam();

        pageSubmits(steam, STEAM_USER);
        // The sign-in happens directly: the uid and the session, stored as LoginSession, both come
        // from the check answer.
        assertEquals("90", pref("uid"));
        assertEquals("ss-9", pref("LoginSession"));
        assertTrue(steam.isFinishing());
        assertEquals(100, shadowOf(steam).getResultCode());

        // Passes the same result code the Steam screen set, and LaunchActivity finishes on it.
        shadowOf(launch).receiveResult(steamIntent, 100, null);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void pageWithoutASteamIdIsRefused() throws Exception {
        ThirdSteamActivity steam = openSteam();

        // A uid of "0" with empty fields counts as having no Steam id.
        pageSubmits(steam, "{\"uid\":\"0\",\"nickname\":\"\",\"avatar\":\"\"}");
        assertEquals("绑定SteamID失败,请重新尝试", shown(steam));
        // The refusal happens before any network call, so no check request is recorded.
        assertNull(request("v2/mobile/thirdpart/check"));
    }
}
