/*
 * Sends analytics for the app's screens and user actions to a Google Analytics tracker, and
 * mirrors most of them to AppsFlyer through AppsflyerHelper. The constructor builds the tracker
 * and sends an app-start event carrying the user's cohort from preferences. Fixed-name wrappers
 * funnel into four private senders. trackScreenView and trackCitiesScreenView send screen views,
 * and trackEvent and trackLabeledEvent send events. City-based screens attach the city and
 * continent held in static fields set through the static setters, so every instance in the process
 * shares them. Some screens and actions also bump counters in RateappRules.
 */
package com.taltator.guides.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class AnalyticsHelper {

  /**
   * Passed to every AppsflyerHelper call as the context for its events.
   */
  private Context context;
  /**
   * Holds the persisted cohort under the key "pref:cohort".
   */
  private SharedPreferences preferences;

  /**
   * Stays null if GoogleAnalytics.getInstance or newTracker returns null, while the senders below
   * call it directly, so they rely on the constructor having created it.
   */
  private Tracker tracker;

  /**
   * Static and shared by all instances; it starts as "" and the setter turns null into "", so
   * trackCitiesScreenView's non-null check on city and continent passes for these fields and those
   * views are sent even before a city is set.
   */
  private static String cityName = "";
  private static String continentName = "";
  private static String countryName = "";
  /**
   * Written only through setExperienceTitle, which stores "" in place of null like the other
   * static names.
   */
  private static String experienceTitle = "";

  /**
   * The screen last tracked by trackScreen, sent again by trackScreenResumed.
   */
  private String lastScreenName;

  /**
   * Static, so later instances created in the same process skip the app-start event.
   */
  private static boolean appStartTracked = false;

  /**
   * Counts usage under "pref:rateme:*" keys: screen views, POI visits, favorites saves, city
   * downloads and currency selections.
   */
  RateappRules rateappRules;


  /**
   * The tracker must be configured before sendAppStartEvent runs, because that method uses it; the
   * RateappRules instance is created last, after any app-start hit.
   */
  @Inject
  public AnalyticsHelper(Context context, SharedPreferences preferences) {

    this.context = context;
    this.preferences = preferences;

    GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
    if (analytics != null) {
      tracker = analytics.newTracker(context.getResources().getString(R.string.google_analytics_id));
      if (tracker != null) {
        tracker.enableExceptionReporting(true);

        // With automatic activity tracking off, screen views reach Analytics only through the
        // explicit calls in this class.
        tracker.enableAutoActivityTracking(false);
        tracker.enableAdvertisingIdCollection(true);

        // the app start event is sent only once per process
        if (!appStartTracked) {
          // The flag is set only after the send and only when a tracker exists, so a process whose
          // tracker failed to build will try again in the next instance.
          sendAppStartEvent();
          appStartTracked = true;
        }

      }
    }

    rateappRules = new RateappRules();
  }

  /**
   * The screen name set here stays on the tracker for later hits until the next setScreenName
   * call. The hit starts a new session and carries the cohort as custom dimension 1.
   */
  private void sendAppStartEvent() {
    Timber.d("AnalyticsHelper send traceAppStartEvent");

    String cohort = getCohort();
    tracker.setScreenName("App Start Screen");
    Map<String, String> analyticsEvent = new HitBuilders.EventBuilder()
        .setCategory("Action")
        .setNewSession()
        .setAction("App Start")
        .setLabel("App Start Label")
        // set custom user dimension
        .setCustomDimension(1, cohort)
        .build();

    tracker.send(analyticsEvent);
  }

  /**
   * Returns the stored cohort if there is one. If the key is missing, or present with a null
   * value, it creates and stores a fresh cohort, so the result is never null.
   */
  private String getCohort() {
    String cohort;
    if (preferences.contains("pref:cohort")) {
      cohort = preferences.getString("pref:cohort", null);
      if (cohort == null) {
        cohort = saveCohort();
      }
    } else {
      cohort = saveCohort();
    }
    return cohort;
  }

  /**
   * The pattern yields the year, a dot and a three-letter month abbreviation, so all users who
   * first run the app in the same calendar month share one cohort. Locale.US keeps the
   * abbreviation in English whatever the device language is. apply() writes asynchronously, and
   * the value is returned straight away without waiting for the write.
   */
  private String saveCohort() {
    String cohort;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MMM", Locale.US);
    cohort = simpleDateFormat.format(new Date());
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("pref:cohort", cohort);
    editor.apply();
    return cohort;
  }

  /**
   * A null name is ignored without a log entry, and an empty name only logs a warning; neither
   * sends a hit nor bumps the screen counter.
   */
  private void trackScreenView(String screenName) {
    // screen views are sent to Google Analytics and, as content views, to AppsFlyer

    if (screenName != null) {
      if (!screenName.isEmpty()) {
        Timber.d("AnalyticsHelper send trackScreenView %s", screenName);

        tracker.setScreenName(screenName);
        Map<String, String> analyticsEvent = new HitBuilders.ScreenViewBuilder().build();

        tracker.send(analyticsEvent);

        // Forces the queued local hits to be dispatched right after each plain screen view, using
        // the application instance rather than the injected context.
        GoogleAnalytics.getInstance((Context) GuidesApplication.getInstance()).dispatchLocalHits();

        AppsflyerHelper.trackContentView(context, screenName);

        // Counted only when a hit was actually sent, because this line sits inside the non-empty
        // branch.
        rateappRules.incrementCount("pref:rateme:screen_count");
      } else {
        Timber.w("TrackScreenView screen name is non-null, but empty, not tracked");
      }
    }
  }

  /**
   * Sends only when the city, the continent and the screen name are all non-null and the name is
   * non-empty. Empty city or continent strings are still sent, as custom dimensions 2 and 3. A
   * null city or continent drops the view without any log entry, and only an empty name is warned
   * about. Unlike trackScreenView, this path does not force a local dispatch.
   */
  private void trackCitiesScreenView(String screenName, String cityName, String continentName) {
    if (cityName != null && continentName != null && screenName != null
        && !screenName.isEmpty()) {
        Timber.d("AnalyticsHelper send trackScreenView name %s city %s continent %s", screenName,
            cityName, continentName);

        tracker.setScreenName(screenName);
        Map<String, String> analyticsEvent = new HitBuilders.ScreenViewBuilder()
            .setCustomDimension(2, cityName)
            .setCustomDimension(3, continentName)
            .build();

        tracker.send(analyticsEvent);

        // AppsFlyer receives the same screen name, city and continent as an "af_content_view"
        // event.
        AppsflyerHelper.trackContentView(context, screenName, cityName, continentName);

        rateappRules.incrementCount("pref:rateme:screen_count");
    } else if (screenName != null && screenName.isEmpty()) {
        Timber.w(
            "TrackScreenView with city & continent screen name is non-null, but empty, not tracked");
    }
  }

  /**
   * A null category or action drops the event silently. AppsFlyer gets an event named after the
   * action alone.
   */
  public void trackEvent(String categoryId, String actionId) {
    if (categoryId != null && actionId != null) {
      Timber.d("AnalyticsHelper send trackEvent categoryId %s actionId %s ", categoryId, actionId);
      Map<String, String> analyticsEvent =
          new HitBuilders.EventBuilder().setCategory(categoryId).setAction(actionId).build();
      tracker.send(analyticsEvent);

      AppsflyerHelper.trackEvent(context, categoryId, actionId);
    }
  }

  /**
   * All three parts must be non-null, or nothing is sent to either service.
   */
  private void trackLabeledEvent(String categoryId, String actionId, String labelId) {
    if (categoryId != null && actionId != null && labelId != null) {
      Timber.d("AnalyticsHelper send trackEvent categoryId %s actionId %s labelId %s", categoryId,
          actionId, labelId);

      Map<String, String>
          analyticsEvent =
          new HitBuilders.EventBuilder().setCategory(categoryId).setAction(actionId)
              .setLabel(labelId).build();
      tracker.send(analyticsEvent);

      AppsflyerHelper.trackLabeledEvent(context, categoryId, actionId, labelId);
    }
  }

  /**
   * The action is the activity's class name relative to the app package, with the label "started"
   * or "stopped".
   */
  public void trackActivityStarted(Activity activity) {
    trackLabeledEvent("Action",
        activity.getLocalClassName(), "started");
  }

  public void trackActivityStopped(Activity activity) {
    trackLabeledEvent("Action",
        activity.getLocalClassName(), "stopped");
  }

  // Views

  public void trackOnboardingScreen() {
    trackScreenView("Onboarding");
  }

  public void trackVoteForCityScreen() {
    trackScreenView("Vote For City");
  }

  public void trackCitiesListScreen() {
    trackScreenView("Cities List");
  }

  public void trackCitiesSearchScreen() {
    trackScreenView("Cities List > Search");
  }

  /**
   * The city is passed as "" because this view has only a continent, so dimension 2 is sent empty.
   */
  public void trackContinentSearch(String continentName) {
    trackCitiesScreenView("Cities List > Search > Continent", "",
        continentName);
  }

  public void trackGetCity(String cityName) {
    // Here the roles are reversed: the city comes from the argument and the continent is sent
    // empty.
    trackCitiesScreenView("Cities List > Get City", cityName, "");
  }

  public void trackDeleteCity(String cityName) {
    trackCitiesScreenView("Cities List > Delete City", cityName, "");
  }

  public void trackSettingsScreen() {
    trackScreenView("Settings");
  }

  public void trackAboutScreen() {
    trackScreenView("Settings > About this app");
  }

  public void trackPrivacyScreen() {
    trackScreenView("Settings > Privacy Statement");
  }

  /**
   * This and the following screens read the static city and continent last set by setCityName and
   * setContinentName.
   */
  public void trackDiscoverScreen() {
    trackCitiesScreenView("Discover", cityName, continentName);
  }

  public void trackDiscoverCategoryScreen() {
    trackCitiesScreenView("Discover > Category", cityName,
        continentName);
  }

  public void trackDiscoverSubcategoryScreen() {
    trackCitiesScreenView("Discover > Subcategory", cityName,
        continentName);
  }

  public void trackDiscoverCategoryFilterScreen() {
    trackCitiesScreenView("Discover > Category > Filter", cityName,
        continentName);
  }

  public void trackDiscoverCollectionScreen() {
    trackCitiesScreenView("Discover > Collection", cityName,
        continentName);
  }

  public void trackDiscoverBestOfScreen() {
    trackCitiesScreenView("Discover > Best Of", cityName, continentName);
  }

  public void trackDiscoverSearchScreen() {
    trackCitiesScreenView("Discover > Search", cityName, continentName);
  }

  /**
   * The POI visit counter is bumped after the view whether or not the hit was sent.
   */
  public void trackPoiDetailScreen() {
    trackCitiesScreenView("POI Detail", cityName, continentName);

    rateappRules.incrementCount("pref:rateme:poi_visits");
  }

  public void trackPoiMapScreen() {
    trackCitiesScreenView("POI Detail > Map", cityName, continentName);
  }

  public void trackNtkOverviewScreen() {
    trackCitiesScreenView("NTK > Overview", cityName, continentName);
  }

  public void trackNtkTransitMapScreen() {
    trackCitiesScreenView("NTK > Overview > Transit Map", cityName, continentName);
  }

  public void trackNtkBudgetScreen() {
    trackCitiesScreenView("NTK > Budget", cityName, continentName);
  }

  public void trackNtkPhrasebookScreen() {
    trackCitiesScreenView("NTK > Phrasebook", cityName, continentName);
  }

  public void trackFavoritesScreen() {
    trackCitiesScreenView("Favorites", cityName, continentName);
  }

  // Actions & navigation

  public void trackSettingsNavigation() {
    trackEvent("Navigation", "Settings");
  }

  public void trackSettingNavigation(String settingId) {
    trackLabeledEvent("Navigation",
        "Setting", settingId);
  }

  public void trackSettingAction(String settingId) {
    trackLabeledEvent("Action", "Setting",
        settingId);
  }

  public void trackCitiesSearchNavigation() {
    trackEvent("Navigation",
        "Cities Search");
  }

  public void trackContinentNavigation(String continentName) {
    trackLabeledEvent("Navigation",
        "Cities Search Continent", continentName);
  }

  public void trackCityNavigation(String cityName) {
    trackLabeledEvent("Navigation",
        "City", cityName);
  }

  /**
   * A download also bumps its own rate-app counter, whether or not the labeled event was sent.
   */
  public void trackCityDownload(String cityName) {
    trackLabeledEvent("Action",
        "City Download", cityName);

    rateappRules.incrementCount("pref:rateme:city_download_open");
  }

  public void trackCityNotifyMe() {
    trackEvent("Action", "City Notify Me");
  }

  public void trackCityLongPress(String cityName) {
    trackLabeledEvent("Action",
        "City Long Press", cityName);
  }

  public void trackCityDelete(String cityName) {
    trackLabeledEvent("Action", "City Delete",
        cityName);
  }

  public void trackDrawerOpen() {
    trackEvent("Action", "Drawer Open");
  }

  public void trackDrawerItem(String itemId) {
    trackLabeledEvent("Navigation",
        "Drawer Item", itemId);
  }

  public void trackDiscoverCategorySelected(String category) {
    trackLabeledEvent("Navigation",
        "Discover Category", category);
  }

  public void trackDiscoverCollectionSelected(String collectionName) {
    trackLabeledEvent("Navigation",
        "Discover Collection", collectionName);
  }

  public void trackDiscoverSearchNavigation() {
    trackEvent("Navigation",
        "Discover Search");
  }

  public void trackDiscoverSearchResultSelected(String resultName) {
    trackLabeledEvent("Navigation",
        "Discover Search Result Selected", resultName);
  }

  public void trackDiscoverCategoryFilterNavigation() {
    trackEvent("Navigation",
        "Discover Category Filter");
  }

  public void trackDiscoverApplyFilter() {
    trackEvent("Action",
        "Discover Category Apply Filter");
  }

  public void trackDiscoverResetFilter() {
    trackEvent("Action",
        "Discover Category Reset Filter");
  }

  public void trackDiscoverCancelFilter() {
    trackEvent("Action",
        "Discover Category Cancel Filter");
  }

  public void trackDiscoverMapReveal() {
    trackEvent("Action",
        "Discover Map Reveal");
  }

  public void trackDiscoverMapHide() {
    trackEvent("Action", "Discover Map Hide");
  }

  public void trackPoiSelected(String poiName) {
    trackLabeledEvent("Navigation", "POI Selected",
        poiName);
  }

  public void trackPoiCellLongPress(String poiName) {
    trackLabeledEvent("Navigation",
        "POI Cell Long Press", poiName);
  }

  public void trackPoiMapAnnotation(String cityName) {
    trackLabeledEvent("Action",
        "POI Map Annotation", cityName);
  }

  public void trackPoiMapCalloutSwipe() {
    trackEvent("Action",
        "POI Map Callout Swipe");
  }

  public void trackPoiMapCalloutSelected(String poiName) {
    trackLabeledEvent("Navigation",
        "POI Map Callout Selected", poiName);
  }

  /**
   * Only saves are counted; trackPoiRemoveFromFavorites has no counter.
   */
  public void trackPoiSaveToFavorites(String poiName) {
    trackLabeledEvent("Action",
        "POI Save to Favorites", poiName);

    rateappRules.incrementCount("pref:rateme:poi_save");
  }

  public void trackPoiRemoveFromFavorites(String poiName) {
    trackLabeledEvent("Action",
        "POI Remove from Favorites", poiName);
  }

  public void trackPoiCallNumber(String poiName) {
    trackLabeledEvent("Action",
        "POI Call Number", poiName);
  }

  public void trackPoiVisitWebsite(String poiName) {
    trackLabeledEvent("Action",
        "POI Visit Website", poiName);
  }

  public void trackPoiMapNavigation(String poiName) {
    trackLabeledEvent("Navigation", "POI Map",
        poiName);
  }

  public void trackPoiGetDirections(String poiName) {
    trackLabeledEvent("Action",
        "POI Get Directions", poiName);
  }

  public void trackPoiReadMore(String poiName) {
    trackLabeledEvent("Action",
        "POI Read More", poiName);
  }

  public void trackPoiNearby(String poiName) {
    trackLabeledEvent("Navigation",
        "POI Near By", poiName);
  }

  public void trackPoiShare(String poiName) {
    trackLabeledEvent("Action", "POI Share",
        poiName);
  }

  public void trackPoiReportIssue(String poiName) {
    trackLabeledEvent("Action",
        "POI Report Issue", poiName);
  }

  public void trackUserLocation() {
    trackEvent("Action", "User Location");
  }

  public void trackFavoritesReorder(String poiName) {
    trackLabeledEvent("Action",
        "Favorites POI Reorder", poiName);
  }

  public void trackNtkTransitMapAction(String resultName) {
    trackLabeledEvent("Action",
        "NTK Transit Map", resultName);
  }

  /**
   * Each currency selection bumps the rate-app counter used for currency conversions.
   */
  public void trackNtkBudgetCurrencySelected(String currency) {
    trackLabeledEvent("Action",
        "NTK Budget Currency Selected", currency);

    rateappRules.incrementCount("pref:rateme:currency_conv");
  }

  public void trackLogIn() {
    trackEvent("Navigation", "Log In");
  }

  public void trackOnboardingPage(String labelText) {
    trackLabeledEvent("Action",
        "Onboarding Page", labelText);
  }

  public void trackOnboardingSkip() {
    trackEvent("Navigation", "Onboarding Skip");
  }

  /**
   * A null URL or size is concatenated as "null", so the label is never null and the event is
   * always sent. For example, an image "a.jpg" and a size "200x200" give " Image a.jpg crop size
   * 200x200", with a leading space.
   */
  public void trackCroppedImageNotFound(String imageUrl, String requestedCropSize) {
    String details = " Image " + imageUrl + " crop size " + requestedCropSize;
    Timber.d("%s %s", "Cropped Image Not Found", details);
    trackLabeledEvent("ContentError",
        "Cropped Image Not Found", details);
  }

  public void trackPhrasebookPurchased(String name) {
    trackLabeledEvent("Action",
        "Phrasebook purchased", name);
  }

  public void trackAllPhrasebooksPurchased() {
    trackEvent("Action",
        "All phrasebooks purchased");
  }

  public void trackPhrasebookPurchaseCancel() {
    trackEvent("Action",
        "Phrasebook purchase cancel");
  }

  public void trackPhrasebookSearch() {
    trackEvent("Action", "Phrasebook search");
  }

  public void trackPhrasebookPlay() {
    trackEvent("Action", "Phrasebook play");
  }

  // Wearable

  public void trackWearableConnect() {
    trackEvent("Action", "Wearable Connect");
  }

  public void trackWearableDisconnect() {
    trackEvent("Action",
        "Wearable Disconnect");
  }

  public void trackWearableNavigation() {
    trackEvent("Action",
        "Wearable Navigation");
  }

  public void trackWearableDownloadCity(String cityName) {
    trackLabeledEvent("Action",
        "Wearable Download City", cityName);
  }

  public void trackWearableCityNotAvailable() {
    trackEvent("Action",
        "Wearable City Not Available");
  }

  public void trackWearableNearbyPoiList() {
    trackEvent("Action",
        "Wearable Nearby Poi List");
  }

  /**
   * The label joins both names with a slash, for example "Rome/Colosseum"; a null part appears as
   * "null" rather than dropping the event.
   */
  public void trackWearableNotificationOpened(String cityDisplay, String poiDisplay) {
    trackLabeledEvent("Action",
        "Wearable Notification Opened",
        cityDisplay + "/" + poiDisplay);
  }

  public void trackWearablePoiDetail(String poiName) {
    trackLabeledEvent("Action",
        "Wearable Poi Detail", poiName);
  }

  public void trackWearableBookmarkedPoiDetail(String poiName) {
    trackLabeledEvent("Action",
        "Wearable Bookmarked Poi Detail", poiName);
  }

  // Newer screens

  /**
   * A screen view of the activity (its screen name; the class name is logged), remembered for
   * trackScreenResumed.
   */
  public void trackScreen(Activity activity, String screenName, String screenClass) {
    // The activity argument is not read, and screenClass only appears in the log.
    Timber.d("AnalyticsHelper trackScreen %s (%s)", screenName, screenClass);
    // The name is remembered before sending, so a null or empty name is stored too, and a later
    // trackScreenResumed will drop it again.
    lastScreenName = screenName;
    trackScreenView(screenName);
  }

  /**
   * The screen last tracked by trackScreen again (the user came back to it).
   */
  public void trackScreenResumed() {
    // lastScreenName is per instance; before any trackScreen call on this instance it is null, so
    // nothing is sent.
    trackScreenView(lastScreenName);
  }

  /**
   * A screen view of the countries of the continent last set.
   */
  public void trackScreenView() {
    // The view sends "" as the city and the static continent, which is "" until setContinentName
    // is called.
    trackCitiesScreenView("Countries By Region Screen", "", continentName);
  }

  /**
   * A tap on the tickets of the 360 experience with the title.
   */
  public void trackTicketClick(String experienceTitle) {
    // The label is the argument, not the stored experienceTitle field.
    trackLabeledEvent("Action", "360 Experience Tickets", experienceTitle);
  }

  public void setExperienceTitle(String experienceTitle) {
    // An instance method, yet it writes the static field, so the value is shared across all
    // instances.
    AnalyticsHelper.experienceTitle = experienceTitle != null ? experienceTitle : "";
  }

  /**
   * This follows the same rule as setCityName.
   */
  public static void setCountryName(String countryName) {
    AnalyticsHelper.countryName = countryName != null ? countryName : "";
  }

  // city and continent used by the city-based screen views; null is stored as ""
  public static void setCityName(String cityName) {
    // Null is stored as "" so that the city-based screen views stay sendable.
    if (cityName != null) {
      AnalyticsHelper.cityName = cityName;
    } else {
      AnalyticsHelper.cityName = "";
    }
  }

  public static void setContinentName(String continentName) {
    if (continentName != null) {
      AnalyticsHelper.continentName = continentName;
    } else {
      AnalyticsHelper.continentName = "";
    }
  }
}
