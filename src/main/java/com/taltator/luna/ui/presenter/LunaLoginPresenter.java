package com.taltator.luna.ui.presenter;

import android.util.Patterns;

import com.facebook.AccessToken;
import com.taltator.luna.common.error.LunaUserLoginError;
import com.taltator.luna.common.event.LunaCountriesEvent;
import com.taltator.luna.common.event.LunaUserAuthorizedEvent;
import com.taltator.luna.data.model.LunaCountry;
import com.taltator.luna.data.model.LunaUser;
import com.taltator.luna.ui.fragment.LunaSignInFragment;
import com.taltator.luna.ui.fragment.LunaSignUpFragment;
import com.taltator.luna.ui.fragment.LunaWelcomeFragment;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Drives the login screen: which form is shown, the sign-in, sign-up, need-help and country steps
 * (one helper each) and the social sign-ins. The view's method names do not all say what they do;
 * each call below says what it does.
 */
public class LunaLoginPresenter {

  /**
   * Tag of the country lists this screen asks for.
   */
  public static final String tag = LunaLoginPresenter.class.getSimpleName();

  static final int MIN_PASSWORD_LENGTH = 8;

  private static final String WELCOME_SCREEN = LunaWelcomeFragment.class.getSimpleName();
  private static final String SIGN_UP_SCREEN = LunaSignUpFragment.class.getSimpleName();
  private static final String SIGN_IN_SCREEN = LunaSignInFragment.class.getSimpleName();

  @Inject LunaSignInHelper signInHelper;
  @Inject LunaSignUpHelper signUpHelper;
  @Inject LunaNeedHelpHelper needHelpHelper;
  @Inject LunaSelectCountryHelper selectCountryHelper;

  private PresenterUI view;
  private String returnTag;
  private String pendingEmail;
  private String pendingPassword;
  private String pendingUsername;
  private boolean inSignFlow;

  @Inject
  public LunaLoginPresenter() {
  }

  public void attachView(PresenterUI view) {
    this.view = view;
  }

  public void detachView() {
    view = null;
  }

  PresenterUI getView() {
    return view;
  }

  /**
   * Sets up the social sign-ins and, on a fresh launch, drops any old session and shows the
   * sign-in form as the first screen.
   */
  public void init(boolean firstLaunch) {
    view.initDagger();        // room for a translucent status bar
    view.registerCallbacks(); // Facebook
    view.startListening();    // Google client
    view.refreshState();      // Twitter client
    if (firstLaunch) {
      view.dismissKeyboard(); // clears the session cookie
      view.setLoading(false); // sign-in form, no back stack entry
    }
  }

  /**
   * The activity's onResume: country lists arrive on the EventBus while the screen is resumed.
   */
  public void onStart() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * The activity's onPause.
   */
  public void onPause() {
    EventBus.getDefault().unregister(this);
    view.clearPendingState(); // hides the keyboard
  }

  /**
   * The activity's onStart: connects the Google client.
   */
  public void showSignInScreen() {
    view.showSignInForm();
  }

  /**
   * The activity's onStop: disconnects the Google client.
   */
  public void showSignUpScreen() {
    view.showSignUpForm();
  }

  public void onEventMainThread(LunaCountriesEvent event) {
    if (tag.equals(event.getTag())) {
      selectCountryHelper.onCountriesLoaded(event.getCountries());
    }
  }

  /**
   * Back: leaving the welcome screen closes the login; leaving the sign-up form ends the switch
   * from sign-in. Anything else is left to the activity.
   */
  public boolean onBackPressed() {
    if (view.hasScreen(WELCOME_SCREEN)) {
      view.notifyAuthorized(); // closes the welcome screen
      return true;
    }
    if (view.hasScreen(SIGN_UP_SCREEN)) {
      inSignFlow = false;
    }
    return false;
  }

