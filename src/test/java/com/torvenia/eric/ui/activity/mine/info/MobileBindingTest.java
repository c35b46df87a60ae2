/*
 * Covers binding a mobile or an email, confirming it with a code, changing a verified mobile, and
 * sending identity details. Every test starts signed in as uid 7 with a verified mobile. A
 * VerifiyType extra switches each screen between mobile and email. The tests type into fields and
 * tap the toolbar's next text, then judge the JSON body sent, the toast, the stored preferences
 * and the next screen started.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mobile (and email) bind, check and change, with codes; identity binding. */
public class MobileBindingTest extends StandInTest {

    /**
     * Runs before each test. The uid 7 and token tk stored here reappear in every expected request
     * body.
     */
    @Before
    public void signedIn() {
        signIn("{'status':'200','body':{'uid':'7','token':'tk','mobile':'13811112222','mobile_active':'yes'}}");
    }

    /**
     * The extra key is spelled exactly as the screens read it, and "mobile" or "email" picks the
     * variant.
     */
    private static Intent verify(String type) {
        return new Intent().putExtra("VerifiyType", type);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Settles after the tap so any request and its answer finish before the asserts run.
     */
    private static void next(Activity activity) throws InterruptedException {
        tap(activity.findViewById(R.id.toolbar_right_text_next));
        settle();
    }

    @Test
    public void bindingAMobileSendsItThenAsksForTheCode() throws Exception {
        answer("api/user/bind/mobile", "{'status':'200','message':'ok'}");
        BindMobileActivity activity = Robolectric.buildActivity(BindMobileActivity.class, verify("mobile")).setup().get();

        // In this layout the number field keeps the id edt_steam_id.
        type(activity, R.id.edt_steam_id, "13900001111");
        next(activity);

        // The bind sends an empty verify value, and the code is asked for on the next screen.
        assertEquals("{\"uid\":\"7\",\"token\":\"tk\",\"mobile\":\"13900001111\",\"verify\":\"\"}", request("user/bind/mobile").body);
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeMobileCheckActivity.class.getName(), check.getComponent().getClassName());
        // The new number reaches the check screen as bind_username. mobile_active becomes no until
        // the code is verified.
        assertEquals("13900001111", check.getStringExtra("bind_username"));
        assertEquals("no", PreferenceUtils.getPrefString(app, "mobile_active", ""));
    }

    @Test
    public void bindRules() throws Exception {
        // An error answer, so the last step below shows the server's message.
        answer("api/user/bind/mobile", "{'status':'400','message':'mobile in use'}");
        BindMobileActivity mobile = Robolectric.buildActivity(BindMobileActivity.class, verify("mobile")).setup().get();
        // Empty input is caught first, then a bad format, both locally. "12345" fails the format
        // check.
        next(mobile);
        assertEquals(mobile.getString(R.string.toast_bind_phone_null), ShownText.toast());
        type(mobile, R.id.edt_steam_id, "12345");
        next(mobile);
        assertEquals(mobile.getString(R.string.toast_phonenumber_error_format), ShownText.toast());
        // Neither refused input reached the server.
        assertNull(request("bind/mobile"));
        type(mobile, R.id.edt_steam_id, "13900001111");
        next(mobile);
        // A status other than 200 shows the server message as the toast.
        assertEquals("mobile in use", ShownText.toast());

        answer("api/user/bind/email", "{'status':'200','message':'ok'}");
        BindMobileActivity email = Robolectric.buildActivity(BindMobileActivity.class, verify("email")).setup().get();
        next(email);
        assertEquals(email.getString(R.string.toast_bind_email_null), ShownText.toast());
        type(email, R.id.edt_steam_id, "not-an-address");
        next(email);
        assertEquals(email.getString(R.string.toast_email_error_format), ShownText.toast());
        assertNull(request("bind/email"));
        type(email, R.id.edt_steam_id, "nova@mail.example");
        next(email);
        // The email bind mirrors the mobile one, using an email key instead.
        assertEquals("{\"uid\":\"7\",\"token\":\"tk\",\"email\":\"nova@mail.example\",\"verify\":\"\"}", request("bind/email").body);
    }

    @Test
    public void checkSendsACodeThenVerifiesTheMobile() throws Exception {
        answer("api/verify/mobile", "{'status':'200','message':'ok'}");
        answer("api/user/verify/mobile", "{'status':'200','message':'ok'}");
        // Starts from no so that the verify step can be seen flipping the flag to yes.
        PreferenceUtils.setPrefString(app, "mobile_active", "no");
        Intent intent = verify("mobile").putExtra("bind_username", "13900001111");
        ChangeMobileCheckActivity activity = Robolectric.buildActivity(ChangeMobileCheckActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.safeverfiy_phonenumber) + ": 13900001111",
                ((TextView) activity.findViewById(R.id.txt_mobile)).getText().toString());

        tap(activity.findViewById(R.id.btn_code));
        settle();
        // The code goes to the bind_username number with type other, and the code button is
        // disabled afterwards.
        assertEquals("{\"uid\":\"7\",\"token\":\"tk\",\"mobile\":\"13900001111\",\"type\":\"other\"}", request("api/verify/mobile").body);
        assertFalse(activity.findViewById(R.id.btn_code).isEnabled());

