/*
 * Dagger-generated implementation of ActivityComponent. initialize builds the provider graph once.
 * The login presenter needs the sign-in, sign-up, need-help and select-country helpers, and each
 * helper needs the presenter. That cycle is broken with a DelegateFactory placeholder, and the
 * placeholder is then pointed at one cached presenter. Values from LunaModule are fetched fresh on
 * every request and checked for null. Each inject method passes its target to a members injector
 * built from these providers, except the base activity and base fragment, which get no-op
 * injection.
 */
package com.taltator.luna.di.components;

import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.data.api.StaticFilesAPI;
import com.taltator.luna.di.modules.ActivityModule;
import com.taltator.luna.di.modules.LunaModule;
import com.taltator.luna.ui.activity.LunaBaseActivity;
import com.taltator.luna.ui.activity.LunaLoginActivity;
import com.taltator.luna.ui.activity.LunaLoginActivity_MembersInjector;
import com.taltator.luna.ui.fragment.LunaBaseFragment;
import com.taltator.luna.ui.fragment.LunaFormFragment;
import com.taltator.luna.ui.fragment.LunaFormFragment_MembersInjector;
import com.taltator.luna.ui.fragment.LunaNeedHelpFragment;
import com.taltator.luna.ui.fragment.LunaNeedHelpFragment_MembersInjector;
import com.taltator.luna.ui.fragment.LunaSelectCountryFragment;
import com.taltator.luna.ui.fragment.LunaSelectCountryFragment_MembersInjector;
import com.taltator.luna.ui.fragment.LunaSuccessLoginFragment;
import com.taltator.luna.ui.fragment.LunaSuccessLoginFragment_MembersInjector;
import com.taltator.luna.ui.fragment.LunaWelcomeFragment;
import com.taltator.luna.ui.fragment.LunaWelcomeFragment_MembersInjector;
import com.taltator.luna.ui.presenter.LunaLoginPresenter;
import com.taltator.luna.ui.presenter.LunaLoginPresenter_Factory;
import com.taltator.luna.ui.presenter.LunaLoginPresenter_MembersInjector;
import com.taltator.luna.ui.presenter.LunaNeedHelpHelper;
import com.taltator.luna.ui.presenter.LunaNeedHelpHelper_Factory;
import com.taltator.luna.ui.presenter.LunaSelectCountryHelper;
import com.taltator.luna.ui.presenter.LunaSelectCountryHelper_Factory;
import com.taltator.luna.ui.presenter.LunaSelectCountryHelper_MembersInjector;
import com.taltator.luna.ui.presenter.LunaSignInHelper;
import com.taltator.luna.ui.presenter.LunaSignInHelper_Factory;
import com.taltator.luna.ui.presenter.LunaSignUpHelper;
import com.taltator.luna.ui.presenter.LunaSignUpHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned only in initialize. The fields are not final because loginPresenterProvider is
   * reassigned there.
   */
  private Provider<LunaSignInHelper> signInHelperProvider;
  
  private Provider<LunaSignUpHelper> signUpHelperProvider;
  
  private Provider<LunaNeedHelpHelper> needHelpHelperProvider;
  
  private Provider<StaticFilesAPI> staticFilesApiProvider;
  
  private MembersInjector<LunaSelectCountryHelper> selectCountryHelperMembersInjector;
  
  private Provider<LunaSelectCountryHelper> selectCountryHelperProvider;
  
  private MembersInjector<LunaLoginPresenter> loginPresenterMembersInjector;
  
  private Provider<LunaLoginPresenter> loginPresenterProvider;
  
  private Provider<LunaAPIManager> lunaApiManagerProvider;
  
  private Provider<ExecutorService> executorServiceProvider;
  
  private MembersInjector<LunaLoginActivity> loginActivityMembersInjector;
  
  private MembersInjector<LunaFormFragment> formFragmentMembersInjector;
  
  private MembersInjector<LunaNeedHelpFragment> needHelpFragmentMembersInjector;
  
  private MembersInjector<LunaSelectCountryFragment> selectCountryFragmentMembersInjector;
  
  private MembersInjector<LunaSuccessLoginFragment> successLoginFragmentMembersInjector;
  
  private MembersInjector<LunaWelcomeFragment> welcomeFragmentMembersInjector;
  
  private DaggerActivityComponent(Builder builder) {  
    // Runs only when JVM assertions are enabled. build always passes itself, so the builder is
    // never null here.
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  private void initialize(final Builder builder) {  
    // Placeholder so that the helpers can be given a presenter provider before the real presenter
    // factory exists. Until setDelegatedProvider runs, the placeholder has no target.
    this.loginPresenterProvider =
        new DelegateFactory<LunaLoginPresenter>();
    
    // The helper factories keep a reference to the placeholder, not to the final provider. The
    // placeholder is linked to the final provider only after it is reassigned in this method.
    this.signInHelperProvider =
        LunaSignInHelper_Factory.create(loginPresenterProvider);
    
    this.signUpHelperProvider =
        LunaSignUpHelper_Factory.create(loginPresenterProvider);
    
    this.needHelpHelperProvider =
        LunaNeedHelpHelper_Factory.create(loginPresenterProvider);
    
    // Reads builder.module once into the factory. Each get calls provideStaticFilesAPI again, and
    // a null result throws NullPointerException.
    this.staticFilesApiProvider =
        new Factory<StaticFilesAPI>() {
          private final LunaModule module = builder.module;
        
          @Override
          public StaticFilesAPI get() {  
            StaticFilesAPI provided = module.provideStaticFilesAPI();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    
    // The select-country helper gets its StaticFilesAPI through member injection and its presenter
    // through the factory constructor.
    this.selectCountryHelperMembersInjector =
        LunaSelectCountryHelper_MembersInjector.create(staticFilesApiProvider);
    
    this.selectCountryHelperProvider =
        LunaSelectCountryHelper_Factory.create(selectCountryHelperMembersInjector, loginPresenterProvider);
    
    // This closes the cycle: the presenter's injector depends on all four helper providers, and
    // each of those depends on the presenter provider.
    this.loginPresenterMembersInjector =
        LunaLoginPresenter_MembersInjector.create(signInHelperProvider, signUpHelperProvider, needHelpHelperProvider, selectCountryHelperProvider);
    
    // Keeps a typed reference to the placeholder before the field below is overwritten. Without
    // it, the placeholder could not be linked.
    DelegateFactory<LunaLoginPresenter> loginPresenterDelegate =
        (DelegateFactory<LunaLoginPresenter>) loginPresenterProvider;
    
    // DoubleCheck creates the presenter lazily, only once per component, in a thread-safe way.
    // Every later get returns that same object.
    this.loginPresenterProvider =
        DoubleCheck.provider((Provider<LunaLoginPresenter>)LunaLoginPresenter_Factory.create(loginPresenterMembersInjector));
    
    // Must come after the reassignment above. Example: a helper's presenter and the activity's
    // presenter are then the same instance, because both resolve through the same DoubleCheck.
    loginPresenterDelegate.setDelegatedProvider(loginPresenterProvider);
    
    // Unlike the presenter, no cache is applied here. Whether repeated calls return the same
    // manager depends only on provideLunaAPIManager.
    this.lunaApiManagerProvider =
        new Factory<LunaAPIManager>() {
          private final LunaModule module = builder.module;
        
          @Override
          public LunaAPIManager get() {  
            LunaAPIManager provided = module.provideLunaAPIManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    
    // Same pattern as the manager. Each get calls provideExecutorService again and rejects null.
    this.executorServiceProvider =
        new Factory<ExecutorService>() {
          private final LunaModule module = builder.module;
        
          @Override
          public ExecutorService get() {  
            ExecutorService provided = module.provideExecutorService();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    
    // The login activity is the only target that also receives the API manager and the executor.
    this.loginActivityMembersInjector =
        LunaLoginActivity_MembersInjector.create(loginPresenterProvider, lunaApiManagerProvider, executorServiceProvider);
    
    // Each fragment receives only the presenter provider. Fragments and the activity share one
    // presenter only when they are injected from the same component instance; two components hold
    // two presenters.
    this.formFragmentMembersInjector =
        LunaFormFragment_MembersInjector.create(loginPresenterProvider);
    
    this.needHelpFragmentMembersInjector =
        LunaNeedHelpFragment_MembersInjector.create(loginPresenterProvider);
    
    this.selectCountryFragmentMembersInjector =
        LunaSelectCountryFragment_MembersInjector.create(loginPresenterProvider);
    
    this.successLoginFragmentMembersInjector =
        LunaSuccessLoginFragment_MembersInjector.create(loginPresenterProvider);
    
    this.welcomeFragmentMembersInjector =
        LunaWelcomeFragment_MembersInjector.create(loginPresenterProvider);
  }
  
  @Override
  public void inject(LunaLoginActivity activity) {  
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LunaBaseActivity activity) {  
    // Nothing is injected, so calling this leaves the base activity unchanged.
    MembersInjectors.<LunaBaseActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(LunaBaseFragment fragment) {  
    // Also a no-op: the base fragment gets no fields from this component.
    MembersInjectors.<LunaBaseFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(LunaFormFragment fragment) {  
    formFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LunaNeedHelpFragment fragment) {  
    needHelpFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LunaSelectCountryFragment fragment) {  
    selectCountryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LunaSuccessLoginFragment fragment) {  
    successLoginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LunaWelcomeFragment fragment) {  
    welcomeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LunaModule module;
  
    private Builder() {  
    }
    
    public ActivityComponent build() {  
      // Fails fast when setModule was never called, because every LunaModule-backed factory reads
      // builder.module.
      if (module == null) {
        throw new IllegalStateException(LunaModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
    
    /**
     * Checks that the argument is non-null and then discards it. ActivityModule adds nothing to
     * this graph.
     */
    @Deprecated
    public Builder setActivityModule(ActivityModule activityModule) {  
      Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    /**
     * A null module throws NullPointerException through Preconditions.checkNotNull.
     */
    public Builder setModule(LunaModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
