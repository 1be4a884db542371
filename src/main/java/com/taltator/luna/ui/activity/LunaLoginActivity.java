/*
 * Hosts a login flow that swaps sign-in, sign-up, welcome, help and country-selection fragments in
 * one container, and routes the presenter's view calls to whichever of those fragments is
 * attached. On creation the activity copies launch extras into the presenter and restores the
 * chosen country and a sign-flow flag before attaching itself as the presenter's view. Lifecycle
 * events are forwarded to the presenter. Sign up, sign in, token refresh and country caching run
 * through the injected API manager, whose callbacks report to the presenter's sign-in or sign-up
 * helper. Facebook, Google and Twitter logins hand their tokens to listener objects the presenter
 * supplies, with SDK results arriving through onActivityResult.
 */
package com.taltator.luna.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.R;
import com.taltator.luna.common.error.LunaError;
import com.taltator.luna.common.error.LunaUserLoginError;
import com.taltator.luna.common.pojo.LunaSuccessData;
import com.taltator.luna.common.pojo.LunaWelcomeData;
import com.taltator.android.lpshared.util.Util;
import com.taltator.luna.data.api.RefreshTokenCallback;
import com.taltator.luna.data.api.UserAuthCallback;
import com.taltator.luna.data.model.LunaCountry;
import com.taltator.luna.data.model.LunaTokenResponse;
import com.taltator.luna.data.model.LunaUser;
import com.taltator.luna.interactor.GetCountriesFromCacheInteractor;
import com.taltator.luna.interactor.SetCountriesInCacheInteractor;
import com.taltator.luna.ui.fragment.LunaNeedHelpFragment;
import com.taltator.luna.ui.fragment.LunaSelectCountryFragment;
import com.taltator.luna.ui.fragment.LunaSignInFragment;
import com.taltator.luna.ui.fragment.LunaSignUpFragment;
import com.taltator.luna.ui.fragment.LunaWelcomeFragment;
import com.taltator.luna.ui.presenter.LunaLoginPresenter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.OAuthSigning;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LunaLoginActivity extends LunaBaseActivity implements
  GoogleApiClient.ConnectionCallbacks,
  GoogleApiClient.OnConnectionFailedListener,
  LunaLoginPresenter.PresenterUI {

  private static final String TAG = "LunaLoginActivity";
  private static final String EXTRA_LUNA_RETURN_TAG = "extra:luna_return_tag";
  private static final String EXTRA_LUNA_WELCOME_DATA = "extra:welcome_data";
  private static final String EXTRA_LUNA_SUCCESS_DATA = "extra:success_data";
  private static final String EXTRA_LUNA_HAS_TRANSLUCENT_STATUSBAR = "extra:has_traslucent_statusbar";
  /**
   * Saved-state key for the country held by the presenter's select-country helper.
   */
  private static final String EXTRA_LUNA_COUNTRY = "extra:luna_country";
  /**
   * Saved-state key that holds the presenter's isInSignFlow flag, written in onSaveInstanceState
   * and read back in restoreState.
   */
  private static final String EXTRA_LUNA_HAS_CHANGED_AUTHENTICATE_METHOD = "extra:luna_has_changed_connect_method";

  @Inject LunaLoginPresenter presenter;
  @Inject LunaAPIManager apiManager;
  @Inject ExecutorService executor;

  private CallbackManager callbackManager;
  private GoogleApiClient googleApiClient;
  private TwitterAuthClient twitterAuthClient;

  /**
   * Taken from the launch extra and read only in initDagger, which decides whether the modal
   * container gets extra top padding.
   */
  private boolean translucentStatusBar = false;
  /**
   * Stored when a Facebook login starts and read when the Facebook SDK reports a successful login.
   */
  public LunaLoginPresenter.FacebookCallbackListener facebookCallbackListener;
  /**
   * Stored by startGoogleLogin and read in handleGoogleSignInResult once a Google result arrives.
   */
  public LunaLoginPresenter.GoogleCallbackListener googleCallbackListener;

  /**
   * loadIntentExtras calls getters on both data objects without checks, so welcomeData and
   * successData must not be null.
   */
  public static Intent createIntent(Context context, String returnTag, LunaWelcomeData welcomeData, LunaSuccessData successData, boolean hasTranslucentStatusbar) {
    Intent intent = new Intent(context, LunaLoginActivity.class);
    intent.putExtra(EXTRA_LUNA_RETURN_TAG, returnTag);
    intent.putExtra(EXTRA_LUNA_WELCOME_DATA, welcomeData);
    intent.putExtra(EXTRA_LUNA_SUCCESS_DATA, successData);
    intent.putExtra(EXTRA_LUNA_HAS_TRANSLUCENT_STATUSBAR, hasTranslucentStatusbar);
    return intent;
  }

  /**
   * Injection must come first because every later step uses the presenter. Extras and saved state
   * are pushed into the presenter before attachView, and init gets true only on a fresh launch,
   * when there is no saved bundle.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent().inject(this);
    setContentView(R.layout.activity_luna_login);
    loadIntentExtras();
    restoreState(savedInstanceState);
    presenter.attachView(this);
    presenter.init(savedInstanceState == null);
  }

  /**
   * Resume is forwarded as presenter.onStart and pause as presenter.onPause.
   */
  @Override public void onResume() {
    super.onResume();
    presenter.onStart();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.onPause();
  }

  /**
   * The visible lifecycle is paired with the presenter: onStart calls showSignInScreen and onStop
   * calls showSignUpScreen.
   */
  @Override protected void onStart() {
    super.onStart();
    presenter.showSignInScreen();
  }

  @Override protected void onStop() {
    super.onStop();
    presenter.showSignUpScreen();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  /**
   * Only two values survive recreation: the selected country and the sign-flow flag. Everything
   * else comes back from the launch intent.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(EXTRA_LUNA_COUNTRY, presenter.getSelectCountryHelper().getSelectedCountry());
    outState.putBoolean(EXTRA_LUNA_HAS_CHANGED_AUTHENTICATE_METHOD, presenter.isInSignFlow());
  }

  /**
   * The intent must carry extras. If getExtras returns null, the first line fails. The return tag
   * becomes the presenter's authorized user name, and a missing translucency flag reads as false.
   */
  private void loadIntentExtras() {
    final Bundle extras = getIntent().getExtras();
    presenter.setAuthorizedUserName(extras.getString(EXTRA_LUNA_RETURN_TAG));
    final LunaWelcomeData welcomeData = extras.getParcelable(EXTRA_LUNA_WELCOME_DATA);
    presenter.setPendingEmail(welcomeData.getEmail());
    presenter.setPendingPassword(welcomeData.getPassword());
    final LunaSuccessData successData = extras.getParcelable(EXTRA_LUNA_SUCCESS_DATA);
    presenter.setPendingUsername(successData.getUsername());
    presenter.setPendingCountry(successData.getCountry());
    translucentStatusBar = extras.getBoolean(EXTRA_LUNA_HAS_TRANSLUCENT_STATUSBAR);
  }

  /**
   * On a fresh launch the bundle is null, so the values loaded from the intent stand unchanged.
   */
  private void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      presenter.getSelectCountryHelper().setSelectedCountry((LunaCountry) savedInstanceState.getParcelable(EXTRA_LUNA_COUNTRY));
      presenter.setInSignFlow(savedInstanceState.getBoolean(EXTRA_LUNA_HAS_CHANGED_AUTHENTICATE_METHOD));
    }
  }

  /**
   * Despite its name, this only adjusts layout. When the translucent flag is set, the status-bar
   * height is added on top of the existing top padding; for example, 16px plus a 24px bar gives
   * 40px. Calling it twice would add the height twice.
   */
  @Override public void initDagger() {
    if (translucentStatusBar) {
      final View container = findViewById(R.id.v_login_modal);
      container.setPadding(container.getPaddingLeft(), container.getPaddingTop() + getStatusBarHeight(),
        container.getPaddingRight(), container.getPaddingBottom());
    }
  }

  /**
   * Clears the session cookie held by the API manager's cookie manager and does nothing to the
   * keyboard.
   */
  @Override public void dismissKeyboard() {
    apiManager.getCookieManager().clearSessionCookie();
  }

  /**
   * Adds the welcome fragment over the current one with no animation and no back-stack entry,
   * tagged with its simple class name.
   */
  @Override public void finishSignIn() {
    final FragmentManager supportFragmentManager = getSupportFragmentManager();
    final LunaWelcomeFragment fragment = LunaWelcomeFragment.newInstance();
    final FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
    fragmentTransaction.add(R.id.fragment_swap, fragment, fragment.getClass().getSimpleName());
    fragmentTransaction.commit();
  }

  /**
   * Swaps in a new sign-in fragment. The flag decides whether back returns to the previous screen.
   */
  @Override public void setLoading(boolean add) {
    replaceFragment(LunaSignInFragment.newInstance(), add);
  }

  /**
   * Swaps in a new sign-up fragment, with the flag controlling the back-stack entry as in
   * setLoading.
   */
  @Override public void setNavigationEnabled(boolean add) {
    replaceFragment(LunaSignUpFragment.newInstance(), add);
  }

  /**
   * Pushes the help screen so that back returns to the screen it replaced.
   */
  @Override public void hideSuccessScreen() {
    showFragment(LunaNeedHelpFragment.newInstance());
  }

  /**
   * Pushes the country-selection screen, also recorded on the back stack.
   */
  @Override public void showMigrationNotice() {
    showFragment(LunaSelectCountryFragment.newInstance());
  }

  @Override public void notifyAuthorized() {
    presenter.closeSuccessScreen();
  }

  private void showFragment(Fragment fragment) {
    replaceFragment(fragment, true);
  }

  /**
   * The simple class name used as the tag is what the find*Fragment lookups and hasScreen match
   * against. The four animations cover forward enter and exit, then the reverse pair played when
   * the entry is popped. Without addToBackStack the replaced screen cannot be returned to with
   * back.
   */
  private void replaceFragment(Fragment fragment, boolean add) {
    final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.setCustomAnimations(R.anim.luna_slide_in_right, R.anim.luna_slide_out_left, R.anim.luna_slide_in_left, R.anim.luna_slide_out_right);
    fragmentTransaction.replace(R.id.fragment_swap, fragment, fragment.getClass().getSimpleName());
    if (add) {
      fragmentTransaction.addToBackStack(null);
    }
    fragmentTransaction.commit();
  }

  /**
   * True only when a fragment with that tag exists and is currently added. A fragment that is
   * found but already detached counts as absent.
   */
  @Override public boolean hasScreen(String tag) {
    final Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
    return fragment != null && fragment.isAdded();
  }

  /**
   * Removes the tagged fragment rather than opening it, and does nothing if it is absent or not
   * added. The removal is not put on the back stack.
   */
  @Override public void openScreen(String tag) {
    final Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
    if (fragment != null && fragment.isAdded()) {
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.setCustomAnimations(R.anim.luna_slide_in_left, R.anim.luna_slide_out_right);
      transaction.remove(fragment);
      transaction.commit();
    }
  }

  /**
   * Asks the country screen to reload its list. Like the other fragment-forwarding methods here,
   * it is a no-op when that screen isn't present.
   */
  @Override public void popBackStack() {
    LunaSelectCountryFragment fragment = findSelectCountryFragment();
    if (fragment != null) {
      fragment.refreshCountries();
    }
  }

  /**
   * Hides the country screen's loading indicator.
   */
  @Override public void showProgress() {
    LunaSelectCountryFragment fragment = findSelectCountryFragment();
    if (fragment != null) {
      fragment.hideLoading();
    }
  }

  /**
   * The cast holds because replaceFragment tags each fragment with its own class's simple name.
   */
  private LunaSelectCountryFragment findSelectCountryFragment() {
    return (LunaSelectCountryFragment) getSupportFragmentManager().findFragmentByTag(LunaSelectCountryFragment.class.getSimpleName());
  }

  /**
   * Turns on the sign-up screen's loading state.
   */
  @Override public void hideProgress() {
    LunaSignUpFragment fragment = findSignUpFragment();
    if (fragment != null) {
      fragment.showLoading();
    }
  }

  /**
   * Turns off the sign-up screen's loading state.
   */
  @Override public void showSuccessMessage() {
    LunaSignUpFragment fragment = findSignUpFragment();
    if (fragment != null) {
      fragment.hideLoading();
    }
  }

  /**
   * Builds the user from the sign-up form. It returns null when no sign-up fragment is attached,
   * so callers must handle null.
   */
  @Override public LunaUser getCurrentUser() {
    final LunaSignUpFragment fragment = findSignUpFragment();
    LunaUser lunaUser = null;
    if (fragment != null) {
      lunaUser = fragment.createUser();
    }
    return lunaUser;
  }

  @Override public void showLoginError(LunaUserLoginError error) {
    LunaSignUpFragment fragment = findSignUpFragment();
    if (fragment != null) {
      fragment.showLoginErrors(error);
    }
  }

  /**
   * Shows the text as a generic error on the sign-up screen rather than setting a title.
   */
  @Override public void setTitle(String title) {
    LunaSignUpFragment fragment = findSignUpFragment();
    if (fragment != null) {
      fragment.showGenericError(title);
    }
  }

  /**
   * Clears the sign-up form's errors.
   */
  @Override public void showCountryPicker() {
    LunaSignUpFragment fragment = findSignUpFragment();
    if (fragment != null) {
      fragment.clearErrors();
    }
  }

  private LunaSignUpFragment findSignUpFragment() {
    return (LunaSignUpFragment) getSupportFragmentManager().findFragmentByTag(LunaSignUpFragment.class.getSimpleName());
  }

  /**
   * Turns on the sign-in screen's loading state.
   */
  @Override public void hideCountryPicker() {
    LunaSignInFragment fragment = findSignInFragment();
    if (fragment != null) {
      fragment.showLoading();
    }
  }

  /**
   * Turns off the sign-in screen's loading state.
   */
  @Override public void reloadCountries() {
    LunaSignInFragment fragment = findSignInFragment();
    if (fragment != null) {
      fragment.hideLoading();
    }
  }

  /**
   * Builds the user from the sign-in form, returning null when that fragment isn't attached.
   */
  @Override public LunaUser buildUser() {
    final LunaSignInFragment fragment = findSignInFragment();
    LunaUser lunaUser = null;
    if (fragment != null) {
      lunaUser = fragment.createUser();
    }
    return lunaUser;
  }

  /**
   * After showing the errors, onErrorShown lets the sign-in screen react to the shown error.
   */
  @Override public void showLoginFailure(LunaUserLoginError error) {
    LunaSignInFragment fragment = findSignInFragment();
    if (fragment != null) {
      fragment.showLoginErrors(error);
      fragment.onErrorShown();
    }
  }

  /**
   * Shows a generic error on the sign-in screen, followed by the same onErrorShown call.
   */
  @Override public void showError(String error) {
    LunaSignInFragment fragment = findSignInFragment();
    if (fragment != null) {
      fragment.showGenericError(error);
      fragment.onErrorShown();
    }
  }

  /**
   * Clears the sign-in form's errors.
   */
  @Override public void enableSubmit() {
    LunaSignInFragment fragment = findSignInFragment();
    if (fragment != null) {
      fragment.clearErrors();
    }
  }

  /**
   * Hides the soft keyboard, using the fragment container as the view that supplies the window
   * token.
   */
  @Override public void clearPendingState() {
    Util.hideKeyboard(this, findViewById(R.id.fragment_swap));
  }

  private LunaSignInFragment findSignInFragment() {
    return (LunaSignInFragment) getSupportFragmentManager().findFragmentByTag(LunaSignInFragment.class.getSimpleName());
  }

  /**
   * Goes through onBackPressed so the presenter gets the first chance to handle the step back.
   */
  @Override public void refreshForm() {
    onBackPressed();
  }

  /**
   * The presenter returns true when it consumed back. Otherwise the default pops the back stack or
   * finishes the activity. The fade-out transition is applied in both cases.
   */
  @Override public void onBackPressed() {
    if (!presenter.onBackPressed()) {
      super.onBackPressed();
    }
    overridePendingTransition(0, android.R.anim.fade_out);
  }

  /**
   * Finishing the activity is the whole action here.
   */
  @Override public void showSuccessScreen() {
    finish();
  }

  /**
   * Opens the URL with whatever app handles ACTION_VIEW. If none is installed, startActivity
   * throws ActivityNotFoundException.
   */
  @Override public void showMessage(String url) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  /**
   * Writes the countries to cache on the API manager's executor under the given tag, passing the
   * application context, which outlives this activity.
   */
  @Override public void showCountries(String tag, List<LunaCountry> countries) {
    apiManager.getExecutor().execute(new SetCountriesInCacheInteractor(getApplication(), tag, countries));
  }

  /**
   * Starts a cache read keyed by the presenter's static tag plus the given tag. Delivery of the
   * result is left to the interactor.
   */
  @Override public void showWarning(String tag) {
    apiManager.getExecutor().execute(new GetCountriesFromCacheInteractor(getApplication(), LunaLoginPresenter.tag, tag));
  }

  /**
   * Signs up with the "openid" scope. Success tells the presenter the user is authorized, and
   * failure goes to the sign-up helper with the caller's throttling flag unchanged.
   */
  @Override public void showUser(LunaUser user, final boolean throttling) {
    apiManager.signUp(getApplication(), user, "openid", new UserAuthCallback() {
      @Override public void onSuccess() {
        presenter.notifyUserAuthorized();
      }

      @Override public void onFailure(LunaError error) {
        presenter.getSignUpHelper().onAuthError(error, throttling);
      }
    });
  }

  /**
   * After a refresh, the sign-up helper gets onTokenRefreshed. A refresh failure always passes
   * throttling as true.
   */
  @Override public void refreshSignUpToken() {
    apiManager.refreshToken(this, new RefreshTokenCallback() {
      @Override public void onSuccess(LunaTokenResponse response) {
        presenter.getSignUpHelper().onTokenRefreshed();
      }

      @Override public void onFailure(LunaError error) {
        presenter.getSignUpHelper().onAuthError(error, true);
      }
    });
  }

  /**
   * Mirrors showUser for sign-in, reporting failures to the sign-in helper instead.
   */
  @Override public void showSignedInUser(LunaUser user, final boolean throttling) {
    apiManager.signIn(getApplication(), user, "openid", new UserAuthCallback() {
      @Override public void onSuccess() {
        presenter.notifyUserAuthorized();
      }

      @Override public void onFailure(LunaError error) {
        presenter.getSignInHelper().onAuthError(error, throttling);
      }
    });
  }

  /**
   * Same refresh handling as refreshSignUpToken, but routed to the sign-in helper.
   */
  @Override public void refreshSignInToken() {
    apiManager.refreshToken(this, new RefreshTokenCallback() {
      @Override public void onSuccess(LunaTokenResponse response) {
        presenter.getSignInHelper().onTokenRefreshed();
      }

      @Override public void onFailure(LunaError error) {
        presenter.getSignInHelper().onAuthError(error, true);
      }
    });
  }

  /**
   * Maps each validation enum value to its localized message. Any value not listed yields an empty
   * string rather than null.
   */
  @Override public String getValidationMessage(LunaLoginPresenter.ValidationError error) {
    String userValidationMessage;
    switch (error) {
      case USER_EMPTY:
        userValidationMessage = getString(R.string.luna_validation_error_user_empty);
        break;
      case PASSWORD_EMPTY:
        userValidationMessage = getString(R.string.luna_validation_error_password_empty);
        break;
      case EMAIL_EMPTY:
        userValidationMessage = getString(R.string.luna_validation_error_email_empty);
        break;
      case EMAIL_INVALID:
        userValidationMessage = getString(R.string.luna_validation_error_email_invalid);
        break;
      case PASSWORD_TOO_SHORT:
        userValidationMessage = getString(R.string.luna_validation_error_password_short);
        break;
      case CONFIRM_PASSWORD_EMPTY:
        userValidationMessage = getString(R.string.luna_validation_error_confirm_password_empty);
        break;
      case PASSWORD_NOT_MATCHING:
        userValidationMessage = getString(R.string.luna_validation_error_password_not_matching);
        break;
      case COUNTRY_EMPTY:
        userValidationMessage = getString(R.string.luna_validation_error_country_empty);
        break;
      default:
        userValidationMessage = "";
        break;
    }
    return userValidationMessage;
  }

  @Override public String getTitleText() {
    return getString(R.string.luna_error_no_authorized);
  }

  /**
   * Shows a titleless reset-password dialog. Accept dismisses it before asking the presenter to
   * open the migration notice, so the dialog is gone before the next screen appears.
   */
  @Override public void clearFields() {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.luna_dialog_layout);
    ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.luna_dialog_title_error_sign_in);
    ((TextView) dialog.findViewById(R.id.tv_text)).setText(R.string.luna_dialog_text_reset_password);
    ((TextView) dialog.findViewById(R.id.bt_accept)).setText(R.string.luna_dialog_reset_password);
    dialog.findViewById(R.id.bt_accept).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        presenter.openMigrationNotice();
      }
    });
    dialog.show();
  }

  /**
   * Must run before any non-zero activity result arrives, because onActivityResult uses
   * callbackManager without a null check. Cancel and error are ignored, so the Facebook listener
   * hears only about success.
   */
  @Override public void registerCallbacks() {
    FacebookSdk.sdkInitialize(getApplicationContext());
    callbackManager = CallbackManager.Factory.create();
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override public void onSuccess(LoginResult lr) {
        if (facebookCallbackListener != null) {
          facebookCallbackListener.onFacebookToken(lr.getAccessToken());
        }
      }

      @Override public void onCancel() {
      }

      @Override public void onError(FacebookException error) {
      }
    });
  }

  /**
   * Logging out first clears the SDK's current token, so every call starts a new login asking for
   * the email read permission.
   */
  @Override public void startFacebookLogin(LunaLoginPresenter.FacebookCallbackListener callbackListener) {
    this.facebookCallbackListener = callbackListener;
    LoginManager.getInstance().logOut();
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 0 is the Google sign-in intent
    if (requestCode == 0) {
      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
      handleGoogleSignInResult(result);
    } else {
      // Every non-zero result is handed to both the Facebook and the Twitter handlers, which
      // requires registerCallbacks and refreshState to have run.
      callbackManager.onActivityResult(requestCode, resultCode, data);
      twitterAuthClient.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * On success the display name is toasted, and the ID token and email go to the Google listener.
   * The ID token is present because startListening requested it. Failure is only logged, and the
   * listener is not called.
   */
  private void handleGoogleSignInResult(GoogleSignInResult result) {
    Log.d(TAG, "handleSignInResult:" + result.isSuccess());
    if (result.isSuccess()) {
      GoogleSignInAccount acct = result.getSignInAccount();
      Toast.makeText(this, acct.getDisplayName(), Toast.LENGTH_LONG).show();
      googleCallbackListener.onGoogleToken(acct.getIdToken(), acct.getEmail());
    } else {
      Log.d(TAG, "handleSignInResult failed: " + result.getStatus());
    }
  }

  /**
   * Connection callbacks and failures come to this activity. The client is connected and
   * disconnected through showSignInForm and showSignUpForm, which the presenter calls from the
   * activity's onStart and onStop. (Play services 17 auto-manages only an androidx
   * FragmentActivity, which this support-library activity is not.)
   */
  @Override public void startListening() {
    // Asks Google for an ID token for the configured server client id, plus the account email. The
    // client is built here but only connected through showSignInForm.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken(getString(R.string.google_server_client_id))
      .requestEmail()
      .build();
    googleApiClient = new GoogleApiClient.Builder(this)
      .addConnectionCallbacks(this)
      .addOnConnectionFailedListener(this)
      .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
      .build();
  }

  /**
   * The null check covers calls made before startListening has built the client.
   */
  @Override public void showSignInForm() {
    if (googleApiClient != null) {
      googleApiClient.connect();
    }
  }

  /**
   * Same guard as showSignInForm, so disconnect is skipped when the client doesn't exist yet.
   */
  @Override public void showSignUpForm() {
    if (googleApiClient != null) {
      googleApiClient.disconnect();
    }
  }

  @Override public void onConnected(Bundle bundle) {

  }

  /**
   * A suspended connection is retried by calling connect again through showSignInForm.
   */
  @Override public void onConnectionSuspended(int i) {
    showSignInForm();
  }

  @Override public void onConnectionFailed(ConnectionResult connectionResult) {
    Log.d(TAG, "onConnectionFailed:" + connectionResult);
  }

  /**
   * Needs googleApiClient from startListening. Request code 0 sends the result down the Google
   * branch of onActivityResult.
   */
  @Override
  public void startGoogleLogin(LunaLoginPresenter.GoogleCallbackListener callbackListener) {
    this.googleCallbackListener = callbackListener;
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
    startActivityForResult(signInIntent, 0);
  }

  @Override public void showNotice(String message) {

  }

  /**
   * Wraps the base context with Calligraphy so that views inflated in this activity go through its
   * font handling.
   */
  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  /**
   * Creates the Twitter client that startTwitterLogin and onActivityResult both rely on.
   */
  @Override public void refreshState() {
    twitterAuthClient = new TwitterAuthClient();
  }

  /**
   * On success, signs with the app's auth config and the session token to build OAuth echo headers
   * for the verify-credentials call, and passes them to the listener. Failure is only logged.
   */
  @Override
  public void startTwitterLogin(final LunaLoginPresenter.TwitterCallbackListener twitterCallbackListener) {
    twitterAuthClient.authorize(this, new Callback<TwitterSession>() {

      @Override public void success(com.twitter.sdk.android.core.Result<TwitterSession> result) {
        TwitterSession session = result.data;

        TwitterAuthConfig authConfig = TwitterCore.getInstance().getAuthConfig();
        TwitterAuthToken authToken = session.getAuthToken();
        OAuthSigning oauthSigning = new OAuthSigning(authConfig, authToken);
        twitterCallbackListener.onTwitterToken(oauthSigning.getOAuthEchoHeadersForVerifyCredentials());
      }

      @Override public void failure(TwitterException exception) {
        Log.d(TAG, "startTwitterLogin success");
      }
    });
  }
}
