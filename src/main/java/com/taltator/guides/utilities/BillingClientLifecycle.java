package com.taltator.guides.utilities;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.taltator.guides.utilities.preferences.PreferencesCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * The app's connection to the Play store's billing service (one per app): it connects at once,
 * posts each billing response code and each list of purchases the store reports, and keeps the
 * subscriptions bought (PreferencesCache) for the content state. Without a store app the connection
 * fails and nothing counts as bought.
 */
public class BillingClientLifecycle implements PurchasesUpdatedListener, BillingClientStateListener {

    private final MutableLiveData<Integer> responseCodes = new MutableLiveData<>();
    private final MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();
    private final PreferencesCache preferencesCache;
    private final BillingClient billingClient;

    public BillingClientLifecycle(Context context) {
        Context appContext = context.getApplicationContext();
        preferencesCache = new PreferencesCache(PreferenceManager.getDefaultSharedPreferences(appContext));
        billingClient = BillingClient.newBuilder(appContext).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    /**
     * The response code of every billing request (BillingClient.BillingResponseCode).
     */
    public LiveData<Integer> getResponseCodes() {
        return responseCodes;
    }

    /**
     * The purchases the store reported last (on a purchase or when asked after connecting).
     */
    public LiveData<List<Purchase>> getPurchases() {
        return purchases;
    }

    public boolean isReady() {
        return billingClient.isReady();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Timber.d("Billing setup finished %d %s", billingResult.getResponseCode(), billingResult.getDebugMessage());
        responseCodes.postValue(billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                    (result, list) -> onPurchasesUpdated(result, list));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Timber.d("Billing service disconnected");
    }

    /**
     * The store's answer to a purchase or a purchases query: the subscriptions in state PURCHASED
     * are kept as bought.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        responseCodes.postValue(billingResult.getResponseCode());
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        List<Purchase> bought = list != null ? list : Collections.<Purchase>emptyList();
        Set<String> skus = new HashSet<>();
        for (Purchase purchase : bought) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                skus.addAll(purchase.getSkus());
                if (!purchase.isAcknowledged() && billingClient.isReady()) {
                    // the store refunds a purchase that is not acknowledged
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(),
                            result -> Timber.d("Purchase acknowledged %d", result.getResponseCode()));
                }
            }
        }
        preferencesCache.setPurchasedSkus(skus);
        purchases.postValue(new ArrayList<>(bought));
    }

    /**
     * Starts the store's purchase flow for the subscription; without a connection only the
     * response code BILLING_UNAVAILABLE is posted.
     */
    public void launchBillingFlow(final Activity activity, String sku) {
        if (!billingClient.isReady()) {
            responseCodes.postValue(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku))
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, (result, details) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null || details.isEmpty()) {
                responseCodes.postValue(result.getResponseCode() != BillingClient.BillingResponseCode.OK
                        ? result.getResponseCode() : BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
                return;
            }
            SkuDetails skuDetails = details.get(0);
            BillingResult launch = billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
            responseCodes.postValue(launch.getResponseCode());
        });
    }
}
