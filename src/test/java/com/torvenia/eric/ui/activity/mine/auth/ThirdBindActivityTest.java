/*
 * Covers signing in with WeChat and binding that account. signInWithWechat gives ShareSDK an
 * account for Wechat, taps the WeChat button and checks the check request, whose exist flag
 * decides the path. With exist 1 the sign-in screen stores the user and closes; with exist 0
 * openBind follows the started intent to ThirdBindActivity. That screen's two tabs bind either to
 * a new account by mobile code or to an existing one by password. The launch and bindIntent fields
 * carry the sign-in screen and that intent from setup to assertBoundAndSignedIn, and the @After
 * method clears the account so tests don't share it.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.fragment.mine.auth.BindHadAccountFragment;
import com.torvenia.eric.ui.fragment.mine.auth.BindNoAccountFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Third-party sign-in from the sign-in screen, then binding on ThirdBindActivity. */
public class ThirdBindActivityTest extends AccountTest {

    /**
     * The user fields of a bound answer; the JSON is completed around them, and the tests expect
     * exactly these values in preferences.
     */
    private static final String BOUND_USER = "'uid':'88','nickname':'WxNova','token':'tk-8','session':'ss-8'";

    private LaunchActivity launch;
    private Intent bindIntent;

    @After
    public void forgetAccount() {
        // Setting null removes the account, so the next test starts without one.
        ShareSDK.setAccount(Wechat.NAME, null);
    }

    /** Signs in with WeChat on the sign-in screen, the account the ShareSDK stand-in is given. */
    private void signInWithWechat() throws Exception {
        // unionid is what goes out as uuid, while userName and userIcon become nickname and avatar
        // in the bind request.
        Map<String, String> account = new HashMap<>();
        account.put("userId", "wx-open-1");
        account.put("unionid", "wx-union-1");
        account.put("userName", "WxNova");
        account.put("userIcon", "http://127.0.0.1/icon.png");
        ShareSDK.setAccount(Wechat.NAME, account);

        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(View.VISIBLE, launch.findViewById(R.id.wechat).getVisibility());
        tap(launch.findViewById(R.id.wechat));
        settle();
        // A form-encoded body built from the union id, not the open userId, plus login_type wx.
        assertEquals("uuid=wx-union-1&login_type=wx", request("v2/mobile/thirdpart/check").body);
    }

    private ThirdBindActivity openBind() throws Exception {
        answer("webservice/v2/mobile/thirdpart/check", "{'status':'200','message':'ok','body':{'exist':0}}");
        signInWithWechat();
        bindIntent = shadowOf(launch).getNextStartedActivity();
        assertEquals(ThirdBindActivity.class.getName(), bindIntent.getComponent().getClassName());
        // The type extra carries wx, the same value sent as login_type.
        assertEquals("wx", bindIntent.getStringExtra("type"));
        ThirdBindActivity bind = Robolectric.buildActivity(ThirdBindActivity.class, bindIntent).setup().get();
        settle();
        // The bind screen shows the name from the sign-in account, so the account reached it.
        assertEquals("WxNova", ((TextView) bind.findViewById(R.id.bind_name)).getText().toString());
        return bind;
    }

