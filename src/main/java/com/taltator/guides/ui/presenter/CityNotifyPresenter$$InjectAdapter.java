/*
 * Tells the Dagger 1 object graph how to build a CityNotifyPresenter and fill its injected fields.
 * attach looks up the SharedPrefsCache binding and the BasePresenter members binding.
 * getDependencies reports both for graph validation. get constructs a new presenter and passes it
 * to injectMembers, which sets cache and then lets the supertype binding fill the inherited
 * fields.
 */
package com.taltator.guides.ui.presenter;

import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CityNotifyPresenter$$InjectAdapter extends Binding<CityNotifyPresenter>
        implements Provider<CityNotifyPresenter>, MembersInjector<CityNotifyPresenter> {
  private Binding<SharedPrefsCache> cache;
  private Binding<BasePresenter> supertype;

  public CityNotifyPresenter$$InjectAdapter() {
    // The false argument marks the binding as unscoped, so every get call returns a fresh
    // presenter.
    super("com.taltator.guides.ui.presenter.CityNotifyPresenter", "members/com.taltator.guides.ui.presenter.CityNotifyPresenter", false, CityNotifyPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    cache = (Binding<SharedPrefsCache>) linker.requestBinding("com.taltator.guides.data.cache.SharedPrefsCache", CityNotifyPresenter.class, getClass().getClassLoader());
    // This is a members-only key: BasePresenter is never constructed here, and only its fields are
    // injected into the subclass instance.
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.taltator.guides.ui.presenter.BasePresenter", CityNotifyPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(cache);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CityNotifyPresenter get() {
    CityNotifyPresenter result = new CityNotifyPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CityNotifyPresenter object) {
    object.cache = cache.get();
    supertype.injectMembers(object);
  }
}
