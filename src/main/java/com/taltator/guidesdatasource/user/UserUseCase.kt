/*
 * Wraps user settings and remote content behind one injectable class. Flags, counters, city lists
 * and language lists are read and written through a local key-value source, and fixed remote files
 * are fetched through a remote source. The two sources share no state inside this class. Each
 * setting pairs a getter and a setter on the same key, and each getter supplies the default
 * returned when nothing has been stored yet. Values are cast to the expected type after reading,
 * so a key must always be written with the same type.
 */
package com.taltator.guidesdatasource.user

import com.taltator.guidesdatasource.cities.domain.response.ExchangeResponse
import com.taltator.guidesdatasource.common.constant.PersistanceConst
import com.taltator.guidesdatasource.user.domain.response.GettingAroundResponse
import com.taltator.guidesdatasource.user.domain.response.TravelQuoteResponse
import com.taltator.guidesdatasource.util.Result
import com.taltator.guidesdatasource.util.exhaustive
import java.io.InputStream
import javax.inject.Inject

class UserUseCase @Inject internal constructor(
    private val userRemoteDataSource: UserRemoteDataSource,
    private val userLocalDataSource : UserLocalDataSource
) {
    /**
     * Defaults to true, so the feature counts as on until it is switched off.
     */
    fun isBitVideoEnabled() = userLocalDataSource.getPreference("prefs:enable_bit_video", true) as Boolean

    fun setBitVideoEnabled(boolean: Boolean) {
        userLocalDataSource.putPreference("prefs:enable_bit_video", boolean)
    }

    fun isShopCtaEnabled() : Boolean = userLocalDataSource.getPreference("prefs:shop_cta_enabled", true) as Boolean

    fun setShopCtaEnabled(boolean: Boolean) {
        userLocalDataSource.putPreference("prefs:shop_cta_enabled", boolean)
    }

    /**
     * Defaults to true until the flag is set to false.
     */
    fun isShowOnboarding25() : Boolean = userLocalDataSource.getPreference("prefs:show_onboarding_2_5", true) as Boolean

    fun setShowOnboarding25(show25 : Boolean) {
        userLocalDataSource.putPreference("prefs:show_onboarding_2_5", show25)
    }

    /**
     * The cities are stored as one comma-separated string and split on read. With nothing stored,
     * the empty default string is what gets split.
     */
    fun getSavedCities(): List<String> {
        val saved = userLocalDataSource.getPreference("prefs:saved_cities", "") as String
        return PersistanceConst.stringToList(saved, ",")
    }

    fun setSavedLangIds(ids: String?) {
        userLocalDataSource.putPreference("prefs:saved_lang_ids", "$ids, ")
    }


    fun clearSavedCities() {
        userLocalDataSource.putPreference("prefs:saved_cities", "")
    }

    /**
     * Notify cities are kept as a string set, so the returned order is not guaranteed and no
     * duplicates come back.
     */
    fun getNotifyCities(): List<String> =
        userLocalDataSource.getStringSet("prefs:notify_cities", emptySet()).toList()

    // Picks the URL by index; any index outside 0..5 falls back to the vote-for-city URL
    fun fetchFlagshipFile(inputStreamRaw: InputStream, choice : Int) = when(choice){
        // Indices 0 to 5 match the URLs used by the suspend fetch methods at the end of the class,
        // and the stream is passed along with the chosen URL.
        0 -> userRemoteDataSource.loadFromStream("https://static.example/flagship/travel_quotes.json", inputStreamRaw)
        1 -> userRemoteDataSource.loadFromStream("https://static.example/flagship/vote-for-city-form-url.txt", inputStreamRaw)
        2 -> userRemoteDataSource.loadFromStream("https://openexchangerates.org/api/latest.json?app_id=YOUR_APP_ID", inputStreamRaw)
        3 -> userRemoteDataSource.loadFromStream("https://openexchangerates.org/api/currencies.json", inputStreamRaw)
        4 -> userRemoteDataSource.loadFromStream("https://static.example/flagship/supported_languages.json", inputStreamRaw)
        5 -> userRemoteDataSource.loadFromStream("https://static.example/flagship/transport_getting_around.json", inputStreamRaw)
        else -> userRemoteDataSource.loadFromStream("https://static.example/flagship/vote-for-city-form-url.txt", inputStreamRaw)
    }.exhaustive

    /**
     * The caller chooses the default, so the result before the first write depends on the
     * argument.
     */
    fun getMetricDistance(initUnit : Boolean): Boolean = userLocalDataSource.getPreference("pref:metric_distance", initUnit) as Boolean

    fun setMetricDistance(isUnit : Boolean) {
        userLocalDataSource.putPreference("pref:metric_distance", isUnit)
    }

    fun getSupportedLanguages() = userLocalDataSource.getStringSet("prefs:supported_languages", emptySet()).toList()

    fun setSupportedLanguages(supportedLanguages: List<String>) {
        userLocalDataSource.putStringSet("prefs:supported_languages",
            supportedLanguages.toSet()
        )
    }

    /**
     * The whole set is rewritten after adding. An id that is already present causes no write at
     * all.
     */
    fun addNotifyCity(newNotifyCityId: String) {
        val cities = getNotifyCities().toMutableList()
        if (!cities.contains(newNotifyCityId)) {
            cities.add(newNotifyCityId)
            userLocalDataSource.putStringSet("prefs:notify_cities", cities.toSet())
        }
    }

    /**
     * Removing an id that is absent leaves storage untouched.
     */
    fun removeNotifyCity(removeNotifyCityId: String) {
        val cities = getNotifyCities().toMutableList()
        if (cities.contains(removeNotifyCityId)) {
            cities.remove(removeNotifyCityId)
            userLocalDataSource.putStringSet("prefs:notify_cities", cities.toSet())
        }
    }
    /**
     * The key is built per city, for example "prefs:city_version_" followed by "42" for id 42. A
     * city with no stored version yields 0.
     */
    fun getCityVersion(cityId: String): Int = userLocalDataSource.getPreference("prefs:city_version_" + cityId, 0) as Int

    fun setCityVersion(cityId: String, cityVer: Int) {
        userLocalDataSource.putPreference("prefs:city_version_" + cityId, cityVer)
    }

    fun getSavedLangIds() = userLocalDataSource.getPreference("prefs:saved_lang_ids", "") as String

    fun getCitiesDbVersion(): Int {
        // The fixed default applies until a version is stored.
        return userLocalDataSource.getPreference("prefs:cities_db_version", 1574346560) as Int
    }

    fun setCitiesDbVersion(version: Int) {
        userLocalDataSource.putPreference("prefs:cities_db_version", version)
    }

    /**
     * Returns true only while the flag is unset or true, and stores false at the same time. On a
     * fresh install the first call gives true and every later call gives false.
     */
    fun consumeFirstSave(): Boolean
    {
        val firstSave = userLocalDataSource.getPreference("prefs:first_save", true) as Boolean
        if(firstSave)
            userLocalDataSource.putPreference("prefs:first_save", false)
        return firstSave
    }

    /**
     * Generic type arguments are erased at runtime, so these casts check only the Result type. A
     * payload of a different shape fails later, when its contents are used.
     */
    suspend fun fetchTransportGettingAround() = userRemoteDataSource.fetch("https://static.example/flagship/transport_getting_around.json") as Result<HashMap<String, GettingAroundResponse>?>

    suspend fun fetchSupportedLanguages()= userRemoteDataSource.fetch("https://static.example/flagship/supported_languages.json") as Result<List<String>?>

    suspend fun fetchTravelQuotes() = userRemoteDataSource.fetch("https://static.example/flagship/travel_quotes.json") as Result<List<TravelQuoteResponse?>?>

    suspend fun getExchangeBudget() =
        userRemoteDataSource.fetch("https://openexchangerates.org/api/latest.json?app_id=YOUR_APP_ID") as Result<ExchangeResponse?>

    suspend fun getCurrencyBudget() =
        userRemoteDataSource.fetch("https://openexchangerates.org/api/currencies.json") as Result<Map<String, String>?>

    suspend fun fetchVoteForCityUrl() =
        userRemoteDataSource.fetch("https://static.example/flagship/vote-for-city-form-url.txt") as Result<String?>

    /**
     * Fetches any caller-given URL and treats the payload as a string.
     */
    suspend fun getStaticUrl(url : String?) = userRemoteDataSource.fetch(url) as Result<String?>

}
