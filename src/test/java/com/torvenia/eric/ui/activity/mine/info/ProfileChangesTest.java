/*
 * Checks the nickname, signature and password screens. It covers the input rules that stop a
 * request locally, the JSON each screen sends, what is stored after success, and what stays after
 * a server refusal. Each test starts signed in as uid 7 with stored nickname and about values.
 * confirm taps the toolbar's next text and settles so the request and its answer finish before any
 * assertion.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.app.Activity;
import android.widget.EditText;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.mine.auth.LaunchActivity;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nickname, signature and password changes. */
public class ProfileChangesTest extends StandInTest {

    @Before
    public void signedIn() {
        // Supplies the values the screens prefill, and the uid and token that the request bodies
        // carry.
        signIn("{'status':'200','body':{'uid':'7','nickname':'Old','about':'old words','token':'tk'}}");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void confirm(Activity activity) throws InterruptedException {
        tap(activity.findViewById(R.id.toolbar_right_text_next));
        settle();
    }

    @Test
    public void nicknameIsSentStoredAndReported() throws Exception {
        answer("api/user/nickname", "{'status':'200','message':'ok'}");
        ChangeNickNameActivity activity = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
        assertEquals("Old", ((EditText) activity.findViewById(R.id.edt_nickname)).getText().toString());

        // The spaces around the name are trimmed, so "Nova" is both sent and stored.
        type(activity, R.id.edt_nickname, " Nova ");
        confirm(activity);

        // Nickname and signature share one endpoint and are told apart by type.
        assertEquals("{\"uid\":\"7\",\"token\":\"tk\",\"type\":\"nickname\",\"content\":\"Nova\"}", request("user/nickname").body);
        assertEquals(activity.getString(R.string.change_success), ShownText.toast());
        assertEquals("Nova", PreferenceUtils.getPrefString(app, "nickname", ""));
        // The result and the finish come after a delay, so the looper is moved two seconds on.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nicknameRules() throws Exception {
        answer("api/user/nickname", "{'status':'400','message':'nickname taken'}");
        ChangeNickNameActivity activity = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();

        // A name of only spaces counts as empty.
        type(activity, R.id.edt_nickname, "   ");
        confirm(activity);
        assertEquals(activity.getString(R.string.change_nickname_null), ShownText.toast());
        type(activity, R.id.edt_nickname, "abcdefghijklmnop");
        // The counter shows the typed length over a limit of 15. Sixteen letters are one over, so
        // confirm refuses them.
        assertEquals("16/15", ((android.widget.TextView) activity.findViewById(R.id.edt_nickname_num)).getText().toString());
        confirm(activity);
        assertEquals(activity.getString(R.string.change_nickname_length_over), ShownText.toast());
        // Neither refused name reached the server.
        assertNull(request("user/nickname"));

        type(activity, R.id.edt_nickname, "Taken");
        confirm(activity);
        assertEquals("nickname taken", ShownText.toast());
        // A change the server refused leaves the stored nickname as it was.
        assertEquals("Old", PreferenceUtils.getPrefString(app, "nickname", ""));
    }

    @Test
    public void signatureIsSentAndStored() throws Exception {
        answer("api/user/nickname", "{'status':'200','message':'ok'}");
        ChangeSignatureActivity activity = Robolectric.buildActivity(ChangeSignatureActivity.class).setup().get();
        assertEquals("old words", ((EditText) activity.findViewById(R.id.edt_signature)).getText().toString());

        // An empty signature is refused locally.
        type(activity, R.id.edt_signature, "");
        confirm(activity);
        assertEquals(activity.getString(R.string.change_signature_null), ShownText.toast());

        type(activity, R.id.edt_signature, "new words");
        confirm(activity);
        assertEquals("{\"uid\":\"7\",\"token\":\"tk\",\"type\":\"about\",\"content\":\"new words\"}", request("user/nickname").body);
        // The signature is stored under about.
        assertEquals("new words", PreferenceUtils.getPrefString(app, "about", ""));
    }

    @Test
    public void passwordChangeSignsOut() throws Exception {
        answer("api/user/password", "{'status':'200','message':'ok'}");
        // Set so the test can show that the user name survives the sign-out.
        PreferenceUtils.setPrefString(app, "LoginUserName", "nova");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        type(activity, R.id.edt_old_password, "secret1");
        type(activity, R.id.edt_new_password, "secret2");
        type(activity, R.id.edt_commit_password, "secret2");
        confirm(activity);
        assertEquals("{\"uid\":\"7\",\"token\":\"tk\",\"old_password\":\"secret1\",\"new_password\":\"secret2\"}", request("user/password").body);
        assertEquals(activity.getString(R.string.change_success), ShownText.toast());

        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the delay the screen opens the sign-in screen and clears the token, while
        // LoginUserName is kept.
        assertEquals(LaunchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferenceUtils.getPrefString(app, "token", ""));
        assertEquals("nova", PreferenceUtils.getPrefString(app, "LoginUserName", ""));
    }

    @Test
    public void passwordRules() throws Exception {
        answer("api/user/password", "{'status':'400','message':'old password wrong'}");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Each row holds the old password, the new one, the repeat and the expected toast. In
        // order, the rows are: empty old, empty new, empty repeat, a five-letter new one that is
        // too short, a mismatched repeat, and a new one equal to the old. All fields are rewritten
        // each time, so each row trips only its own rule.
        String[][] cases = {
                {"", "secret2", "secret2", activity.getString(R.string.change_password_oldpw_null)},
                {"secret1", "", "secret2", activity.getString(R.string.change_password_newpw_null)},
                {"secret1", "secret2", "", activity.getString(R.string.change_password_enpw_null)},
                {"secret1", "short", "short", activity.getString(R.string.change_password_short)},
                {"secret1", "secret2", "secret3", activity.getString(R.string.change_password_enpw_equal)},
                {"secret1", "secret1", "secret1", activity.getString(R.string.change_password_pw_oldnew_equal)},
        };
        for (String[] c : cases) {
            type(activity, R.id.edt_old_password, c[0]);
            type(activity, R.id.edt_new_password, c[1]);
            type(activity, R.id.edt_commit_password, c[2]);
            confirm(activity);
            assertEquals(c[3], ShownText.toast());
        }
        // None of the refused cases sent a request.
        assertNull(request("user/password"));

        type(activity, R.id.edt_old_password, "wrong1");
        type(activity, R.id.edt_new_password, "secret2");
        type(activity, R.id.edt_commit_password, "secret2");
        confirm(activity);
        // An old password the server rejects shows the server's message.
        assertEquals("old password wrong", ShownText.toast());
    }
}
