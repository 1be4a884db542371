package com.taltator.guides.ui.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.taltator.guides.R;
import com.taltator.guides.data.model.NavCity;

/**
 * The web page where the user votes for the next city guide (opened from the "notify me" dialog,
 * extras {@code city_name} and {@code extra:city}). The page's links stay in this view; Up or
 * Back leaves it.
 */
public class CityVoteWebViewActivity extends BaseActivity {

    static final String EXTRA_CITY_NAME = "city_name";
    static final String EXTRA_CITY = "extra:city";

    WebView webView;
    ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_city_vote_web_view);
        setTitle(R.string.city_vote_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        analyticsHelper.trackVoteForCityScreen();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getVoteUrl());
        }
    }

    /**
     * The vote page, told the city the user came from when there is one.
     */
    private String getVoteUrl() {
        Uri.Builder builder = Uri.parse(getString(R.string.city_vote_url)).buildUpon();
        NavCity city = getIntent().getParcelableExtra(EXTRA_CITY);
        String cityName = getIntent().getStringExtra(EXTRA_CITY_NAME);
        if (city != null && city.getId() != null) {
            builder.appendQueryParameter("cityId", city.getId());
        }
        if (cityName != null) {
            builder.appendQueryParameter("city", cityName);
        }
        return builder.build().toString();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
