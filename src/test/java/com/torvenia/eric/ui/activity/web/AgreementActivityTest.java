/*
 * Opens AgreementActivity with a page type and an optional URL in its intent extras, then reads
 * the URL its web view last loaded. This checks each type's address, the title used for an unknown
 * type, and that a web download is passed to an ACTION_VIEW activity for the browser.
 */
package com.torvenia.eric.ui.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.app.AppApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AgreementActivityTest extends StandInTest {

    /**
     * Each call builds and sets up a new activity. Here param is null for every type except
     * h5_activity.
     */
    private AgreementActivity open(String type, String param) {
        Intent intent = new Intent(app, AgreementActivity.class);
        intent.putExtra("AgreementType", type);
        intent.putExtra("arg_param_url", param);
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }

    private static String url(AgreementActivity screen) {
        // The Robolectric WebView shadow records loadUrl calls without rendering them, so the last
        // loaded URL is the page the screen chose.
        return shadowOf((WebView) screen.findViewById(R.id.agreement_webview)).getLastLoadedUrl();
    }

    @Test
    public void eachPageTypeLoadsItsUrl() throws Exception {
        // The signed-in uid 3 shows up as uid=3 in the agreement and update log URLs.
        signIn("{'body':{'uid':'3','nickname':'me','token':'t9','session':'s9'}}");
        assertEquals("http://www.portal.example/api/help-view.html?tag=app_faq_new&lang=" + AppApplication.language, url(open("FAQ", null)));
        // The FAQ URL is built from AppApplication.language, so the expected value follows
        // whatever language the app holds.
        assertEquals("http://www.portal.example/api/help/agreement?&uid=3&version=4", url(open("Agreement", null)));
        assertEquals("http://127.0.0.1/act?id=1", url(open("h5_activity", "http://127.0.0.1/act?id=1")));
        // A type the screen does not name, such as other, falls back to the update log URL and the
        // function title.
        AgreementActivity log = open("other", null);
        assertEquals("http://www.portal.example/api/help/updateLog?&uid=3&version=4", url(log));
        assertEquals(log.getString(R.string.agreement_title_function), ((android.widget.TextView) log.findViewById(R.id.toolbar_middle_title)).getText().toString());
    }

    @Test
    public void downloadsGoToTheBrowser() throws Exception {
        AgreementActivity screen = open("FAQ", null);
        // The download listener that the screen registered on its web view is called directly, as
        // the web view would call it when a download starts.
        shadowOf((WebView) screen.findViewById(R.id.agreement_webview)).getDownloadListener()
                .onDownloadStart("http://127.0.0.1/app.apk", "", "", "application/octet-stream", 10);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/app.apk"), view.getData());
    }
}
