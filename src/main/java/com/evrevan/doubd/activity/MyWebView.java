/*
 * Shows a web page given by the PAGE_URL intent extra under a header titled with PAGE_NAME.
 * JavaScript is enabled, and a bridge named Android lets the page close this screen or end the
 * app. A loading indicator follows page starts and finishes, and a load error swaps the web view
 * for a failure layout.
 */
package com.evrevan.doubd.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evrevan.doubd.R;
import com.evrevan.doubd.app.CustomHeaderInt;
import com.wang.avi.AVLoadingIndicatorView;

public class MyWebView extends AppCompatActivity {

    private WebView webView;
    private AVLoadingIndicatorView avLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);

        String pageName = getIntent().getStringExtra("PAGE_NAME");
        String pageUrl = getIntent().getStringExtra("PAGE_URL");

        //custom header
        new CustomHeaderInt(MyWebView.this, pageName);

        avLoading = findViewById(R.id.avLoading);

        webView = findViewById(R.id.webview);

        final WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.getSettings().setAllowFileAccess(false);
        // JavaScript is needed for the page to call the Android bridge added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Page scripts reach the inner class's methods as Android.jExit() and Android.jFinish().
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webSettings.setSavePassword(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl(pageUrl);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebChromeClient(new WebChromeClient());
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                avLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                avLoading.setVisibility(View.GONE);
            }

            // This overload with errorCode is called for main page failures such as no network. It
            // stops and clears the page, then hides the web view and shows lyt_failed.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                avLoading.setVisibility(View.GONE);
                // stopLoading and clearView are wrapped separately, so a failure in one does not
                // skip the other or the layout swap.
                try {
                    view.stopLoading();
                } catch (Exception ignored) {
                }

                try {
                    view.clearView();
                } catch (Exception ignored) {
                }

                View failedLayout = findViewById(R.id.lyt_failed);

                webView.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);

                super.onReceivedError(view, errorCode, description, failingUrl);

            }

        };
        webView.setWebViewClient(webViewClient);


    }

    /**
     * Inner class so jFinish can finish the enclosing activity. Only methods marked
     * JavascriptInterface can be called from page scripts.
     */
    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void jExit() {
            // Ends the whole process, not just this screen.
            System.exit(0);
        }

        @JavascriptInterface
        public void jFinish() {
            MyWebView.this.finish();
        }

    }

}
