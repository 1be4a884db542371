/*
 * Base of the sign-in and sign-up forms. onViewCreated finds the shared views and sends taps on
 * submit to the subclass's onSubmit. The public methods show or hide the loading state, the
 * per-field errors and the general error. Subclasses build the request with createUser from the
 * field texts. The view fields are set only in onViewCreated, so these methods need the view to
 * exist first.
 */
package com.taltator.luna.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltator.luna.R;
import com.taltator.luna.common.error.LunaUserLoginError;
import com.taltator.luna.data.model.LunaUser;
import com.taltator.luna.di.components.ActivityComponent;
import com.taltator.luna.ui.presenter.LunaLoginPresenter;

import javax.inject.Inject;

/**
 * What the sign-in and sign-up forms share: e-mail and password fields with their error lines, a
 * general error line, the submit button and the loading state.
 */
public abstract class LunaFormFragment extends LunaBaseFragment {

  /**
   * Set during onAttach through the inject override below, which runs before any view or click
   * listener exists.
   */
  @Inject LunaLoginPresenter presenter;

  EditText emailView;
  EditText passwordView;
  TextView emailErrorView;
  TextView passwordErrorView;
  TextView genericErrorView;
  View submitView;
  View loadingView;

  /**
   * Passes this as a LunaFormFragment, so the component's overload for this type is chosen and
   * presenter gets set.
   */
  @Override
  protected void inject(ActivityComponent component) {
    component.inject(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    emailView = (EditText) view.findViewById(R.id.luna_et_email);
    passwordView = (EditText) view.findViewById(R.id.luna_et_password);
    emailErrorView = (TextView) view.findViewById(R.id.luna_tv_email_error);
    passwordErrorView = (TextView) view.findViewById(R.id.luna_tv_password_error);
    genericErrorView = (TextView) view.findViewById(R.id.luna_tv_generic_error);
    submitView = view.findViewById(R.id.luna_bt_submit);
    loadingView = view.findViewById(R.id.luna_pb_loading);
    submitView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSubmit();
      }
    });
  }

  protected abstract void onSubmit();

  public abstract LunaUser createUser();

  /**
   * Disables submit while loading, so further taps reach no listener until hideLoading enables it
   * again.
   */
  public void showLoading() {
    loadingView.setVisibility(View.VISIBLE);
    submitView.setEnabled(false);
  }

  public void hideLoading() {
    loadingView.setVisibility(View.GONE);
    submitView.setEnabled(true);
  }

  /**
   * Sets only the e-mail and password lines; a null message hides its line.
   */
  public void showLoginErrors(LunaUserLoginError error) {
    showError(emailErrorView, error.getEmailError());
    showError(passwordErrorView, error.getPasswordError());
  }

  public void showGenericError(String message) {
    showError(genericErrorView, message);
  }

  public void clearErrors() {
    showError(emailErrorView, null);
    showError(passwordErrorView, null);
    showError(genericErrorView, null);
  }

  /**
   * Skips a view the layout lacks (null from findViewById). The line is hidden for null or empty
   * text and shown otherwise: "" gives GONE, while "Invalid e-mail" gives VISIBLE.
   */
  static void showError(TextView view, String message) {
    if (view == null) {
      return;
    }
    view.setText(message);
    view.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
  }

  /**
   * Returns the raw text; callers trim where they need to.
   */
  static String text(EditText view) {
    return view.getText().toString();
  }
}
