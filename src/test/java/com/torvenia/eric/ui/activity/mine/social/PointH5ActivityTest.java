/*
 * Tests for the points shop and event web screens. Both load an H5 page in a BridgeWebView, with
 * the signed-in user's uid, token and session appended, and answer the page's bridge calls
 * natively. pageCalls plays the page: it calls the handler registered as __bridgeNative with a
 * name, JSON data and a callback id. Replies to the page are checked through the last JavaScript
 * the shadow WebView evaluated. PointH5SearchActivityTest reuses pageCalls.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.content.Intent;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.sharesdk.framework.ShareSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointH5ActivityTest extends StandInTest {

    /** Acts as the page: calls the app's handler through the bridge. */
    static void pageCalls(BridgeWebView web, String name, String data) {
        ((BridgeWebView.NativeSide) shadowOf(web).getJavascriptInterface("__bridgeNative")).send(name, data, "js_1");
        // Handlers may post to the main thread, so the looper is idled before the caller checks
        // started activities or evaluated script.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void shopPageGetsTheUserAndTalksThroughTheBridge() throws Exception {
        signIn("{'body':{'uid':'3','nickname':'me','token':'t9','session':'s9'}}");
        PointH5Activity shop = Robolectric.buildActivity(PointH5Activity.class).setup().get();
        BridgeWebView web = (BridgeWebView) shop.findViewById(R.id.point_h5_webview);
        ShadowWebView page = shadowOf(web);

        // The user parameters come after '#?', so they sit in the fragment. app_versions joins
        // "android" and the version name with no separator.
        assertEquals("http://www.nova.example/api/intergal/exchang#?user_id=3&token=t9&session=s9&app_versions=android"
                + AppUtils.getVersionName(app) + "&device_no=", page.getLastLoadedUrl());
        // Only the presence of a lang header is checked, not its value.
        assertTrue(page.getLastAdditionalHttpHeaders().containsKey("lang"));

        // the page opens the address choice with the chosen id, and gets the picked address back
        pageCalls(web, "clickAddAddress", "{\"id\":\"5\"}");
        // clickAddAddress opens the address manager in edit mode and passes the page's id through
        // as a string extra.
        Intent pick = shadowOf(shop).getNextStartedActivity();
        assertEquals(AddressManagerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("edit", pick.getStringExtra("type"));
        assertEquals("5", pick.getStringExtra("id"));
        // The picked address comes back as JSON under the "address" extra, and delivering the
        // result alone does not yet reach the page.
        shadowOf(shop).receiveResult(pick, 200, new Intent().putExtra("address", "{\"id\":5}"));
        // The address is handed to the page only once the page has finished loading, so
        // onPageFinished is fired by hand here.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        // The page gets the address through the address22 handler, with the JSON escaped as a
        // string argument. The failure message shows the script that actually ran.
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().startsWith("WebViewJavascriptBridge._call(\"address22\",\"{\\\"id\\\":5}\""));

        // the page hands over a product; sharing shares it
        pageCalls(web, "productInformation", "{\"id\":\"8\",\"name\":\"Cap\",\"description\":\"A cap\",\"img\":\"http://127.0.0.1/cap.png\"}");
        // Sharing uses the product last handed over by productInformation, and item 0 of the share
        // dialog is picked.
        shop.findViewById(R.id.toolbar_right_img_next).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle();
        // The share link is built from the product id alone, while the name and description become
        // the title and text.
        assertEquals("http://www.nova.example/api/exchange/share#?product_id=8", ShareSDK.getLastShare().getUrl());
        assertEquals("Cap", ShareSDK.getLastShare().getTitle());
        assertEquals("A cap", ShareSDK.getLastShare().getText());

        // the filter page: back goes to the page's filter, not out of the shop
        pageCalls(web, "clickFilter", "");
        // clickFilter switches the toolbar to the filter title. Back then calls the page's
        // exchange_filter_back and restores the shop title instead of finishing.
        assertEquals("筛选", ((TextView) shop.findViewById(R.id.toolbar_middle_title)).getText().toString());
        shop.onBackPressed();
        assertTrue(page.getLastEvaluatedJavascript().startsWith("WebViewJavascriptBridge._call(\"exchange_filter_back\",\"1111\""));
        assertEquals("兑换中心", ((TextView) shop.findViewById(R.id.toolbar_middle_title)).getText().toString());
    }

    @Test
    public void signedOutShopSendsTheUserToSignIn() throws Exception {
        // No signIn here, so there is no user, and the address call must start some screen other
        // than the address manager.
        PointH5Activity shop = Robolectric.buildActivity(PointH5Activity.class).setup().get();
        BridgeWebView web = (BridgeWebView) shop.findViewById(R.id.point_h5_webview);
        pageCalls(web, "clickAddressAdministration", "");
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertTrue(next != null && !AddressManagerActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void eventPageLoadsItsUrlWithTheUser() throws Exception {
        signIn("{'body':{'uid':'3','nickname':'me','token':'t9','session':'s9'}}");
        // start builds its intent on the app context, so the test takes the intent from the app's
        // started activities and builds the screen from it.
        EventH5Activity.start(app, "http://127.0.0.1/event?id=4", "Cup");
        Intent intent = shadowOf(app).getNextStartedActivity();
        EventH5Activity event = Robolectric.buildActivity(EventH5Activity.class, intent).setup().get();
        BridgeWebView web = (BridgeWebView) event.findViewById(R.id.point_h5_webview);
        // Here the user parameters follow the given URL's own query after '&', unlike the shop's
        // '#?' form.
        assertEquals("http://127.0.0.1/event?id=4&user_id=3&token=t9&session=s9&app_versions=android"
                + AppUtils.getVersionName(app) + "&device_no=", shadowOf(web).getLastLoadedUrl());
        // The title passed to start becomes the toolbar title.
        assertEquals("Cup", ((TextView) event.findViewById(R.id.toolbar_middle_title)).getText().toString());
    }
}