        type(activity, R.id.edt_code, "4321");
        next(activity);
        assertEquals("{\"uid\":\"7\",\"token\":\"tk\",\"mobile\":\"13900001111\",\"verify\":\"4321\"}", request("user/verify/mobile").body);
        // The result and the finish come after a delay, so the looper is advanced two seconds
        // before checking them.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("yes", PreferenceUtils.getPrefString(app, "mobile_active", ""));
        assertEquals(6001, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeRules() throws Exception {
        answer("api/user/verify/mobile", "{'status':'400','message':'wrong code'}");
        ChangeMobileCheckActivity check = Robolectric.buildActivity(ChangeMobileCheckActivity.class, verify("mobile")).setup().get();
        // An empty code is refused locally, while a wrong one is refused by the server.
        next(check);
        assertEquals(check.getString(R.string.toast_errorcode_null_tips), ShownText.toast());
        type(check, R.id.edt_code, "0000");
        next(check);
        assertEquals("wrong code", ShownText.toast());

        // With an empty stored email, tapping the code button on the email variant only shows the
        // empty-email toast.
        PreferenceUtils.setPrefString(app, "email", "");
        ChangeMobileCheckActivity email = Robolectric.buildActivity(ChangeMobileCheckActivity.class, verify("email")).setup().get();
        tap(email.findViewById(R.id.btn_code));
        assertEquals(email.getString(R.string.toast_bind_email_null), ShownText.toast());
    }

    @Test
    public void changingAVerifiedMobileNeedsTheOldOnesCode() throws Exception {
        answer("api/verify/mobile", "{'status':'200','message':'ok'}");
        answer("api/user/bind/mobile", "{'status':'200','message':'ok'}");
        // bind_type_change marks a change to an existing number, which makes the code row visible.
        Intent intent = verify("mobile").putExtra("bind_type", "bind_type_change");
        ChangeMobileActivity activity = Robolectric.buildActivity(ChangeMobileActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_code_layout).getVisibility());

        next(activity);
        assertEquals(activity.getString(R.string.toast_bind_phone_null), ShownText.toast());
        type(activity, R.id.edt_new_mobile, "13900001111");
        next(activity);
        // A new number alone is not enough; the code is required as well.
        assertEquals(activity.getString(R.string.toast_errorcode_null_tips), ShownText.toast());

        tap(activity.findViewById(R.id.btn_code));
        settle();
        // The code is sent to the old stored number, not to the newly typed one.
        assertEquals("{\"uid\":\"7\",\"token\":\"tk\",\"mobile\":\"13811112222\",\"type\":\"other\"}", request("api/verify/mobile").body);

        type(activity, R.id.edt_code, "2468");
        next(activity);
        // The new number is then stored as unverified, and the check screen opens to verify it.
        assertEquals("{\"uid\":\"7\",\"token\":\"tk\",\"mobile\":\"13900001111\",\"verify\":\"2468\"}", request("user/bind/mobile").body);
        assertEquals("13900001111", PreferenceUtils.getPrefString(app, "mobile", ""));
        assertEquals("no", PreferenceUtils.getPrefString(app, "mobile_active", ""));
        assertEquals(ChangeMobileCheckActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void identityIsSentAndStored() throws Exception {
        // Identity goes to the v2 idcard endpoint rather than api/.
        answer("webservice/v2/mobile/user/idcard", "{'status':'200','message':'ok'}");
        BindIdentityActivity activity = Robolectric.buildActivity(BindIdentityActivity.class).setup().get();

        // The name is checked before the number, and neither empty case sends a request.
        next(activity);
        assertEquals(activity.getString(R.string.change_realname_null), ShownText.toast());
        type(activity, R.id.input_name, "Li Nova");
        next(activity);
        assertEquals(activity.getString(R.string.change_identitiy_null), ShownText.toast());
        assertNull(request("user/idcard"));

        // Spaces around the number are trimmed before it is sent and stored.
        type(activity, R.id.input_number, " 110101199001011234 ");
        next(activity);
        // This endpoint keys the user as user_id, not uid.
        assertEquals("{\"user_id\":\"7\",\"token\":\"tk\",\"id_card\":\"110101199001011234\",\"full_name\":\"Li Nova\"}", request("user/idcard").body);
        assertEquals("110101199001011234", PreferenceUtils.getPrefString(app, "PREFERENCES_ID_CARD", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void identityServerErrorIsShown() throws Exception {
        answer("webservice/v2/mobile/user/idcard", "{'status':'400','message':'id card does not match'}");
        BindIdentityActivity activity = Robolectric.buildActivity(BindIdentityActivity.class).setup().get();
        type(activity, R.id.input_name, "Li Nova");
        type(activity, R.id.input_number, "110101199001011234");
        next(activity);
        assertEquals("id card does not match", ShownText.toast());
        // Nothing is stored when the server refuses.
        assertEquals("", PreferenceUtils.getPrefString(app, "PREFERENCES_ID_CARD", ""));
    }
}
