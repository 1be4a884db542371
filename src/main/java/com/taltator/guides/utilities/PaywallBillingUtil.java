package com.taltator.guides.utilities;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.viewmodel.ContentStateViewModel;
import com.taltator.guidesdatasource.contentstate.domain.model.PurchaseSubscriptionModel;

import java.util.List;

/**
 * The paywall's side of the store: starts the purchase of a subscription, tells the user when the
 * store answers with an error, and opens the content once the subscription shows up as bought.
 */
public final class PaywallBillingUtil {

    private PaywallBillingUtil() {
    }

    /**
     * Starts the store's purchase flow for the subscription of the paywall.
     */
    public static void launchPurchaseFlow(Activity activity, PurchaseSubscriptionModel model) {
        ((GuidesApplication) activity.getApplication()).getBillingClientLifecycle()
                .launchBillingFlow(activity, model.getSku());
    }

    /**
     * A billing response code: OK and a cancel by the user say nothing; a store that is not there
     * or not answering, and every other error, show a message.
     */
    public static void handleBillingResponse(Integer responseCode, Activity activity, AnalyticsHelper analyticsHelper) {
        if (responseCode == null) {
            return;
        }
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                Toast.makeText(activity, R.string.paywall_store_unavailable, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(activity, R.string.paywall_purchase_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Purchases the store reported after the user asked for the subscription: when it is among
     * those bought, the content state of every city is worked out again (the paywall goes away).
     */
    public static void handlePurchases(Activity activity, List<Purchase> purchases, ContentStateViewModel viewModel,
            PurchaseSubscriptionModel model, AnalyticsHelper analyticsHelper) {
        if (purchases == null || viewModel == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getSkus().contains(model.getSku())) {
                viewModel.onPurchasesChanged();
                return;
            }
        }
    }
}
