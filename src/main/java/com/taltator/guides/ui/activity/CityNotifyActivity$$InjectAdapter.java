/*
 * Lets Dagger create and member-inject CityNotifyActivity without reflection. attach looks up the
 * presenter binding and the ModalActivity members binding, and getDependencies reports both.
 * injectMembers sets the presenter field, then hands the object to the superclass injector.
 */
package com.taltator.guides.ui.activity;

import com.taltator.guides.ui.presenter.CityNotifyPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CityNotifyActivity$$InjectAdapter extends Binding<CityNotifyActivity> implements MembersInjector<CityNotifyActivity>, Provider<CityNotifyActivity> {
  private Binding<CityNotifyPresenter> presenter;
  private Binding<ModalActivity> supertype;

  public CityNotifyActivity$$InjectAdapter() {
    super("com.taltator.guides.ui.activity.CityNotifyActivity", "members/com.taltator.guides.ui.activity.CityNotifyActivity", false, CityNotifyActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<CityNotifyPresenter>) linker.requestBinding("com.taltator.guides.ui.presenter.CityNotifyPresenter", CityNotifyActivity.class, getClass().getClassLoader());
    // mustHaveInjections is false, so ModalActivity is accepted even if it declares no injected
    // fields of its own.
    supertype = (Binding<ModalActivity>) linker.requestBinding("members/com.taltator.guides.ui.activity.ModalActivity", CityNotifyActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CityNotifyActivity get() {
    CityNotifyActivity result = new CityNotifyActivity();
    // attach must run first, because both bindings are null until it does.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CityNotifyActivity object) {
    object.presenter = presenter.get();
    // Superclass fields are filled after this class's own field, so injection runs subclass first.
    supertype.injectMembers(object);
  }

}
