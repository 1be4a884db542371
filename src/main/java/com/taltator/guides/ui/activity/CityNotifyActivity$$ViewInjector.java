/*
 * Binds CityNotifyActivity's view fields and click handlers, on top of the views that
 * BaseActivity's injector binds. inject looks up each view by resource id, casts it into the
 * matching field, and attaches debounced listeners that forward clicks to the activity. reset
 * clears the same fields, dropping the activity's references to those views.
 */
package com.taltator.guides.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class CityNotifyActivity$$ViewInjector<T extends CityNotifyActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // Base class fields are bound first, so a view missing there fails before this class's views
    // are looked up.
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout; the text argument is used only
    // in that error message.
    view = finder.findRequiredView(source, 2131820703, "field 'vgRootContainer' and method 'clickRootContainer'");
    target.rootContainer = finder.castView(view, 2131820703, "field 'vgRootContainer'");
    // The same view serves as both a field and a click target, so it is looked up once and reused
    // for both.
    view.setOnClickListener(new RootClickListener(this, target));
    target.descriptionView = finder.castView(finder.findRequiredView(source, 2131820706, "field 'tvDescription'"), 2131820706, "field 'tvDescription'");
    target.titleView = finder.castView(finder.findRequiredView(source, 2131820705, "field 'tvTitle'"), 2131820705, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131820707, "field 'ivNotify' and method 'clickNotify'");
    target.notifyImage = finder.castView(view, 2131820707, "field 'ivNotify'");
    view.setOnClickListener(new NotifyClickListener(this, target));
    view = finder.findRequiredView(source, 2131820708, "field 'tvNotify' and method 'clickNotifyText'");
    target.notifyText = finder.castView(view, 2131820708, "field 'tvNotify'");
    view.setOnClickListener(new NotifyTextClickListener(this, target));
    target.modalContainer = finder.castView(finder.findRequiredView(source, 2131820704, "field 'vgModal'"), 2131820704, "field 'vgModal'");
  }

  /**
   * Nulls every field this injector set, after the base class reset has run.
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

  /**
   * Each listener class holds the activity and forwards one click to a package-private activity
   * method. DebouncingOnClickListener ignores clicks that arrive before clicking is re-enabled
   * after the previous one, so a quick double tap runs the action once.
   */
  static class RootClickListener extends DebouncingOnClickListener {
    final CityNotifyActivity$$ViewInjector injector;
    final CityNotifyActivity activity;

    RootClickListener(CityNotifyActivity$$ViewInjector injector, CityNotifyActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override
    public void doClick(
      View view
    ) {
      activity.onRootClick();
    }
  }

  static class NotifyClickListener extends DebouncingOnClickListener {
    final CityNotifyActivity$$ViewInjector injector;
    final CityNotifyActivity activity;

    NotifyClickListener(CityNotifyActivity$$ViewInjector injector, CityNotifyActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override
    public void doClick(
      View view
    ) {
      // Tapping the icon and tapping the label both end in toggleNotify on the presenter.
      activity.onNotifyClick();
    }
  }

  static class NotifyTextClickListener extends DebouncingOnClickListener {
    final CityNotifyActivity$$ViewInjector injector;
    final CityNotifyActivity activity;

    NotifyTextClickListener(CityNotifyActivity$$ViewInjector injector, CityNotifyActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override
    public void doClick(
      View view
    ) {
      activity.onNotifyTextClick();
    }
  }
}
