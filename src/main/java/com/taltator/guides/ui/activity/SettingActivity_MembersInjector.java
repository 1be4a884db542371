/*
 * Fills a SettingActivity's fields from five Dagger providers, kept by the constructor or create.
 * Each injectMembers call assigns one get() result per field: the presenter and navigator that
 * SettingActivity declares, plus context, appContainer and analyticsHelper, which it inherits.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<SettingPresenter> settingPresenterProvider;
  private final Provider<Navigator> navigatorProvider;

  /**
   * These asserts check for null providers only when assertions are enabled.
   */
  public SettingActivity_MembersInjector(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<SettingPresenter> settingPresenterProvider, Provider<Navigator> navigatorProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null target throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // SettingActivity.onCreate injects before loadSettings, which needs this presenter to be set.
    instance.presenter = settingPresenterProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * The static factory takes its arguments in the constructor's order.
   */
  public static MembersInjector<SettingActivity> create(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<SettingPresenter> settingPresenterProvider, Provider<Navigator> navigatorProvider) {  
      return new SettingActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider, settingPresenterProvider, navigatorProvider);
  }
}