    /**
     * Returns the view of the first fragment of the given type in the activity's manager; both
     * tabs are found this way, even the second one before it is shown.
     */
    private static View tab(ThirdBindActivity bind, Class<? extends Fragment> type) {
        for (Fragment fragment : bind.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Taps the "had account" tab, as a user does to reach the second page, and lets the pager's
     * slide run: it moves on each drawn frame, so frames are drawn while the clock moves on.
     */
    private static void showSecondTab(ThirdBindActivity bind) {
        // Child 1 of the tab layout is the second tab.
        tap(((android.view.ViewGroup) bind.findViewById(R.id.bind_tab_layout)).getChildAt(1));
        View decor = bind.getWindow().getDecorView();
        // A canvas the size of the decor view to draw frames into; drawing is what moves the slide
        // on.
        android.graphics.Canvas frame = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Sixty 16 ms steps move the clock by about a second, with one frame drawn per step.
        for (int i = 0; i < 60; i++) {
            shadowOf(bind.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(frame);
        }
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private void assertBoundAndSignedIn(ThirdBindActivity bind) {
        assertEquals("88", pref("uid"));
        assertEquals("tk-8", pref("token"));
        assertEquals("ss-8", pref("LoginSession"));
        assertTrue(bind.isFinishing());
        assertEquals(100, shadowOf(bind).getResultCode());
        // Handing result 100 back to the sign-in screen makes it close too.
        shadowOf(launch).receiveResult(bindIntent, 100, null);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void boundAccountSignsInStraightAway() throws Exception {
        answer("webservice/v2/mobile/thirdpart/check", "{'status':'200','message':'ok','body':{'exist':1," + BOUND_USER + "}}");
        signInWithWechat();

        assertEquals("88", pref("uid"));
        assertEquals("WxNova", pref("nickname"));
        assertEquals(string(R.string.toast_login_success), shown(launch));
        // Here the sign-in screen itself finishes, after the same wait as a password sign-in.
        shadowOf(launch.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(launch.isFinishing());
        assertEquals(100, shadowOf(launch).getResultCode());
    }

    @Test
    public void bindToANewAccountWithMobileCodeAndPassword() throws Exception {
        answer("webservice/v2/mobile/verify/sent", "{'status':'200','message':'ok','body':{'exist':0}}");
        answer("webservice/v2/mobile/thirdpart/bind", "{'status':'200','message':'ok','body':{'bind':1," + BOUND_USER + "}}");
        ThirdBindActivity bind = openBind();
        View page = tab(bind, BindNoAccountFragment.class);

        type(page, R.id.register_edt_username, "13800001111");
        tap(page.findViewById(R.id.register_btn_code));
        settle();
        assertEquals("type=sms&number=13800001111", request("v2/mobile/verify/sent").body);
        // Once the code is sent, auth_layout_3 becomes visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.auth_layout_3).getVisibility());

        type(page, R.id.register_edt_code, "1357");
        type(page, R.id.register_edt_password, "short");
        tap(page.findViewById(R.id.register_btn_commit));
        // A five-letter password is refused locally with a message bar, before any bind request.
        assertEquals(string(R.string.toast_password_length_short), shown(bind));

        type(page, R.id.register_edt_password, "secret77");
        tap(page.findViewById(R.id.register_btn_commit));
        settle();
        // The bind body is compared whole: third-party fields first, then mobile, captcha and pwd,
        // with bind_type 0 for a new account; the avatar appears percent-encoded.
        assertEquals("uuid=wx-union-1&nickname=WxNova&avatar=http%3A%2F%2F127.0.0.1%2Ficon.png&login_type=wx"
                + "&mobile=13800001111&captcha=1357&pwd=secret77&source=android&bind_type=0",
                request("v2/mobile/thirdpart/bind").body);
        assertBoundAndSignedIn(bind);
    }

    @Test
    public void bindToAnExistingAccountWithItsPassword() throws Exception {
        answer("webservice/v2/mobile/thirdpart/bind", "{'status':'200','message':'ok','body':{'bind':1," + BOUND_USER + "}}");
        ThirdBindActivity bind = openBind();
        View page = tab(bind, BindHadAccountFragment.class);
        showSecondTab(bind);

        type(page, R.id.register_edt_username, "13800001111");
        type(page, R.id.register_edt_password, "secret77");
        tap(page.findViewById(R.id.register_btn_commit));
        settle();
        // The same fields as the new-account bind, but with captcha empty and bind_type 1.
        assertEquals("uuid=wx-union-1&nickname=WxNova&avatar=http%3A%2F%2F127.0.0.1%2Ficon.png&login_type=wx"
                + "&mobile=13800001111&captcha=&pwd=secret77&source=android&bind_type=1",
                request("v2/mobile/thirdpart/bind").body);
        assertBoundAndSignedIn(bind);
    }

    @Test
    public void refusedBindShowsTheServersReasonAndEmptyFieldsAreRefused() throws Exception {
        // The refusal arrives with status 200; only bind 0 and err_msg mark it.
        answer("webservice/v2/mobile/thirdpart/bind", "{'status':'200','message':'ok','body':{'bind':0,'err_msg':'密码错误'}}");
        ThirdBindActivity bind = openBind();
        View page = tab(bind, BindHadAccountFragment.class);
        showSecondTab(bind);

        type(page, R.id.register_edt_username, "13800001111");
        tap(page.findViewById(R.id.register_btn_commit));
        // An empty password is refused with a fixed message and no request.
        assertEquals("密码不能为空", shown(bind));
        settle();
        assertNull(request("v2/mobile/thirdpart/bind"));

        type(page, R.id.register_edt_password, "wrongpass");
        tap(page.findViewById(R.id.register_btn_commit));
        settle();
        // err_msg is shown unchanged, nothing is stored and the screen stays open.
        assertEquals("密码错误", shown(bind));
        assertEquals("", pref("uid"));
        assertFalse(bind.isFinishing());
    }
}
