package com.taltator.guides.ui.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.taltator.android.lpshared.util.Util;
import com.taltator.guides.R;
import com.taltator.guides.data.model.SponsorDetailModel;
import com.taltator.guides.service.ContentStateConvergeWorker;
import com.taltator.guides.utilities.preferences.PreferencesCache;
import com.taltator.guidesdatasource.contentstate.domain.model.PurchaseSubscriptionModel;

/**
 * The paywall of a city's content on the newer screens. The content state of the city (open or
 * behind the paywall) is valid once ContentStateConvergeWorker has worked it out from the
 * subscriptions bought; until then the screen asks for that work ({@link #setInvalid(boolean)}) and
 * refreshes when it has succeeded. The paywall is a sheet: expanded (state 3, the whole paywall),
 * collapsed (state 4, a strip along the bottom) or hidden (state 5, content open). Its buttons post
 * the events the screen acts on: subscribe, sign in (with whether the device is online), manage
 * subscriptions, close.
 */
public class ContentStateViewModel extends ViewModel {

    public static final int SHEET_EXPANDED = 3;
    public static final int SHEET_COLLAPSED = 4;
    public static final int SHEET_HIDDEN = 5;

    /** bindPaywall mode: the paywall opens expanded over the content. */
    public static final int MODE_FULL = 0;

    private final Context context;
    private final PreferencesCache preferencesCache;
    private final WorkManagerProvider workManagerProvider;

    private final MutableLiveData<Boolean> navigationEvents = new MutableLiveData<>();
    private final MutableLiveData<Boolean> backPressedEvents = new MutableLiveData<>();
    private final MutableLiveData<Boolean> subscriptionLinkEvents = new MutableLiveData<>();
    private final MutableLiveData<SponsorDetailModel> sponsorEvents = new MutableLiveData<>();
    private final MutableLiveData<Boolean> workEvents = new MutableLiveData<>();
    private final MutableLiveData<Boolean> collapseEvents = new MutableLiveData<>();
    private final MutableLiveData<Boolean> paywallVisibility = new MutableLiveData<>();
    private final MutableLiveData<PurchaseSubscriptionModel> purchaseSubscriptionEvents = new MutableLiveData<>();
    private final MutableLiveData<Boolean> validationEvents = new MutableLiveData<>();

    private View paywall;
    private String cityId;
    private int mode = MODE_FULL;
    private int sheetState = SHEET_HIDDEN;

    /**
     * Hands out the app's WorkManager (made ready on first use).
     */
    public interface WorkManagerProvider {
        WorkManager get();
    }

    public ContentStateViewModel(Context context, PreferencesCache preferencesCache, WorkManagerProvider workManagerProvider) {
        this.context = context.getApplicationContext();
        this.preferencesCache = preferencesCache;
        this.workManagerProvider = workManagerProvider;
    }

    /** Sign in asked for: true when the device is online (the sign-in opens), false when not. */
    public LiveData<Boolean> navigationEvents() {
        return navigationEvents;
    }

    /** The paywall's close button. */
    public LiveData<Boolean> backPressedEvents() {
        return backPressedEvents;
    }

    /** Manage subscriptions asked for. */
    public LiveData<Boolean> subscriptionLinkEvents() {
        return subscriptionLinkEvents;
    }

    /** The sponsor of the content to show. */
    public LiveData<SponsorDetailModel> sponsorEvents() {
        return sponsorEvents;
    }

    /** The content state work was started (ContentStateConvergeWorker, unique work by its name). */
    public LiveData<Boolean> workEvents() {
        return workEvents;
    }

    /** True when the paywall went away (content open), false when it is there. */
    public LiveData<Boolean> collapseEvents() {
        return collapseEvents;
    }

    /** True while the paywall shows as the strip along the bottom. */
    public LiveData<Boolean> paywallVisibility() {
        return paywallVisibility;
    }

    /** A subscription to buy. */
    public LiveData<PurchaseSubscriptionModel> purchaseSubscriptionEvents() {
        return purchaseSubscriptionEvents;
    }

