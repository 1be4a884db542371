/*
 * Shows the help screen and wires its three buttons to the injected presenter. Reset password and
 * contact support hand a web address from string resources to the presenter's need-help helper;
 * back asks the presenter to close. The presenter is set on attach, before these listeners can
 * fire.
 */
package com.taltator.luna.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltator.luna.R;
import com.taltator.luna.di.components.ActivityComponent;
import com.taltator.luna.ui.presenter.LunaLoginPresenter;

import javax.inject.Inject;

/**
 * Help with signing in: resetting the password and contacting support, both on the web.
 */
public class LunaNeedHelpFragment extends LunaBaseFragment {

  @Inject LunaLoginPresenter presenter;

  public static LunaNeedHelpFragment newInstance() {
    return new LunaNeedHelpFragment();
  }

  @Override
  protected void inject(ActivityComponent component) {
    // Calls the component with this fragment's own type, so presenter is injected.
    component.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.luna_fragment_need_help, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.findViewById(R.id.luna_bt_reset_password).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the address at click time, when the fragment is attached and getString has a
        // context to resolve it.
        presenter.getNeedHelpHelper().openLink(getString(R.string.luna_url_reset_password));
      }
    });
    view.findViewById(R.id.luna_bt_contact_support).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.getNeedHelpHelper().openLink(getString(R.string.luna_url_support));
      }
    });
    view.findViewById(R.id.luna_bt_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.close();
      }
    });
  }
}
