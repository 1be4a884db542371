/*
 * Lets the Dagger 1 graph build and inject a PoiInfoPresenter. The class adds no injectable
 * fields, so attach requests only the BasePresenter members binding. getDependencies reports that
 * binding, and get creates the presenter and runs injectMembers to populate its inherited fields.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PoiInfoPresenter$$InjectAdapter extends Binding<PoiInfoPresenter>
        implements Provider<PoiInfoPresenter>, MembersInjector<PoiInfoPresenter> {
  private Binding<BasePresenter> supertype;

  public PoiInfoPresenter$$InjectAdapter() {
    // The false flag keeps the binding unscoped, so each get creates a new presenter.
    super("com.taltator.guides.ui.presenter.PoiInfoPresenter", "members/com.taltator.guides.ui.presenter.PoiInfoPresenter", false, PoiInfoPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.taltator.guides.ui.presenter.BasePresenter", PoiInfoPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public PoiInfoPresenter get() {
    PoiInfoPresenter result = new PoiInfoPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PoiInfoPresenter object) {
    supertype.injectMembers(object);
  }
}
