/*
 * Checks password reset starting from the sign-in screen. openReset taps the forgot-password link,
 * picks a row of the sheet that opens, and builds ForgotPasswordActivity from the intent the
 * sign-in screen started, so its extras are exactly those the app would pass. The tests then fill
 * fields, tap buttons and settle. They compare the JSON request bodies and the message bar text
 * with the answers registered for each path.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordActivityTest extends AccountTest {

    /** Opens the reset screen as the sign-in screen does: "forgot password", then the sheet's item (0 mobile, 2 email after the separator). */
    private ForgotPasswordActivity openReset(int sheetItem) {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        tap(launch.findViewById(R.id.forget_pwd));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.lLayout_content)).getChildAt(sheetItem).performClick();
        Intent intent = shadowOf(launch).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the started intent carries over whichever mode the sign-in screen chose
        // for the sheet row.
        return Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
    }

    private static void type(ForgotPasswordActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void resetByMobileCodeSendsTheNewPasswordAndCloses() throws Exception {
        answer("api/verify/mobile", "{'status':'200','message':'ok'}");
        answer("api/user/password/retrieve", "{'status':'200','message':'ok'}");
        ForgotPasswordActivity reset = openReset(0);

        type(reset, R.id.register_edt_username, "13800001111");
        tap(reset.findViewById(R.id.register_btn_code));
        settle();
        // Mobile mode sends the number as JSON with type find_password; registration uses the same
        // endpoint with type register.
        assertEquals("{\"mobile\":\"13800001111\",\"type\":\"find_password\"}", request("api/verify/mobile").body);
        // Exactly one code request: a single tap must not send twice.
        assertEquals(1, standIn.getRequests().stream().filter(sent -> sent.path.endsWith("api/verify/mobile")).count());
        assertEquals(string(R.string.toast_code_sent_success), shown(reset));

        type(reset, R.id.register_edt_password, "newsecret");
        type(reset, R.id.register_edt_code, "2468");
        tap(reset.findViewById(R.id.register_btn_commit));
        settle();
        String body = request("api/user/password/retrieve").body;
        assertTrue(body, body.contains("\"mobile\":\"13800001111\"") && body.contains("\"password\":\"newsecret\"")
                && body.contains("\"verify\":\"2468\""));
        assertEquals(string(R.string.forgot_password_reset_success), shown(reset));

        // The screen closes some time after the success bar; moving the clock 1.1 s more lets that
        // finish run.
        shadowOf(reset.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() throws Exception {
        // No verify answer is registered, since this test skips the code step and types a code
        // directly.
        answer("api/user/password/retrieve", "{'status':'401','message':'wrong code'}");
        ForgotPasswordActivity reset = openReset(0);

        type(reset, R.id.register_edt_username, "13800001111");
        type(reset, R.id.register_edt_password, "newsecret");
        type(reset, R.id.register_edt_code, "0000");
        tap(reset.findViewById(R.id.register_btn_commit));
        settle();
        // A status other than 200 shows the server's message text unchanged and keeps the screen
        // open.
        assertEquals("wrong code", shown(reset));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void emailResetChecksTheAddressBeforeSendingACode() throws Exception {
        answer("api/verify/email", "{'status':'200','message':'ok'}");
        ForgotPasswordActivity reset = openReset(2);

        type(reset, R.id.register_edt_username, "nova-at-example");
        // In email mode the address is checked locally first: a malformed one shows the inline
        // error and no request goes out.
        tap(reset.findViewById(R.id.register_btn_code));
        TextView error = (TextView) reset.findViewById(R.id.username_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(string(R.string.toast_email_error_format), error.getText().toString());
        settle();
        assertNull(request("api/verify/email"));

        type(reset, R.id.register_edt_username, "nova@example.com");
        // Editing the field alone hides the error again, before any tap.
        assertEquals(View.GONE, error.getVisibility());
        tap(reset.findViewById(R.id.register_btn_code));
        settle();
        assertEquals("{\"email\":\"nova@example.com\",\"type\":\"find_password\"}", request("api/verify/email").body);
        assertEquals(string(R.string.toast_code_sent_success), shown(reset));
    }
}
