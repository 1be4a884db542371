package com.taltator.luna.ui.presenter;

import com.taltator.luna.common.error.LunaError;
import com.taltator.luna.common.error.LunaUserLoginError;
import com.taltator.luna.data.model.LunaUser;
import com.taltator.luna.ui.presenter.LunaLoginPresenter.PresenterUI;
import com.taltator.luna.ui.presenter.LunaLoginPresenter.ValidationError;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The sign-up step: checks the form, creates the account, fetches a fresh token once when the
 * service refuses the one it has, and shows what went wrong.
 */
public class LunaSignUpHelper {

  private static final int HTTP_UNAUTHORIZED = 401;

  private final Lazy<LunaLoginPresenter> presenter;
  private LunaUser pendingUser;
  private boolean fromSignIn;

  @Inject
  public LunaSignUpHelper(Lazy<LunaLoginPresenter> presenter) {
    this.presenter = presenter;
  }

  /**
   * The sign-up form's submit.
   */
  public void signUp() {
    LunaLoginPresenter p = presenter.get();
    PresenterUI view = p.getView();
    if (view == null) {
      return;
    }
    view.showCountryPicker(); // clears the errors
    LunaUser user = view.getCurrentUser();
    if (user == null) {
      return;
    }
    LunaUserLoginError errors = new LunaUserLoginError();
    if (user.getUsername() == null || user.getUsername().trim().isEmpty()) {
      errors.setUsernameError(p.message(ValidationError.USER_EMPTY));
    }
    errors.setEmailError(p.message(p.checkEmail(user.getEmail())));
    errors.setPasswordError(p.message(p.checkPassword(user.getPassword())));
    if (user.getPasswordConfirmation() == null || user.getPasswordConfirmation().isEmpty()) {
      errors.setConfirmPasswordError(p.message(ValidationError.CONFIRM_PASSWORD_EMPTY));
    } else if (!user.getPasswordConfirmation().equals(user.getPassword())) {
      errors.setConfirmPasswordError(p.message(ValidationError.PASSWORD_NOT_MATCHING));
    }
    if (user.getCountry() == null) {
      errors.setCountryError(p.message(ValidationError.COUNTRY_EMPTY));
    }
    if (errors.hasErrors()) {
      view.showLoginError(errors);
      return;
    }
    view.clearPendingState(); // hides the keyboard
    pendingUser = user;
    fromSignIn = false;
    view.hideProgress(); // loading
    view.showUser(user, false);
  }

  /**
   * A social login the service didn't know: creates its account. Errors go back to the sign-in
   * form, where it started.
   */
  void signUpSocial(LunaUser user) {
    PresenterUI view = presenter.get().getView();
    if (view != null) {
      pendingUser = user;
      fromSignIn = true;
      view.showUser(user, true);
    }
  }

  public void onTokenRefreshed() {
    PresenterUI view = presenter.get().getView();
    if (view != null && pendingUser != null) {
      view.showUser(pendingUser, true);
    }
  }

  /**
   * A refused first try (throttling not set) gets one token refresh and a retry.
   */
  public void onAuthError(LunaError error, boolean throttling) {
    PresenterUI view = presenter.get().getView();
    if (view == null) {
      return;
    }
    if (!throttling && error.getCode() == HTTP_UNAUTHORIZED) {
      view.refreshSignUpToken();
      return;
    }
    pendingUser = null;
    if (fromSignIn) {
      fromSignIn = false;
      presenter.get().getSignInHelper().showError(error);
      return;
    }
    view.showSuccessMessage(); // loading ends
    if (error.getLoginError() != null) {
      view.showLoginError(error.getLoginError());
    } else {
      view.setTitle(error.getMessage()); // general error on the form
    }
  }

  void onAuthorized() {
    PresenterUI view = presenter.get().getView();
    pendingUser = null;
    fromSignIn = false;
    if (view != null) {
      view.showSuccessMessage(); // loading ends
    }
  }
}
