package com.taltator.luna.ui.presenter;

import com.facebook.AccessToken;
import com.taltator.luna.common.error.LunaError;
import com.taltator.luna.common.error.LunaUserLoginError;
import com.taltator.luna.data.model.LunaUser;
import com.taltator.luna.ui.presenter.LunaLoginPresenter.PresenterUI;

import dagger.Lazy;

import java.util.Map;

import javax.inject.Inject;

/**
 * The sign-in step: checks the form, signs in with e-mail and password or with a social token,
 * fetches a fresh token once when the service refuses the one it has, and shows what went wrong.
 * After repeated refusals it offers to reset the password.
 */
public class LunaSignInHelper implements LunaLoginPresenter.FacebookCallbackListener,
    LunaLoginPresenter.GoogleCallbackListener, LunaLoginPresenter.TwitterCallbackListener {

  static final int REFUSALS_BEFORE_RESET_OFFER = 3;
  private static final int HTTP_UNAUTHORIZED = 401;
  private static final int HTTP_NOT_FOUND = 404;

  private final Lazy<LunaLoginPresenter> presenter;
  private LunaUser pendingUser;
  private int refusals;

  @Inject
  public LunaSignInHelper(Lazy<LunaLoginPresenter> presenter) {
    this.presenter = presenter;
  }

  /**
   * The sign-in form's submit.
   */
  public void signIn() {
    PresenterUI view = presenter.get().getView();
    if (view == null) {
      return;
    }
    view.enableSubmit(); // clears the errors
    LunaUser user = view.buildUser();
    if (user == null) {
      return;
    }
    LunaUserLoginError errors = new LunaUserLoginError();
    errors.setEmailError(presenter.get().message(presenter.get().checkEmail(user.getEmail())));
    errors.setPasswordError(presenter.get().message(presenter.get().checkPassword(user.getPassword())));
    if (errors.hasErrors()) {
      view.showLoginFailure(errors);
      return;
    }
    view.clearPendingState(); // hides the keyboard
    send(view, user);
  }

  private void send(PresenterUI view, LunaUser user) {
    pendingUser = user;
    view.hideCountryPicker(); // loading
    view.showSignedInUser(user, false);
  }

  /**
   * A fresh token is stored: tries the same user again, this time without another refresh.
   */
  public void onTokenRefreshed() {
    PresenterUI view = presenter.get().getView();
    if (view != null && pendingUser != null) {
      view.showSignedInUser(pendingUser, true);
    }
  }

  /**
   * A refused first try (throttling not set) gets one token refresh and a retry. A social login
   * the service doesn't know yet becomes a sign-up with the same token.
   */
  public void onAuthError(LunaError error, boolean throttling) {
    PresenterUI view = presenter.get().getView();
    if (view == null) {
      return;
    }
    if (!throttling && error.getCode() == HTTP_UNAUTHORIZED) {
      view.refreshSignInToken();
      return;
    }
    LunaUser user = pendingUser;
    if (user != null && user.getProvider() != null && error.getCode() == HTTP_NOT_FOUND) {
      presenter.get().getSignUpHelper().signUpSocial(user);
      return;
    }
    showError(error);
  }

  /**
   * Shows an error of this step (or of a social sign-up started from it).
   */
  void showError(LunaError error) {
    PresenterUI view = presenter.get().getView();
    pendingUser = null;
    if (view == null) {
      return;
    }
    view.reloadCountries(); // loading ends
    if (error.getLoginError() != null) {
      view.showLoginFailure(error.getLoginError());
    } else if (error.getCode() == HTTP_UNAUTHORIZED) {
      view.showError(view.getTitleText());
      refusals++;
      if (refusals >= REFUSALS_BEFORE_RESET_OFFER) {
        refusals = 0;
        view.clearFields(); // reset-password dialog
      }
    } else {
      view.showError(error.getMessage());
    }
  }

  void onAuthorized() {
    PresenterUI view = presenter.get().getView();
    pendingUser = null;
    refusals = 0;
    if (view != null) {
      view.reloadCountries(); // loading ends
    }
  }

  @Override
  public void onFacebookToken(AccessToken accessToken) {
    signInSocial(LunaUser.forProvider(LunaUser.PROVIDER_FACEBOOK, accessToken.getToken(), null));
  }

  @Override
  public void onGoogleToken(String idToken, String email) {
    signInSocial(LunaUser.forProvider(LunaUser.PROVIDER_GOOGLE, idToken, email));
  }

  @Override
  public void onTwitterToken(Map<String, String> oauthEchoHeaders) {
    signInSocial(LunaUser.forTwitter(oauthEchoHeaders));
  }

  private void signInSocial(LunaUser user) {
    PresenterUI view = presenter.get().getView();
    if (view != null) {
      view.enableSubmit();
      send(view, user);
    }
  }
}
