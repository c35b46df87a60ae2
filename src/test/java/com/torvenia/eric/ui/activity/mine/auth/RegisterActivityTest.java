/*
 * Tests registration. One run starts from the sign-in screen's register link, asks for a mobile
 * code and submits, then checks the stored user and that both screens close with result 100. The
 * other builds RegisterActivity alone and checks that the local field checks run in order before
 * the server's refusal is shown. error reads an inline error view and returns null while it is not
 * visible, so a null means the field passed.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AccountTest {

    private static void type(RegisterActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String error(RegisterActivity screen, int id) {
        TextView view = (TextView) screen.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void registerWithMobileCodeSignsInAndClosesTheSignInScreen() throws Exception {
        answer("api/verify/mobile", "{'status':'200','message':'ok'}");
        answer("api/user/register", "{'status':'200','message':'ok','body':{'uid':'77','nickname':'Newbie','token':'tk-7','session':'ss-7'}}");

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        tap(launch.findViewById(R.id.do_register));
        Intent intent = shadowOf(launch).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        type(register, R.id.register_edt_username, "13800001111");
        tap(register.findViewById(R.id.register_btn_code));
        settle();
        // The code request carries type register, unlike the reset screen's find_password.
        assertEquals("{\"mobile\":\"13800001111\",\"type\":\"register\"}", request("api/verify/mobile").body);
        assertEquals(string(R.string.toast_code_sent_success), shown(register));
        // The code button stays disabled after sending, so a second code cannot be asked for
        // straight away.
        assertFalse(register.findViewById(R.id.register_btn_code).isEnabled());

        type(register, R.id.register_edt_password, "secret77");
        type(register, R.id.register_edt_code, "5678");
        tap(register.findViewById(R.id.register_btn_commit));
        settle();
        String body = request("api/user/register").body;
        assertTrue(body, body.contains("\"mobile\":\"13800001111\"") && body.contains("\"password\":\"secret77\"")
                && body.contains("\"verify\":\"5678\"") && body.contains("\"os_type\":\"android\""));
        assertEquals("77", pref("uid"));
        assertEquals("tk-7", pref("token"));
        assertEquals("ss-7", pref("LoginSession"));
        // Success finishes the screen without any clock having to move, unlike sign-in, which
        // waits before closing.
        assertTrue(register.isFinishing());
        assertEquals(100, shadowOf(register).getResultCode());

        // Feeding result 100 back to the sign-in screen makes it finish with the same code, so
        // registering also completes the sign-in there.
        shadowOf(launch).receiveResult(intent, 100, null);
        assertTrue(launch.isFinishing());
        assertEquals(100, shadowOf(launch).getResultCode());
    }

    @Test
    public void fieldsAreCheckedInOrderAndTheServersRefusalIsShown() throws Exception {
        answer("api/user/register", "{'status':'401','message':'验证码错误'}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        // A seven-digit number fails the phone format check; the other fields are valid, so only
        // that error shows.
        type(register, R.id.register_edt_username, "1380000");
        type(register, R.id.register_edt_password, "secret77");
        type(register, R.id.register_edt_code, "5678");
        tap(register.findViewById(R.id.register_btn_commit));
        assertEquals(string(R.string.toast_phonenumber_error_format), error(register, R.id.username_error));

        type(register, R.id.register_edt_username, "13800001111");
        type(register, R.id.register_edt_password, "short");
        tap(register.findViewById(R.id.register_btn_commit));
        // Once the number is valid its error is cleared and the password length check runs next;
        // short, five letters, is refused.
        assertNull(error(register, R.id.username_error));
        assertEquals(string(R.string.toast_password_length_short), error(register, R.id.pwd_error));
        settle();
        // Neither local failure sent a register request.
        assertNull(request("api/user/register"));

        type(register, R.id.register_edt_password, "secret77");
        tap(register.findViewById(R.id.register_btn_commit));
        settle();
        // With all fields valid the request goes out; the refusal shows the server's text and
        // stores no user.
        assertEquals("验证码错误", shown(register));
        assertEquals("", pref("uid"));
        assertFalse(register.isFinishing());
    }
}
