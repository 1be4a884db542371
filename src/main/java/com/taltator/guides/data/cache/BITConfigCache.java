/*
 * Reads the campaign settings once through StaticFileHelper, which falls back to the kept or
 * bundled copy, parses them with Gson into Config and keeps the result; each query loads first, so
 * callers need not call load.
 */
package com.taltator.guides.data.cache;

import com.google.gson.Gson;
import com.taltator.guides.R;
import com.taltator.guides.common.util.StaticFileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The sponsored-campaign settings (bit_config.json): whether the campaign runs, for which cities,
 * and its logos.
 */
public class BITConfigCache {

    public static class Config {
        private boolean enabled;
        private List<String> cityIds = new ArrayList<>();
        private String campaignLogo;
        private String sponsorshipLogo;

        public String getCampaignLogo() {
            return campaignLogo;
        }

        public String getSponsorshipLogo() {
            return sponsorshipLogo;
        }
    }

    private final StaticFileHelper fileHelper;
    private final Gson gson;
    private Config config;

    public BITConfigCache(StaticFileHelper fileHelper, Gson gson) {
        this.fileHelper = fileHelper;
        this.gson = gson;
    }

    public void load() {
        // Only a null config starts a read, so a parse that yields null is tried again on the next
        // call.
        if (config == null) {
            config = gson.fromJson(fileHelper.loadFile("https://static.example/flagship/bit_config.json", R.raw.bit_config),
                    Config.class);
        }
    }

    public Config getConfig() {
        load();
        return config;
    }

    public boolean isEnabled() {
        // Goes through getConfig so the settings are loaded before the field is read; with no
        // settings the answer is false.
        return getConfig() != null && config.enabled;
    }

    public boolean isActiveForCity(String cityId) {
        return getConfig() != null && config.cityIds.contains(cityId);
    }
}
