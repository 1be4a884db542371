/*
 * Keeps the app's small persistent settings and id lists in one SharedPreferences store. Single
 * values such as flags, map style, staging settings and etags are read with a default and written
 * with apply. Lists of cities, language ids, notify cities, tags and per-destination POI ids are
 * each stored as one comma-joined string. Each read splits that string into a fresh ArrayList, so
 * every add or remove reads the list, changes it and writes it back. Several flags fire only once:
 * reading true also stores false.
 */
package com.taltator.guides.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.app.GuidesApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class SharedPrefsCache {

    SharedPreferences prefs;
    /**
     * Separator for every stored list. An item that contains a comma comes back as two items on
     * the next read.
     */
    private String delimiter = ",";

    @Inject
    public SharedPrefsCache(SharedPreferences prefs){
        this.prefs = prefs;
    }

    /**
     * Stores the ids under the key prefix plus destinationId. For example, destination "d1" with
     * ["a","b"] becomes "a,b" under "prefs:saved_poisd1". An empty list stores "", which loadPois
     * reads back as an empty list.
     */
    void savePois(String destinationId, List<String> pois){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("prefs:saved_pois"+destinationId, joinList(pois));
        editor.apply();
    }

    /**
     * Returns a new mutable list on each call. A destination with nothing stored reads "" and
     * yields an empty list.
     */
    List<String> loadPois(String destinationId){
        return splitList(getPoisJson(destinationId));
    }

    /**
     * Returns the raw comma-joined string as stored, or "" when the destination has none.
     */
    String getPoisJson(String destinationId){
        return prefs.getString("prefs:saved_pois"+destinationId,"");
    }

    String joinList(List<String> list){
        return TextUtils.join(delimiter, list);
    }

    /**
     * Wraps the split array in an ArrayList so callers can add and remove items. Splitting ""
     * gives an empty list rather than one empty item.
     */
    List<String> splitList(String list){
        return new ArrayList<>(Arrays.asList(TextUtils.split(list, delimiter)));
    }

    /**
     * Scans every stored key and returns true if any key contains the POI prefix, even when the
     * list stored there is empty.
     */
    public boolean hasSavedPois(){
        Map<String,?> map = prefs.getAll();
        boolean hasSaved = false;
        for(String key : map.keySet()){
            hasSaved = key != null && key.contains("prefs:saved_pois")
                    ? true
                    : hasSaved;
        }
        return hasSaved;
    }

    /**
     * Maps each destination id to its raw joined POI string by stripping the prefix from matching
     * keys, e.g. "prefs:saved_poisd1" maps to "d1". The cast assumes every matching key holds a
     * String.
     */
    public Map<String,String> getAllPois(){
        Map<String,String> savedPois = new HashMap<>();
        Map<String,?> map = prefs.getAll();
        for(String key : map.keySet()){
            if (key != null && key.contains("prefs:saved_pois")){
                savedPois.put(key.replace("prefs:saved_pois",""), (String)map.get(key));
            }
        }
        return savedPois;
    }

    public void removePois(String destinationId){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("prefs:saved_pois"+destinationId);
        editor.apply();
    }

    /**
     * Fires only once: the first call returns true and stores false, and every later call returns
     * false. apply updates the in-memory value at once, so a call made right afterwards already
     * sees false.
     */
    public boolean isFirstSave(){
        boolean firstSave = prefs.getBoolean("prefs:first_save", true);
        if (firstSave) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("prefs:first_save", false);
            editor.apply();
        }
        return firstSave;
    }

    /**
     * An id with no stored etag reads as "".
     */
    public String getEtag(String id){
        return prefs.getString("prefs:etag"+id,"");
    }

    public void setEtag(String id, String etag){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("prefs:etag"+id, etag);
        editor.apply();
    }

    public String getPhrasebookEtag(String id){
        return prefs.getString("prefs:phrasebook_etag"+id,"");
    }

    public void setPhrasebookEtag(String id, String etag){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("prefs:phrasebook_etag"+id, etag);
        editor.apply();
    }

    /**
     * Blanks the etag of each saved city and the "prefs:etagcities" entry in one editor, so all
     * changes land in a single apply. Etags stored under ids that are not in the saved-city list,
     * and phrasebook etags, are left as they are.
     */
    public void clearEtags(){
        ArrayList<String> savedCities = getSavedCities();
        SharedPreferences.Editor editor = prefs.edit();
        for (String city : savedCities){
            editor.putString("prefs:etag"+city, "");
        }
        editor.putString("prefs:etagcities", "");
        editor.apply();
    }

    /**
     * synchronized makes the read, append and write one step with respect to the other
     * synchronized methods of this instance. A name already present is not added twice, but the
     * list is still rewritten.
     */
    public synchronized void addSavedCity(String cityName) {
        ArrayList<String> savedCities = getSavedCities();
        if (!savedCities.contains(cityName)) savedCities.add(cityName);
        saveCities(savedCities);
    }

    /**
     * Removes the first matching entry. An absent name leaves the list unchanged, though it is
     * written back anyway.
     */
    public synchronized void removeSavedCity(String cityName) {
        ArrayList<String> savedCities = getSavedCities();
        if (savedCities.contains(cityName)) savedCities.remove(cityName);
        saveCities(savedCities);
    }

    private synchronized void saveCities(ArrayList<String> savedCities) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("prefs:saved_cities", TextUtils.join(delimiter, savedCities));
        editor.apply();
    }

    /**
     * Each call parses a fresh copy, so changing the returned list does not change the stored
     * value.
     */
    public ArrayList<String> getSavedCities() {
        ArrayList<String> savedCities = new ArrayList<>(Arrays.asList(TextUtils.split(getSavedCitiesRaw(), delimiter)));
        return savedCities;
    }

    public String getSavedCitiesRaw() {
        return prefs.getString("prefs:saved_cities", "");
    }

    public boolean isCitySaved(String cityName) {
        ArrayList<String> savedCities = getSavedCities();
        return savedCities.contains(cityName);
    }

    /**
     * Unlike the city methods, this writes only when the id is new, so adding an existing id
     * stores nothing.
     */
    public synchronized void addSavedLanguage(String languageId) {
        ArrayList<String> savedCities = getSavedLanguages();
        if (!savedCities.contains(languageId)) {
            savedCities.add(languageId);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("prefs:saved_lang_ids", TextUtils.join(delimiter, savedCities));
            editor.apply();
        }
    }

    public ArrayList<String> getSavedLanguages() {
        ArrayList<String> savedCities = new ArrayList<>(Arrays.asList(TextUtils.split(getSavedLanguagesRaw(), delimiter)));
        return savedCities;
    }

    public String getSavedLanguagesRaw() {
        return prefs.getString("prefs:saved_lang_ids", "");
    }

    public boolean isLanguageSaved(String languageId) {
        ArrayList<String> savedIds = getSavedLanguages();
        return savedIds.contains(languageId);
    }

    /**
     * Fires once per tag: each distinct loadingTag gets its own key, so tags "a" and "b" each
     * return true exactly once.
     */
    public boolean isFirstView(String loadingTag) {
        boolean firstView = prefs.getBoolean("prefs:first_view"+loadingTag, true);
        if (firstView) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("prefs:first_view"+loadingTag, false);
            editor.apply();
        }
        return firstView;
    }

    public boolean isFirstViewFavorites(){
        boolean firstViewFavorites = prefs.getBoolean("prefs:first_view_favorites", true);
        if (firstViewFavorites) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("prefs:first_view_favorites", false);
            editor.apply();
        }
        return firstViewFavorites;
    }

    /**
     * Returns true once and stores false. setShowOnboarding(true) re-arms it, so the next call
     * returns true again.
     */
    public boolean isShowOnboarding(){
        boolean showOnboarding = prefs.getBoolean("prefs:show_onboarding", true);
        if (showOnboarding) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("prefs:show_onboarding", false);
            editor.apply();
        }
        return showOnboarding;
    }

    public void setShowOnboarding(Boolean value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("prefs:show_onboarding", value);
        editor.apply();

    }

    public synchronized void addNotifyCity(String cityName) {
        ArrayList<String> cities = getNotifyCities();
        if (!cities.contains(cityName)) cities.add(cityName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("prefs:notify_cities", TextUtils.join(delimiter, cities));
        editor.apply();
    }

    public ArrayList<String> getNotifyCities() {
        ArrayList<String> cities = new ArrayList<>(Arrays.asList(TextUtils.split(getNotifyCitiesRaw(), delimiter)));
        return cities;
    }

    public String getNotifyCitiesRaw() {
        return prefs.getString("prefs:notify_cities", "");
    }

    public synchronized void removeNotifyCity(String cityName) {
        ArrayList<String> cities = getNotifyCities();
        if (cities.contains(cityName)) cities.remove(cityName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("prefs:notify_cities", TextUtils.join(delimiter, cities));
        editor.apply();
    }

    public boolean isNotifyCity(String cityName) {
        ArrayList<String> cities = getNotifyCities();
        return cities.contains(cityName);
    }

    /**
     * Until a tag list is saved, the default string yields four category tags. Once any list is
     * saved, even an empty one, the stored value replaces the default.
     */
    public ArrayList<String> getUrbanAirshipTags(){
        return new ArrayList<>(Arrays.asList(TextUtils.split(getUrbanAirshipTagsRaw(), delimiter)));
    }

    public String getUrbanAirshipTagsRaw(){
        return prefs.getString("prefs:urban_airship_tags",
                "notification_category:requested_city_added,"+
                "notification_category:app_tips,"+
                "notification_category:travel_alerts,"+
                "notification_category:customer_support"
        );
    }

    /**
     * The first add starts from the four default tags, so it stores those four plus the new tag.
     */
    public void addUrbanAirshipTag(String tag) {
        ArrayList<String> tags = getUrbanAirshipTags();
        if (!tags.contains(tag)) tags.add(tag);
        saveUrbanAirshipTags(tags);
    }

    /**
     * Removing a default tag stores the remaining defaults explicitly.
     */
    public void removeUrbanAirshipTag(String city) {
        ArrayList<String> tags = getUrbanAirshipTags();
        if (tags.contains(city)) tags.remove(city);
        saveUrbanAirshipTags(tags);
    }

    private synchronized void saveUrbanAirshipTags(ArrayList<String> tags) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("prefs:urban_airship_tags", TextUtils.join(delimiter, tags));
        editor.apply();
    }

    /**
     * The settings from here on use the key prefix "pref:", while the list and flag keys above use
     * "prefs:". Reads and writes must use the exact same key.
     */
    public void setUseStagingDb(boolean useStagingDB){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref:use_staging_db", useStagingDB);
        editor.apply();
    }

    public boolean useStagingDb(){
        return prefs.getBoolean("pref:use_staging_db", false);
    }

    /**
     * Returns the default style string until setMapDisplayStyle stores another one.
     */
    public String getMapDisplayStyle(){
        return prefs.getString("pref:map_display_style", "lpflagship");
    }

    public void setMapDisplayStyle(String mode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref:map_display_style", mode);
        editor.apply();
    }

    public void setStagingDatabaseUrl(String databaseUrl) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pref:staging_database_url", databaseUrl);
        editor.apply();
    }

    public String getStagingDatabaseUrl() {
        return prefs.getString("pref:staging_database_url", "");
    }

    public void setMetricDistance(boolean isMetricDistance) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref:metric_distance", isMetricDistance);
        editor.apply();
    }

    // Defaults to imperial units when the device locale is US
    public Boolean getMetricDistance() {
        // A stored value always wins; the locale only chooses the default. With no stored value
        // and country "US" the result is false. For "GB", or when the context or locale is
        // missing, it is true.
        boolean isMetric = true;
        Context applicationContext = GuidesApplication.getInstance().getApplicationContext();
        if (applicationContext != null) {
            Locale locale = applicationContext.getResources().getConfiguration().locale;
            if (locale != null && TextUtil.equals(locale.getCountry(), "US")) {
                isMetric = false;
            }
        }
        return prefs.getBoolean("pref:metric_distance", isMetric);
    }

    public void setPhrasebookOpened(boolean opened) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref:phrasebook_opened", opened);
        editor.apply();
    }

    public Boolean isPhrasebookOpened() {
        return prefs.getBoolean("pref:phrasebook_opened", false);
    }
}
