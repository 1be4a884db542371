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
 * A signed-in confirmation with a button that leaves the login. (The login activity shows the
 * welcome screen for this; nothing in it opens this one.)
 */
public class LunaSuccessLoginFragment extends LunaBaseFragment {

  @Inject LunaLoginPresenter presenter;

  @Override
  protected void inject(ActivityComponent component) {
    component.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.luna_fragment_success_login, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.findViewById(R.id.luna_bt_continue).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.closeSuccessScreen();
      }
    });
  }
}
