/*
 * Shows one settings page from a title and an integer content resource passed as extras. Both go
 * to SettingPresenter, which drives the screen through hideLoading, loadHtml and showContent. The
 * HTML is rendered in a WebView inside an ObservableScrollView, whose vertical offset is passed to
 * the resizing header. The on-screen back button is handed to the presenter, which can call
 * goBack. That route and the system back key both end in the navigator's slide-right animation.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.taltator.guides.R;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.SettingPresenter;
import com.taltator.guides.ui.view.ObservableScrollView;

import javax.inject.Inject;

public class SettingActivity extends ResizingHeaderActivity implements SettingPresenter.PresenterUI {

    @Inject
    SettingPresenter presenter;
    @Inject
    Navigator navigator;
    @InjectView(R.id.vgFrameContainer)
    ViewGroup vgFrameContainer;
    @InjectView(R.id.wvHtml)
    WebView wvHtml;
    @InjectView(R.id.flLoading)
    FrameLayout flLoading;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.osvRootContainer)
    ObservableScrollView osvRootContainer;

    /**
     * The two keys set here are the ones loadSettings reads back.
     */
    public static Intent createIntent(Context context, String title, int contentRes) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("extra:title", title);
        intent.putExtra("extra:setting", contentRes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        setHeaderContentView(R.layout.activity_setting, true);
        // The presenter receives its title and setting before attachView and start, so its first
        // callbacks can use them.
        loadSettings();
        presenter.attachView(this);
        // true only on a fresh launch, not on recreation from saved state.
        presenter.start(savedInstanceState == null);
    }

    private void loadSettings() {
        String title = getIntent().getExtras().getString("extra:title");
        presenter.setTitle(title);
        presenter.setSetting(getIntent().getExtras().getInt("extra:setting"));
    }

    @Override
    public void onResume() {
        // Unlike onPause, the presenter resumes after the superclass.
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }


    @Override
    public void hideLoading() {
        flLoading.setVisibility(View.GONE);
    }

    @Override
    public void loadHtml(String url) {
        // Fill in the app version placeholder
        url = url.replace("{APP_VERSION}", "1.0.7.35");
        // With a null base URL and history URL, the markup is loaded as data, not fetched.
        wvHtml.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        osvRootContainer.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the vertical offset is forwarded to the header logic.
                SettingActivity.this.onContentScrolled(scrollY);
            }
        });
    }

    @Override
    public void showContent() {
        tvTitle.setText(presenter.getTitle());
        // The top padding grows by the header height so content starts below the header; because
        // it adds to the current padding, each call adds another header height.
        osvRootContainer.setPadding(osvRootContainer.getPaddingLeft(), osvRootContainer.getPaddingTop() + getHeaderHeight(),
                osvRootContainer.getPaddingRight(), osvRootContainer.getPaddingBottom());
        updateHeader();
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.btnBack)
    void clickBack() {
        // The presenter decides what back means; it can call goBack, which takes the same path as
        // the system back key.
        presenter.onBackClicked();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigator.animateSlideRight();
    }
}