  /**
   * From the sign-in form to the sign-up form.
   */
  public void openSignUp() {
    inSignFlow = view.hasScreen(SIGN_IN_SCREEN);
    view.setNavigationEnabled(true); // sign-up form
  }

  /**
   * From the sign-up form to the sign-in form: back to it when the user came from there.
   */
  public void openSignIn() {
    if (inSignFlow) {
      view.refreshForm(); // back
    } else {
      view.setLoading(true); // sign-in form
    }
  }

  /**
   * Opens the need-help screen (also from the reset-password dialog).
   */
  public void openMigrationNotice() {
    view.hideSuccessScreen();
  }

  public void openSelectCountry() {
    view.showMigrationNotice(); // select-country screen
  }

  /**
   * Back, as the system back key does.
   */
  public void close() {
    view.refreshForm();
  }

  public void loginWithFacebook() {
    view.startFacebookLogin(signInHelper);
  }

  public void loginWithGoogle() {
    view.startGoogleLogin(signInHelper);
  }

  public void loginWithTwitter() {
    view.startTwitterLogin(signInHelper);
  }

  /**
   * A sign-in or sign-up went through: tells the app (with the return tag) and shows the welcome
   * screen.
   */
  public void notifyUserAuthorized() {
    signInHelper.onAuthorized();
    signUpHelper.onAuthorized();
    EventBus.getDefault().post(new LunaUserAuthorizedEvent(returnTag));
    view.finishSignIn(); // welcome screen over the form
  }

  /**
   * Removes the welcome screen and leaves.
   */
  public void closeSuccessScreen() {
    view.openScreen(WELCOME_SCREEN); // removes it
    view.showSuccessScreen();        // finishes
  }

