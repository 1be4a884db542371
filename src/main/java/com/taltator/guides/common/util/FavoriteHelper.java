package com.taltator.guides.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.android.lpshared.util.Util;
import com.taltator.guides.R;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.LunaTokenRefreshedEvent;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.interactor.ChangeFavoriteStateJob;
import com.taltator.guides.interactor.MergeFavoritesInCloudJob;
import com.taltator.guides.interactor.RefreshLunaTokenJob;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.common.event.LunaUserAuthorizedEvent;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Changes favorite state and prompts for login when the cache asks for it. After a login started
 * from here, or the Parse login of a token refresh, it merges favorites into the cloud. register()
 * must come before setFavoriteState, since the login dialog uses the activity set there.
 */
public class FavoriteHelper {

  public static final String TAG = FavoriteHelper.class.getSimpleName();

  @Inject Context context;
  @Inject Bus bus;
  @Inject JobManager jobManager;
  @Inject FavoritesCache favoritesCache;
  @Inject ParseHelper parseHelper;
  @Inject LunaAPIManager lunaApiManager;
  @Inject Navigator navigator;

  /**
   * This is static, so once a token refresh event arrives, no instance requests another refresh
   * for the rest of the process.
   */
  static boolean tokenRefreshed = false;

  private FragmentActivity activity;
  private City city;

  @Inject
  public FavoriteHelper() {}

  public void unregister() {
    bus.unregister(this);
  }

  /**
   * Registers for bus events and may queue a token refresh. Pair it with unregister() to stop
   * receiving events.
   */
  public void register(FragmentActivity activity, City city) {
    this.activity = activity;
    this.city = city;

    bus.register(this);
    requestLunaTokenRefresh();
  }

  public void unfavorite(Poi poi) {
    setFavoriteState(poi, false);
  }

  public interface SnackbarCallback {
    void onActionClicked();
  }

  /**
   * The state change job is queued first, so it goes through whether or not the user accepts the
   * login prompt.
   */
  public void setFavoriteState(Poi poi, boolean isFavorite) {
    jobManager.addJobInBackground(new ChangeFavoriteStateJob(poi, isFavorite));
    if (favoritesCache.isSyncAvailable() && !parseHelper.isLoggedIn()) {
      showLoginDialog();
    }
  }

  /**
   * Refreshes only when online, not logged in, a Luna token exists, and no refresh event has been
   * seen yet.
   */
  private void requestLunaTokenRefresh() {
    if (Util.isNetworkAvailable(context)
        && !parseHelper.isLoggedIn()
        && getLunaToken() != null
        && !tokenRefreshed) {
      jobManager.addJobInBackground(new RefreshLunaTokenJob());
    }
  }

  private void showLoginDialog() {
    final Dialog dialog = DialogHelper.createLoginDialog(activity);

    dialog.findViewById(R.id.login_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    dialog.findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        // TAG is passed as the login source so onEventMainThread can tell logins started here from
        // others.
        navigator.openLogin(TAG);
      }
    });
    dialog.show();
  }

  public void onEventMainThread(LunaUserAuthorizedEvent event) {
    // Authorizations from other sources are ignored, so only logins opened from this helper merge
    // favorites.
    if (TextUtil.equals(event.getSource(), TAG)) {
      mergeFavoritesOnLogin();
    }
  }

  public void onEventMainThread(LunaTokenRefreshedEvent event) {
    tokenRefreshed = true;
    // A login made elsewhere (Settings) reaches Parse here, so it merges as a login from here does.
    mergeFavoritesOnLogin();
  }

  // step 1 - when user logins, query to see if there are already favorites in the cloud
  private void mergeFavoritesOnLogin() {

    parseHelper.loginWithToken(getLunaToken(), new ParseHelper.ParseUserLoggedInCallback() {
      @Override
      public void onNoFavoritesFound() {
        // if no favorites in the cloud, only log
        Timber.d("onUserLoggedInWithoutFavorites ");
      }

      @Override
      // step 2 - if query complete and some favorites found, queue up a merge favs job
      public void onQueryComplete() {
        Timber.d("onUserLogged in calling MergeFavoritesInCloudJob");
        // This uses the city given to register(), which must be non-null by now.
        jobManager.addJobInBackground(new MergeFavoritesInCloudJob(city.getId()));
      }
    });
  }

  private String getLunaToken() {
    return lunaApiManager.getAccessToken(context);
  }

  /**
   * Text and colour follow poi.isFavorite() at the time of the call. The undo action only invokes
   * the callback.
   */
  public void showFavoriteSnackbar(Poi poi, View view, final SnackbarCallback callback) {
    int snackbarText;
    int snackbarColor;

    if (poi.isFavorite()) {
      snackbarText = R.string.favorite_saved;
      snackbarColor = R.color.favorite_saved_snackbar;
    } else {
      snackbarText = R.string.favorite_removed;
      snackbarColor = R.color.favorite_removed_snackbar;
    }

    Snackbar snackbar = Snackbar.make(view, snackbarText, Snackbar.LENGTH_SHORT)
        .setActionTextColor(Color.WHITE)
        .setAction(R.string.undo, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            callback.onActionClicked();
          }
        });

    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(context.getResources().getColor(snackbarColor));

    snackbar.show();
  }
}
