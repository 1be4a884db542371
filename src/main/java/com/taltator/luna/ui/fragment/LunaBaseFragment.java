package com.taltator.luna.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.taltator.luna.di.components.ActivityComponent;
import com.taltator.luna.ui.activity.LunaBaseActivity;

/**
 * Base of the luna screens: each is injected from its activity's component when it is attached.
 */
public abstract class LunaBaseFragment extends Fragment {

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject(((LunaBaseActivity) context).getComponent());
  }

  /**
   * Subclasses call the component with their own type; the base type's overload sets nothing.
   */
  protected void inject(ActivityComponent component) {
    component.inject(this);
  }
}