  ValidationError checkEmail(String email) {
    if (email == null || email.trim().isEmpty()) {
      return ValidationError.EMAIL_EMPTY;
    }
    if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
      return ValidationError.EMAIL_INVALID;
    }
    return null;
  }

  ValidationError checkPassword(String password) {
    if (password == null || password.isEmpty()) {
      return ValidationError.PASSWORD_EMPTY;
    }
    if (password.length() < MIN_PASSWORD_LENGTH) {
      return ValidationError.PASSWORD_TOO_SHORT;
    }
    return null;
  }

  String message(ValidationError error) {
    return error == null ? null : view.getValidationMessage(error);
  }

  public LunaSignInHelper getSignInHelper() {
    return signInHelper;
  }

  public LunaSignUpHelper getSignUpHelper() {
    return signUpHelper;
  }

  public LunaNeedHelpHelper getNeedHelpHelper() {
    return needHelpHelper;
  }

  public LunaSelectCountryHelper getSelectCountryHelper() {
    return selectCountryHelper;
  }

  public boolean isInSignFlow() {
    return inSignFlow;
  }

  public void setInSignFlow(boolean inSignFlow) {
    this.inSignFlow = inSignFlow;
  }

  /**
   * The return tag the login was started with; it goes out as the source of the authorized event.
   */
  public void setAuthorizedUserName(String returnTag) {
    this.returnTag = returnTag;
  }

  public void setPendingEmail(String pendingEmail) {
    this.pendingEmail = pendingEmail;
  }

  public void setPendingPassword(String pendingPassword) {
    this.pendingPassword = pendingPassword;
  }

  public void setPendingUsername(String pendingUsername) {
    this.pendingUsername = pendingUsername;
  }

  public void setPendingCountry(LunaCountry country) {
    if (country != null) {
      selectCountryHelper.setSelectedCountry(country);
    }
  }

  public String getPendingEmail() {
    return pendingEmail;
  }

  public String getPendingPassword() {
    return pendingPassword;
  }

  public String getPendingUsername() {
    return pendingUsername;
  }

  public enum ValidationError {
    USER_EMPTY,
    PASSWORD_EMPTY,
    EMAIL_EMPTY,
    EMAIL_INVALID,
    PASSWORD_TOO_SHORT,
    CONFIRM_PASSWORD_EMPTY,
    PASSWORD_NOT_MATCHING,
    COUNTRY_EMPTY
  }

  public interface FacebookCallbackListener {
    void onFacebookToken(AccessToken accessToken);
  }

  public interface GoogleCallbackListener {
    void onGoogleToken(String idToken, String email);
  }

  public interface TwitterCallbackListener {
    void onTwitterToken(Map<String, String> oauthEchoHeaders);
  }

  /**
   * What the login activity does for the presenter. The names are the activity's; the comments say
   * what each does there.
   */
  public interface PresenterUI {
    /** Pads the login modal below a translucent status bar. */
    void initDagger();

    /** Clears the Luna session cookie. */
    void dismissKeyboard();

    /** Adds the welcome screen over the current one. */
    void finishSignIn();

    /** Shows the sign-in form (with a back stack entry when add is set). */
    void setLoading(boolean add);

    /** Shows the sign-up form (with a back stack entry when add is set). */
    void setNavigationEnabled(boolean add);

    /** Shows the need-help screen. */
    void hideSuccessScreen();

    /** Shows the select-country screen. */
    void showMigrationNotice();

    /** Closes the welcome screen. */
    void notifyAuthorized();

    boolean hasScreen(String tag);

    /** Removes the tagged screen. */
    void openScreen(String tag);

    /** Refreshes the country list. */
    void popBackStack();

    /** Hides the country list's loading state. */
    void showProgress();

    /** Shows the sign-up form's loading state. */
    void hideProgress();

    /** Hides the sign-up form's loading state. */
    void showSuccessMessage();

    /** The user typed into the sign-up form, or null. */
    LunaUser getCurrentUser();

    /** Field errors on the sign-up form. */
    void showLoginError(LunaUserLoginError error);

    /** A general error on the sign-up form. */
    void setTitle(String title);

    /** Clears the sign-up form's errors. */
    void showCountryPicker();

    /** Shows the sign-in form's loading state. */
    void hideCountryPicker();

    /** Hides the sign-in form's loading state. */
    void reloadCountries();

    /** The user typed into the sign-in form, or null. */
    LunaUser buildUser();

    /** Field errors on the sign-in form. */
    void showLoginFailure(LunaUserLoginError error);

    /** A general error on the sign-in form. */
    void showError(String error);

    /** Clears the sign-in form's errors. */
    void enableSubmit();

    /** Hides the keyboard. */
    void clearPendingState();

    /** Back. */
    void refreshForm();

    /** Leaves the login. */
    void showSuccessScreen();

    /** Opens a web address. */
    void showMessage(String url);

    /** Writes a country list to the cache under the key. */
    void showCountries(String tag, List<LunaCountry> countries);

    /** Reads the country list cached under the key (or the bundled one) and posts it. */
    void showWarning(String tag);

    /** Signs the user up. */
    void showUser(LunaUser user, boolean throttling);

    /** Fetches a fresh token, then tells the sign-up helper. */
    void refreshSignUpToken();

    /** Signs the user in. */
    void showSignedInUser(LunaUser user, boolean throttling);

    /** Fetches a fresh token, then tells the sign-in helper. */
    void refreshSignInToken();

    String getValidationMessage(ValidationError error);

    /** The message for a refused sign-in. */
    String getTitleText();

    /** Offers to reset the password. */
    void clearFields();

    /** Sets up Facebook login. */
    void registerCallbacks();

    void startFacebookLogin(FacebookCallbackListener callbackListener);

    /** Builds the Google client. */
    void startListening();

    /** Connects the Google client. */
    void showSignInForm();

    /** Disconnects the Google client. */
    void showSignUpForm();

    void startGoogleLogin(GoogleCallbackListener callbackListener);

    void showNotice(String message);

    /** Creates the Twitter client. */
    void refreshState();

    void startTwitterLogin(TwitterCallbackListener twitterCallbackListener);
  }
}
