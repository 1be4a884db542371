/*
 * The sign-up form. Beyond the shared e-mail and password it holds a user name, a password
 * confirmation and a country picked on its own screen. The chosen country lives in the presenter's
 * country helper, not in this fragment: onResume shows the helper's current choice and createUser
 * reads it from there. Showing and clearing errors extend the base versions with the three extra
 * lines.
 */
package com.taltator.luna.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltator.luna.R;
import com.taltator.luna.common.error.LunaUserLoginError;
import com.taltator.luna.data.model.LunaCountry;
import com.taltator.luna.data.model.LunaUser;

/**
 * The sign-up form: user name, e-mail, password twice and country (picked on its own screen).
 */
public class LunaSignUpFragment extends LunaFormFragment {

  private EditText usernameView;
  private EditText confirmPasswordView;
  private TextView countryView;
  private TextView usernameErrorView;
  private TextView confirmPasswordErrorView;
  private TextView countryErrorView;

  public static LunaSignUpFragment newInstance() {
    return new LunaSignUpFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.luna_fragment_sign_up, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    usernameView = (EditText) view.findViewById(R.id.luna_et_username);
    confirmPasswordView = (EditText) view.findViewById(R.id.luna_et_confirm_password);
    countryView = (TextView) view.findViewById(R.id.luna_tv_country);
    usernameErrorView = (TextView) view.findViewById(R.id.luna_tv_username_error);
    confirmPasswordErrorView = (TextView) view.findViewById(R.id.luna_tv_confirm_password_error);
    countryErrorView = (TextView) view.findViewById(R.id.luna_tv_country_error);
    // Prefills the user name only on first creation and only while the field is still empty, so
    // text already there is not replaced.
    if (savedInstanceState == null && usernameView.getText().length() == 0) {
      usernameView.setText(presenter.getPendingUsername());
    }
    countryView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.openSelectCountry();
      }
    });
    view.findViewById(R.id.luna_tv_switch_form).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.openSignIn();
      }
    });
  }

  /**
   * Reads the helper's choice on every resume, so a country picked while this form was not resumed
   * appears once it is resumed again.
   */
  @Override
  public void onResume() {
    super.onResume();
    LunaCountry country = presenter.getSelectCountryHelper().getSelectedCountry();
    // With no country chosen the label is given null text and shows empty.
    countryView.setText(country != null ? country.getName() : null);
  }

  @Override
  protected void onSubmit() {
    presenter.getSignUpHelper().signUp();
  }

  @Override
  public LunaUser createUser() {
    // Trims the user name and e-mail; both passwords are kept exactly as typed. The country is
    // null when none is chosen, and LunaUser.getUserData then leaves it out of the request.
    return LunaUser.forSignUp(text(usernameView).trim(), text(emailView).trim(), text(passwordView),
        text(confirmPasswordView), presenter.getSelectCountryHelper().getSelectedCountry());
  }

  /**
   * The base call sets the e-mail and password lines; the three extra lines follow, each hidden
   * when its message is null.
   */
  @Override
  public void showLoginErrors(LunaUserLoginError error) {
    super.showLoginErrors(error);
    showError(usernameErrorView, error.getUsernameError());
    showError(confirmPasswordErrorView, error.getConfirmPasswordError());
    showError(countryErrorView, error.getCountryError());
  }

  @Override
  public void clearErrors() {
    // The base call clears the e-mail, password and general lines first, so all six lines end up
    // hidden.
    super.clearErrors();
    showError(usernameErrorView, null);
    showError(confirmPasswordErrorView, null);
    showError(countryErrorView, null);
  }
}
