/*
 * The sign-in form built on LunaFormFragment. It inflates its layout and prefills e-mail and
 * password from the presenter on first creation. The sign-up switch, the help link and the three
 * social buttons are routed to presenter calls, and submitting starts the sign-in helper.
 */
package com.taltator.luna.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltator.luna.R;
import com.taltator.luna.data.model.LunaUser;

/**
 * The sign-in form: e-mail and password, the social sign-ins, and links to sign up and to help.
 */
public class LunaSignInFragment extends LunaFormFragment {

  public static LunaSignInFragment newInstance() {
    return new LunaSignInFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.luna_fragment_sign_in, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Prefills only on first creation. After recreation the EditTexts restore the user's own text,
    // which the pending values would otherwise overwrite.
    if (savedInstanceState == null) {
      emailView.setText(presenter.getPendingEmail());
      passwordView.setText(presenter.getPendingPassword());
    }
    view.findViewById(R.id.luna_tv_switch_form).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.openSignUp();
      }
    });
    view.findViewById(R.id.luna_tv_need_help).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.openMigrationNotice();
      }
    });
    view.findViewById(R.id.luna_bt_facebook).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.loginWithFacebook();
      }
    });
    view.findViewById(R.id.luna_bt_google).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.loginWithGoogle();
      }
    });
    view.findViewById(R.id.luna_bt_twitter).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.loginWithTwitter();
      }
    });
  }

  @Override
  protected void onSubmit() {
    presenter.getSignInHelper().signIn();
  }

  @Override
  public LunaUser createUser() {
    return LunaUser.forSignIn(text(emailView).trim(), text(passwordView));
  }

  /**
   * After an error the password is cleared for the next try.
   */
  public void onErrorShown() {
    passwordView.setText("");
  }
}
