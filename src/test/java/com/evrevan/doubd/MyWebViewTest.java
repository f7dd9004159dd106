/*
 * Checks the in-app page viewer MyWebView as opened through CallBacks.openMyWebView. It covers the
 * header title, the loaded URL, the loading indicator, the failure layout, the JavaScript bridge
 * and the header back button. setUp calls the helper from a LoginActivity and builds the page from
 * the intent that call started, so the title and URL extras reach it as in the app. The page's
 * WebViewClient callbacks are called by hand through the ShadowWebView, since Robolectric renders
 * no real page.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evrevan.doubd.activity.MyWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {

    private MyWebView page;
    private WebView webView;
    private ShadowWebView shadow;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        LoginActivity caller = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CallBacks.openMyWebView(caller, "Help", "http://127.0.0.1/help.html");
        page = Robolectric.buildActivity(MyWebView.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        webView = page.findViewById(R.id.webview);
        shadow = shadowOf(webView);
    }

    @Test
    public void opensThePageUnderItsTitleAndTheBridgeClosesIt() throws Exception {
        assertEquals("Help", ((TextView) page.findViewById(R.id.CustomHeaderTitle)).getText().toString());
        assertEquals("http://127.0.0.1/help.html", shadow.getLastLoadedUrl());
        // Page start and finish are fired directly: the spinner must show between them and hide
        // after.
        shadow.getWebViewClient().onPageStarted(webView, "http://127.0.0.1/help.html", null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.avLoading).getVisibility());
        shadow.getWebViewClient().onPageFinished(webView, "http://127.0.0.1/help.html");
        assertEquals(View.GONE, page.findViewById(R.id.avLoading).getVisibility());

        // The bridge is looked up by the name it was registered under. jFinish is called by
        // reflection because the test holds the bridge only as an Object.
        Object bridge = shadow.getJavascriptInterface("Android");
        bridge.getClass().getMethod("jFinish").invoke(bridge);
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedLoadShowsTheFailureLayout() {
        // An error for the main URL must hide both the web view and the spinner and show the
        // failure layout instead.
        shadow.getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://127.0.0.1/help.html");
        assertEquals(View.VISIBLE, page.findViewById(R.id.lyt_failed).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.avLoading).getVisibility());
    }

    @Test
    public void headerBackClosesThePage() {
        page.findViewById(R.id.CustomHeaderBack).performClick();
        assertTrue(page.isFinishing());
    }
}
