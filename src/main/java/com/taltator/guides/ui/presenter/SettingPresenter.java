package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.R;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.SettingsEvent;
import com.taltator.guides.data.cache.InfoCache;
import com.taltator.guides.interactor.GetSettingJob;

import javax.inject.Inject;

/**
 * Presenter of a content page (about, privacy): shows the page's last fetched copy, or its bundled
 * copy (the content resource), at once, and the page as the host serves it once it has come.
 */
public class SettingPresenter extends BasePresenter<SettingPresenter.PresenterUI> {

    // the pages on the static-file host, by their bundled copy
    private static final String ABOUT_URL = "https://static.example/flagship/settings/about.html";
    private static final String PRIVACY_URL = "https://static.example/flagship/settings/privacy.html";
    // a day, in seconds
    private static final int MAX_AGE = 24 * 60 * 60;

    private final String tag = SettingPresenter.class.getSimpleName();

    @Inject Bus bus;

    private String title;
    private int setting;

    @Inject
    public SettingPresenter() {
        // required empty constructor for injection
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        bus.register(this);
        getUI().showContent();

        String url = getPageUrl(setting);
        showHtml(getInfoCache().readInfoOrResource(url, setting));
        if (url != null) {
            jobManager.addJobInBackground(new GetSettingJob(tag, url, MAX_AGE));
        }
    }

    public void onEventMainThread(SettingsEvent event) {
        // check tag to process only this presenter's responses; the key is the page's cache entry
        if (TextUtil.equals(event.getTag(), tag) && event.getEnabled()) {
            String html = getInfoCache().readInfo(event.getKey());
            if (html != null) {
                showHtml(html);
            }
        }
    }

    private void showHtml(String html) {
        if (html != null) {
            getUI().loadHtml(html);
            getUI().hideLoading();
        }
    }

    /**
     * The host's address of the page whose bundled copy is contentRes; null for any other resource.
     */
    static String getPageUrl(int contentRes) {
        if (contentRes == R.raw.settings_about) {
            return ABOUT_URL;
        } else if (contentRes == R.raw.settings_privacy) {
            return PRIVACY_URL;
        }
        return null;
    }

    private InfoCache getInfoCache() {
        // the app's one InfoCache, which GetSettingJob writes the fetched page to
        return GuidesApplication.getInstance().getApplicationModule().provideInfoCache();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Pairs with bus.register() in start().
        bus.unregister(this);
        detach();
    }

    public void onBackClicked() {
        getUI().goBack();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The page to show, as its content resource (its bundled copy).
     */
    public void setSetting(int setting) {
        this.setting = setting;
    }

    public interface PresenterUI {
        void hideLoading();

        void loadHtml(String html);

        void showContent();

        void goBack();
    }
}
