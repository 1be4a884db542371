/*
 * Lets the Dagger 1 graph build and inject a MetroPresenter. The presenter declares no fields of
 * its own, so its only dependency is the BasePresenter members binding. get constructs the
 * presenter, and injectMembers hands it to that binding to fill the inherited fields.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MetroPresenter$$InjectAdapter extends Binding<MetroPresenter>
        implements Provider<MetroPresenter>, MembersInjector<MetroPresenter> {
  private Binding<BasePresenter> supertype;

  public MetroPresenter$$InjectAdapter() {
    // Unscoped: the false flag means each get returns a new instance.
    super("com.taltator.guides.ui.presenter.MetroPresenter", "members/com.taltator.guides.ui.presenter.MetroPresenter", false, MetroPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.taltator.guides.ui.presenter.BasePresenter", MetroPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public MetroPresenter get() {
    MetroPresenter result = new MetroPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MetroPresenter object) {
    supertype.injectMembers(object);
  }
}
