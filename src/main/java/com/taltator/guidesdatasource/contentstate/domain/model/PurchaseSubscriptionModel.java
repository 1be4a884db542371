package com.taltator.guidesdatasource.contentstate.domain.model;

/**
 * A subscription the user asked to buy from a paywall: the product (sku) and the city whose
 * paywall it came from.
 */
public class PurchaseSubscriptionModel {

    private final String sku;
    private final String cityId;

    public PurchaseSubscriptionModel(String sku, String cityId) {
        this.sku = sku;
        this.cityId = cityId;
    }

    public String getSku() {
        return sku;
    }

    public String getCityId() {
        return cityId;
    }
}
