package com.taltator.guides.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class CityNotifyActivity$$ViewInjector<T extends CityNotifyActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // Base-class views are bound first, then this screen's views.
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from the
    // description. The same view object gets both the field and the click listener.
    view = finder.findRequiredView(source, 2131820703, "field 'vgRootContainer' and method 'clickRootContainer'");
    target.rootContainer = finder.castView(view, 2131820703, "field 'vgRootContainer'");
    view.setOnClickListener(new CityNotifyActivity$$ViewInjector$1(this, target));
    target.descriptionView = finder.castView(finder.findRequiredView(source, 2131820706, "field 'tvDescription'"), 2131820706, "field 'tvDescription'");
    target.titleView = finder.castView(finder.findRequiredView(source, 2131820705, "field 'tvTitle'"), 2131820705, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131820707, "field 'ivNotify' and method 'clickNotify'");
    target.notifyImage = finder.castView(view, 2131820707, "field 'ivNotify'");
    view.setOnClickListener(new CityNotifyActivity$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, 2131820708, "field 'tvNotify' and method 'clickNotifyText'");
    target.notifyText = finder.castView(view, 2131820708, "field 'tvNotify'");
    view.setOnClickListener(new CityNotifyActivity$$ViewInjector$3(this, target));
    target.modalContainer = finder.castView(finder.findRequiredView(source, 2131820704, "field 'vgModal'"), 2131820704, "field 'vgModal'");
  }

  /**
   * Only fields are nulled so the activity drops its view references. Click listeners stay
   * attached to the views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.rootContainer = null;
    target.descriptionView = null;
    target.titleView = null;
    target.notifyImage = null;
    target.notifyText = null;
    target.modalContainer = null;
  }
}
