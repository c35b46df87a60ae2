/*
 * Tests sign-in on LaunchActivity. signInWith builds the screen, fills user name and password and
 * taps the sign-in button; each test registers the login answer first, settles, and reads the
 * request sent, the message bar and the stored preferences. The cases cover success, where the
 * stored user then shows up in MineFragment in a bare host, a refused password, and empty fields
 * caught before any request. A further case answers status 410, which reveals the picture-code
 * field and makes a later sign-in without a code fail locally.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.stubs.api.ApiStandIn;
import com.torvenia.eric.ui.fragment.mine.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends AccountTest {

    private LaunchActivity signInWith(String username, String password) {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ((EditText) launch.findViewById(R.id.login_username)).setText(username);
        ((EditText) launch.findViewById(R.id.login_password)).setText(password);
        // Only taps; callers settle themselves, so a test can check state that exists before any
        // answer arrives.
        tap(launch.findViewById(R.id.login_btn));
        return launch;
    }

    @Test
    public void signInStoresSessionAndUserThenCloses() throws Exception {
        answer("api/user/login", "{'status':'200','message':'ok','body':{'uid':'42','nickname':'Nova','level':'3','gold':'120','token':'tk-1','session':'ss-1'}}");

        LaunchActivity launch = signInWith("nova", "secret77");
        settle();

        ApiStandIn.Request sent = request("api/user/login");
        assertEquals("POST", sent.method);
        // The credentials go as a JSON POST body; contains is used so field order and extra fields
        // don't matter.
        assertTrue(sent.body, sent.body.contains("\"username\":\"nova\"") && sent.body.contains("\"password\":\"secret77\""));
        assertEquals(string(R.string.toast_login_success), shown(launch));
        // Each body field lands in its own preference key and the session goes under LoginSession;
        // LoginUserName holds the typed user name, which is not in the answer.
        assertEquals("42", pref("uid"));
        assertEquals("Nova", pref("nickname"));
        assertEquals("tk-1", pref("token"));
        assertEquals("ss-1", pref("LoginSession"));
        assertEquals("nova", pref("LoginUserName"));

        // The screen finishes some time after success; 600 ms of clock covers that, and the result
        // code it leaves is 100.
        shadowOf(launch.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(launch.isFinishing());
        assertEquals(100, shadowOf(launch).getResultCode());

        // the mine page, which reads the stored user, shows who signed in
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain FragmentActivity hosts the fragment, so what it shows can only come from
        // storage, not from the sign-in screen.
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertEquals("Nova", ((TextView) mine.getView().findViewById(R.id.nickname)).getText().toString());
        // The level is shown with an lv prefix, 3 becoming lv 3.
        assertEquals("lv 3", ((TextView) mine.getView().findViewById(R.id.main_drawer_menu_level_tx)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStoresNothing() throws Exception {
        answer("api/user/login", "{'status':'401','message':'密码错误'}");

        LaunchActivity launch = signInWith("nova", "wrong");
        settle();

        assertEquals("密码错误", shown(launch));
        // Nothing is stored on refusal: uid still reads as the empty default.
        assertEquals("", pref("uid"));
        assertTrue(!launch.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        LaunchActivity launch = signInWith("", "secret77");
        // An empty user name is reported through the field's hint rather than through a message
        // bar.
        assertEquals(string(R.string.toast_username_null_tips), ((EditText) launch.findViewById(R.id.login_username)).getHint().toString());

        ((EditText) launch.findViewById(R.id.login_username)).setText("nova");
        ((EditText) launch.findViewById(R.id.login_password)).setText("");
        tap(launch.findViewById(R.id.login_btn));
        settle();
        // An empty password, by contrast, is reported with a message bar.
        assertEquals(string(R.string.toast_password_null_tips), shown(launch));
        assertNull(request("api/user/login"));
    }

    @Test
    public void warningAsksForTheAuthCodeNextTime() throws Exception {
        // Status 410 is the answer that turns the picture-code row on.
        answer("api/user/login", "{'status':'410','message':'请输入验证码'}");

        LaunchActivity launch = signInWith("nova", "secret77");
        settle();
        assertEquals("请输入验证码", shown(launch));
        assertEquals(View.VISIBLE, launch.findViewById(R.id.auth_layout).getVisibility());
        // the picture code comes from the server that vp.api names
        settle();
        // Read from the query string, not the body: the picture-code request carries the user name
        // and a token there.
        String query = request("api/user/verificationCode").query;
        assertTrue(query, query.startsWith("username=nova&token="));

        // Cleared so the final null check only sees requests sent after this point.
        standIn.clearRequests();
        // the second bar waits for the first to leave, and a garbage collection meanwhile keeps it
        View login = launch.findViewById(R.id.login_btn);
        // Checks the button is really on screen, so the click below is one a user could make.
        assertTrue(login.isShown());
        login.performClick();
        System.gc();
        settle();
        assertEquals(string(R.string.toast_errorcode_null_tips), shown(launch));
        assertNull(request("api/user/login"));
    }
}
