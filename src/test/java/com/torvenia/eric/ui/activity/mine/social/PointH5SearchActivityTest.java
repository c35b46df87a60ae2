/*
 * Tests for the shop's search screen, a second BridgeWebView page that carries the user's uid,
 * token and session in its URL. The first test reaches the screen from the shop: a clickExchange
 * call shows the toolbar's search text, and clicking it starts PointH5SearchActivity. The test
 * builds that activity from the started intent and repeats the address and share flows on it.
 * Leaving the search hands its result code back to the shop, which reloads with the current
 * session. The second test checks the sign-in round trip from a signed-out start.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.content.Intent;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.mine.auth.LaunchActivity;
import com.torvenia.eric.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.sharesdk.framework.ShareSDK;

import static com.torvenia.eric.ui.activity.mine.social.PointH5ActivityTest.pageCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointH5SearchActivityTest extends StandInTest {

    /**
     * Builds the expected search URL for a user. As in the shop, the query sits after '#?' and the
     * version name is joined straight onto "android".
     */
    private String searchUrl(String uid, String token, String session) {
        return "https://www.tradehub.example/api/exchange/search#?user_id=" + uid + "&token=" + token + "&session=" + session
                + "&app_versions=android" + AppUtils.getVersionName(app) + "&device_no=";
    }

    @Test
    public void shopOpensTheSearchPageWhichTalksThroughTheBridge() throws Exception {
        signIn("{'body':{'uid':'3','nickname':'me','token':'t9','session':'s9'}}");
        PointH5Activity shop = Robolectric.buildActivity(PointH5Activity.class).setup().get();
        BridgeWebView shopWeb = (BridgeWebView) shop.findViewById(R.id.point_h5_webview);
        // The page announces the exchange view with clickExchange before the search entry is
        // checked for visibility.
        pageCalls(shopWeb, "clickExchange", "");
        View search = shop.findViewById(R.id.toolbar_right_text_next);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        Intent open = shadowOf(shop).getNextStartedActivity();
        assertEquals(PointH5SearchActivity.class.getName(), open.getComponent().getClassName());

        // The screen is built from the intent the shop started, so any extras the shop set reach
        // the search screen.
        PointH5SearchActivity screen = Robolectric.buildActivity(PointH5SearchActivity.class, open).setup().get();
        BridgeWebView web = (BridgeWebView) screen.findViewById(R.id.point_h5_webview);
        ShadowWebView page = shadowOf(web);
        assertEquals(searchUrl("3", "t9", "s9"), page.getLastLoadedUrl());
        assertTrue(page.getLastAdditionalHttpHeaders().containsKey("lang"));

        // address choice: the chosen address goes back to the page
        pageCalls(web, "clickAddAddress", "{\"id\":\"5\"}");
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressManagerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("edit", pick.getStringExtra("type"));
        assertEquals("5", pick.getStringExtra("id"));
        // As in the shop, the result carries the address JSON, and onPageFinished is fired next so
        // the page receives it through address22.
        shadowOf(screen).receiveResult(pick, 200, new Intent().putExtra("address", "{\"id\":5}"));
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertTrue(page.getLastEvaluatedJavascript().startsWith("WebViewJavascriptBridge._call(\"address22\",\"{\\\"id\\\":5}\""));

        // a product found by the search is shared on Weibo with its link in the text
        pageCalls(web, "productInformation", "{\"id\":\"8\",\"name\":\"Cap\",\"description\":\"A cap\",\"img\":\"http://127.0.0.1/cap.png\"}");
        tap(screen.findViewById(R.id.toolbar_right_img_next));
        // This time the link goes into the text, after the share title string and the product
        // name, and the image URL is the product's img.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        settle();
        assertEquals(screen.getString(R.string.address_h5_share_title) + "Cap http://www.tradehub.example/api/exchange/share#?product_id=8",
                ShareSDK.getLastShare().getText());
        assertEquals("http://127.0.0.1/cap.png", ShareSDK.getLastShare().getImageUrl());

        // leaving the search makes the shop load its page again, for the user signed in now
        signIn("{'body':{'uid':'3','nickname':'me','token':'t10','session':'s10'}}");
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // The search screen's own result code goes to the shop's result handler, which must load
        // its URL again with the new token and session.
        shadowOf(shop).receiveResult(open, shadowOf(screen).getResultCode(), null);
        assertTrue(shadowOf(shopWeb).getLastLoadedUrl(), shadowOf(shopWeb).getLastLoadedUrl().contains("&token=t10&session=s10&"));
    }

    @Test
    public void signedOutSearchSendsTheUserToSignInAndReloadsAfter() throws Exception {
        // Built with no extras and no user, and the gotoLoginPage call must start LaunchActivity.
        PointH5SearchActivity screen = Robolectric.buildActivity(PointH5SearchActivity.class).setup().get();
        BridgeWebView web = (BridgeWebView) screen.findViewById(R.id.point_h5_webview);
        pageCalls(web, "gotoLoginPage", "");
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), login.getComponent().getClassName());

        signIn("{'body':{'uid':'4','nickname':'you','token':'t4','session':'s4'}}");
        // After a user signs in, the result from LaunchActivity makes the page reload with that
        // user's uid, token and session, here user 4.
        shadowOf(screen).receiveResult(login, 100, new Intent());
        assertEquals(searchUrl("4", "t4", "s4"), shadowOf(web).getLastLoadedUrl());
    }
}
