/*
 * Stores a user's favorites per city in Parse, as one "Favorites" object per city and user that
 * only that user may access. Login exchanges a token for a Parse session through a cloud function,
 * makes that session current, and then reports through the callback whether any favorites exist.
 * Saving runs in the background and is queued with saveEventually. Loading blocks, and pins server
 * results into the local datastore so later offline reads can use them. Both paths retry once from
 * the local datastore when the network query fails.
 */
package com.taltator.guides.common.util;

import android.content.Context;

import com.taltator.android.lpshared.util.ListUtil;
import com.taltator.android.lpshared.util.Util;
import com.parse.FindCallback;
import com.parse.FunctionCallback;
import com.parse.LogInCallback;
import com.parse.ParseACL;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class ParseHelper {

  @Inject public ParseHelper() {
  }

  public interface ParseUserLoggedInCallback {
    void onNoFavoritesFound();

    void onQueryComplete();
  }

  /**
   * Gets a Parse session using the provided token.
   *
   * @param token The Luna token for the currently applied user.
   */
  public void loginWithToken(final String token, final ParseUserLoggedInCallback callback) {

    Map<String, String> params = new HashMap<>();
    params.put("token", token);
    // The cloud function's result is used as a Parse session token string.
    ParseCloud.callFunctionInBackground("sessionForLunaToken", params, new FunctionCallback() {
      @Override public void done(Object o, ParseException e) {
        handleSessionResponse((String) o, e);
      }

      @Override public void done(Object o, Throwable throwable) {
        handleSessionResponse((String) o, (ParseException) throwable);
      }

      public void handleSessionResponse(String sessionToken, ParseException e) {
        if (e == null) {
          // Becoming the user makes it the current user, which every later query filters on. If
          // either step fails, the error is only logged and the callback is never invoked.
          ParseUser.becomeInBackground(sessionToken, new LogInCallback() {
            public void done(ParseUser user, ParseException e) {
              if (e == null) {
                Timber.d("Parse user logged in successfully");
                checkFavorites(callback);
              } else {
                Timber.d("Parse error " + e.getCode() + " : " + e.getMessage());
              }
            }
          });
        } else {
          Timber.d("Parse error " + e.getCode() + " : " + e.getMessage());
        }
      }
    });
  }

  private void checkFavorites(final ParseUserLoggedInCallback callback) {
    findFavorites(new FindCallback<ParseObject>() {
      @Override public void done(List<ParseObject> list, ParseException e) {
        if (callback != null) {
          // onQueryComplete fires first, whether or not the query succeeded.
          callback.onQueryComplete();
          // onNoFavoritesFound fires when there are no Favorites objects or when every object's
          // list is empty.
          if (!ListUtil.isEmpty(list)) {
            boolean hasFavorites = false;
            for (ParseObject p : list) {
              if (!ListUtil.isEmpty(p.getList(""))) {
                hasFavorites = true;
                break;
              }
            }

            if (!hasFavorites){
              callback.onNoFavoritesFound();
            }
          } else {
            callback.onNoFavoritesFound();
          }
        }
      }
    });
  }

  public void logOut() {
    ParseUser.logOut();
  }

  public boolean isLoggedIn() {
    return ParseUser.getCurrentUser() != null;
  }

  public void saveFavorites(Context context, String cityId, List<String> favorites) {
    // When the device is offline, the save goes straight to the local datastore.
    saveFavoritesToParse(cityId, favorites, !Util.isNetworkAvailable(context));
  }

  private void saveFavoritesToParse(final String cityId, final List<String> favorites,
      final boolean fromCache) {
    findCityFavorites(cityId, fromCache, new FindCallback<ParseObject>() {
      @Override public void done(List<ParseObject> list, ParseException e) {
        if (e == null) {
          ParseObject favorite = getOrCreateFavorite(list, cityId);
          // The stored list is replaced rather than merged: the old entries are removed before the
          // new ones are added.
          favorite.remove("");
          favorite.addAll("", favorites);
          // saveEventually queues the save until the server can be reached.
          favorite.saveEventually();
        } else if (!fromCache) {
          // A failed network query is retried once from the cache. Because fromCache is then true,
          // a cache failure ends the recursion and the save is dropped.
          saveFavoritesToParse(cityId, favorites, true);
        }
      }
    });
  }

  public List<String> loadFavorites(Context context, String cityId, boolean fromRefresh) {
    // Reads come from the cache unless this is a refresh and the network is available. For
    // example, fromRefresh=true while offline still reads the cache.
    return queryFavorites(cityId, !fromRefresh || !Util.isNetworkAvailable(context));
  }

  private List<String> queryFavorites(final String cityId, final boolean fromCache) {
    final ParseUser user = ParseUser.getCurrentUser();
    ParseQuery<ParseObject> query = ParseQuery.getQuery("Favorites");
    query.whereEqualTo("cityId", cityId);
    query.whereEqualTo("user", user);
    if (fromCache) query.fromLocalDatastore();
    List<String> favorites;
    try {
      // query.find blocks, so this runs on the caller's thread and should stay off the UI thread.
      ParseObject favorite = getOrCreateFavorite(query.find(), cityId);
      if (!fromCache) {
        // Pinning the server result lets later cache reads find it, including a newly created
        // object that has not been saved yet.
        favorite.pin();
      }
      favorites = extractFavorites(favorite);
    } catch (ParseException e) {
      if (!fromCache) {
        favorites = queryFavorites(cityId, true);
      } else {
        // When the cache read also fails, an empty list is returned.
        favorites = new ArrayList<>();
      }
    }

    return favorites;
  }

  /**
   * Matches the current user's Favorites objects for every city, running in the background.
   */
  public void findFavorites(FindCallback<ParseObject> callback) {
    final ParseUser user = ParseUser.getCurrentUser();
    ParseQuery<ParseObject> query = ParseQuery.getQuery("Favorites");
    query.whereEqualTo("user", user);
    query.findInBackground(callback);
  }

  /**
   * Queries for favorites of the given cityId for the currently signed in user.
   */
  private void findCityFavorites(String cityId, boolean fromCache,
      FindCallback<ParseObject> callback) {
    final ParseUser user = ParseUser.getCurrentUser();
    ParseQuery<ParseObject> query = ParseQuery.getQuery("Favorites");
    query.whereEqualTo("cityId", cityId);
    query.whereEqualTo("user", user);
    if (fromCache)
      query.fromLocalDatastore();
    query.findInBackground(callback);
  }

  /**
   * Returns the first object of the list, or a new Parse 'Favorites' object with fixed
   * ACL / User parameters if the list is empty.
   */
  private ParseObject getOrCreateFavorite(List<ParseObject> list, String cityId) {
    ParseObject parseObject;
    if (ListUtil.isEmpty(list)) {
      parseObject = new ParseObject("Favorites");
      // The ACL grants read and write access only to the current user.
      parseObject.setACL(new ParseACL(ParseUser.getCurrentUser()));
      parseObject.put("cityId", cityId);
      parseObject.put("user", ParseUser.getCurrentUser());
    } else {
      // If there are several objects for the same city, only the first one is used.
      parseObject = list.get(0);
    }

    return parseObject;
  }

  private List<String> extractFavorites(ParseObject parseObject) {
    List<String> favorites = (List<String>) parseObject.get("");
    // A missing or empty value becomes a new mutable list, so callers never receive null.
    if (ListUtil.isEmpty(favorites)) favorites = new ArrayList<>();
    return favorites;
  }
}