    /** Whether the city's stored content state is valid (true) or must be worked out (false). */
    public LiveData<Boolean> validationEvents() {
        return validationEvents;
    }

    /**
     * Takes the paywall view of the screen for the city: its buttons post the events. Mode
     * {@link #MODE_FULL} opens the paywall expanded over the content, any other mode as the strip.
     */
    public void bindPaywall(View paywall, String cityId, int mode) {
        this.paywall = paywall;
        this.cityId = cityId;
        this.mode = mode;
        if (paywall == null) {
            return;
        }
        paywall.findViewById(R.id.paywall_subscribe).setOnClickListener(v -> purchaseSubscriptionEvents.setValue(
                new PurchaseSubscriptionModel(context.getString(R.string.paywall_subscription_sku), this.cityId)));
        paywall.findViewById(R.id.paywall_sign_in).setOnClickListener(
                v -> navigationEvents.setValue(Util.isNetworkAvailable(context)));
        paywall.findViewById(R.id.paywall_manage).setOnClickListener(v -> subscriptionLinkEvents.setValue(true));
        paywall.findViewById(R.id.paywall_close).setOnClickListener(v -> backPressedEvents.setValue(true));
        paywall.findViewById(R.id.paywall_strip).setOnClickListener(v -> {
            if (sheetState == SHEET_COLLAPSED) {
                setSheetState(SHEET_EXPANDED);
            }
        });
        showSheet();
    }

    /**
     * First look at the city's content state.
     */
    public void loadContent() {
        refreshContent();
    }

    /**
     * Posts whether the city's stored content state is valid.
     */
    public void refreshContent() {
        if (cityId != null) {
            validationEvents.setValue(preferencesCache.hasContentState(cityId));
        }
    }

    /**
     * Applies the city's valid content state: open content hides the paywall, closed content shows
     * it (expanded or as the strip, by the mode).
     */
    public void showContent() {
        if (cityId == null) {
            return;
        }
        if (preferencesCache.getContentState(cityId) == PreferencesCache.CONTENT_UNLOCKED) {
            setSheetState(SHEET_HIDDEN);
        } else {
            setSheetState(mode == MODE_FULL ? SHEET_EXPANDED : SHEET_COLLAPSED);
        }
    }

    /**
     * The city's content state is not valid: with startWork, starts working it out
     * (ContentStateConvergeWorker) and tells the screen, which refreshes once the work succeeded.
     */
    public void setInvalid(boolean startWork) {
        if (!startWork || cityId == null) {
            return;
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ContentStateConvergeWorker.class)
                .setInputData(new Data.Builder().putString(ContentStateConvergeWorker.KEY_CITY_ID, cityId).build())
                .build();
        workManagerProvider.get().enqueueUniqueWork(ContentStateConvergeWorker.class.getSimpleName(),
                ExistingWorkPolicy.REPLACE, request);
        workEvents.setValue(true);
    }

    /**
     * A purchase changed what is bought: every content state is worked out again.
     */
    public void onPurchasesChanged() {
        preferencesCache.clearContentStates();
        setInvalid(true);
    }

    /**
     * Whether the paywall is expanded, so back collapses it instead of leaving the screen.
     */
    public boolean canCollapseSheet() {
        return sheetState == SHEET_EXPANDED;
    }

    public void collapseSheet() {
        setSheetState(SHEET_COLLAPSED);
    }

    public int sheetState() {
        return sheetState;
    }

    private void setSheetState(int state) {
        sheetState = state;
        showSheet();
        collapseEvents.setValue(state == SHEET_HIDDEN);
        paywallVisibility.setValue(state == SHEET_COLLAPSED);
    }

    private void showSheet() {
        if (paywall == null) {
            return;
        }
        paywall.setVisibility(sheetState == SHEET_HIDDEN ? View.GONE : View.VISIBLE);
        paywall.findViewById(R.id.paywall_details).setVisibility(sheetState == SHEET_EXPANDED ? View.VISIBLE : View.GONE);
        paywall.findViewById(R.id.paywall_strip).setVisibility(sheetState == SHEET_COLLAPSED ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCleared() {
        paywall = null;
    }
}
