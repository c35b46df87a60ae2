/*
 * Exercises the mine page, first as a visitor and then as a signed-in user, together with
 * LoginChecker. showMine hosts a new MineFragment in a plain FragmentActivity and keeps that
 * activity in host, so tests can read the intents it starts. Tests that need a user call signIn
 * before showMine: the fragment shows the stored nickname as soon as its view exists, and it sends
 * the detail request only when someone is signed in.
 */
package com.torvenia.eric.ui.fragment.mine;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.login.LoginChecker;
import com.torvenia.eric.ui.activity.mine.auth.AccountTest;
import com.torvenia.eric.ui.activity.mine.auth.LaunchActivity;
import com.torvenia.eric.ui.activity.mine.info.PersonalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine page's account parts: the login gate that sends a visitor to the sign-in screen, and
 * the user detail refresh it runs each time it shows (UserRequests, place SPLASH).
 */
public class MineAccountTest extends AccountTest {

    /**
     * Set by each showMine call. The tests read the intents this activity starts.
     */
    private FragmentActivity host;

    private MineFragment showMine() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment synchronously, so its view already exists when showMine
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    @Test
    public void visitorTappingTheAvatarIsSentToSignIn() throws Exception {
        MineFragment mine = showMine();
        settle();
        // With nobody signed in, no request for the user detail is recorded.
        assertNull(request("api/user/detail"));

        mine.getView().findViewById(R.id.main_drawer_menu_avatar_img).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginCheckerLetsAUserThroughAndSendsAVisitorForAResult() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // For a visitor, checkLogin returns false and starts the sign-in screen for a result with
        // request code 1.
        assertFalse(LoginChecker.getInstance().checkLogin(screen));
        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LaunchActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(1, sent.requestCode);
        // A start for a result also shows up in Robolectric's list of plain starts. This call
        // removes that entry so the later assertNull only sees starts made after sign-in.
        shadowOf(screen).getNextStartedActivity();

        signIn("{'status':'200','body':{'uid':'42','token':'tk-1'}}");
        assertTrue(LoginChecker.getInstance().checkLogin(screen));
        // Once a user is signed in, checkLogin returns true and starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void refreshStoresAndShowsTheServersDetail() throws Exception {
        signIn("{'status':'200','body':{'uid':'42','nickname':'Nova','level':'3','gold':'120','token':'tk-1','session':'ss-1'}}");
        answer("api/user/detail", "{'status':'200','message':'ok','body':{'uid':'42','nickname':'Nova Prime','level':'4','gold':'150'}}");

        MineFragment mine = showMine();
        TextView nickname = (TextView) mine.getView().findViewById(R.id.nickname);
        // Before settle, the view shows the nickname stored by signIn. The server's newer value
        // only appears after settle.
        assertEquals("Nova", nickname.getText().toString());
        settle();

        // The detail query carries the token and uid stored at sign-in, with token first.
        assertEquals("token=tk-1&uid=42", request("api/user/detail").query);
        assertEquals("Nova Prime", nickname.getText().toString());
        assertEquals("lv 4", ((TextView) mine.getView().findViewById(R.id.main_drawer_menu_level_tx)).getText().toString());
        // The refreshed nickname is also written back to preferences, not just shown.
        assertEquals("Nova Prime", pref("nickname"));

        // a signed-in user's avatar opens the settings screen instead of the sign-in screen
        mine.getView().findViewById(R.id.main_drawer_menu_avatar_img).performClick();
        assertEquals(PersonalActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
