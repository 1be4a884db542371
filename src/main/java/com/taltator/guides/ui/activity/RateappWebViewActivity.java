/*
 * Shows a rating form in a WebView and reports back to its caller. The URL and an integer action
 * arrive as the "RateMeUrl" and "RateMeAction" extras. Once a finished page's URL contains
 * "formResponse", the activity returns RESULT_OK with the same action and closes.
 */
package com.taltator.guides.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltator.guides.R;

public class RateappWebViewActivity extends BaseActivity {

    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; it is final so the WebViewClient below can send
        // it back.
        final int rateMeAction = intent.getIntExtra("RateMeAction", 0);
        String rateMeUrl = intent.getStringExtra("RateMeUrl");

        // Inject dependencies
        getActivityComponent().inject(this);

        setContentView(R.layout.activity_rateapp_webview);

        webView = (WebView) findViewById(R.id.wv_rateapp);
        // Together with overview mode and a wide viewport, an initial scale of 1 makes the page
        // open zoomed out to fit its width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url){
                // The form has been submitted
                if(url.contains("formResponse") ){
                    Intent intent = new Intent();
                    intent.putExtra("RateMeAction", rateMeAction);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                super.onPageFinished(webView, url);
            }
        });
        webView.loadUrl(rateMeUrl);
    }
}
