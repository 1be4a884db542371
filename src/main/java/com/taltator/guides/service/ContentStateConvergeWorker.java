package com.taltator.guides.service;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.taltator.guides.R;
import com.taltator.guides.utilities.preferences.PreferencesCache;

/**
 * Works out the content state of a city: open when the subscription the paywall sells was bought
 * (as the store last reported), else behind the paywall; stores it (PreferencesCache).
 */
public class ContentStateConvergeWorker extends Worker {

    public static final String KEY_CITY_ID = "cityId";

    public ContentStateConvergeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String cityId = getInputData().getString(KEY_CITY_ID);
        if (cityId == null) {
            return Result.failure();
        }
        Context context = getApplicationContext();
        PreferencesCache preferencesCache = new PreferencesCache(PreferenceManager.getDefaultSharedPreferences(context));
        boolean subscribed = preferencesCache.getPurchasedSkus().contains(context.getString(R.string.paywall_subscription_sku));
        preferencesCache.setContentState(cityId, subscribed ? PreferencesCache.CONTENT_UNLOCKED : PreferencesCache.CONTENT_LOCKED);
        return Result.success();
    }
}
