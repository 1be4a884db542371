/*
 * Dagger component that injects the Luna login activity, the base activity, and the listed
 * fragments. It takes LunaModule as a component dependency rather than as an installed module. As
 * a result, the generated code calls that module's public provide methods directly on each
 * request.
 */
package com.taltator.luna.di.components;

import com.taltator.luna.di.modules.ActivityModule;
import com.taltator.luna.di.modules.LunaModule;
import com.taltator.luna.ui.activity.LunaBaseActivity;
import com.taltator.luna.ui.activity.LunaLoginActivity;
import com.taltator.luna.ui.fragment.LunaBaseFragment;
import com.taltator.luna.ui.fragment.LunaFormFragment;
import com.taltator.luna.ui.fragment.LunaNeedHelpFragment;
import com.taltator.luna.ui.fragment.LunaSelectCountryFragment;
import com.taltator.luna.ui.fragment.LunaSuccessLoginFragment;
import com.taltator.luna.ui.fragment.LunaWelcomeFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Because LunaModule is a dependency, its provide methods are called without caching, even though
 * the component is Singleton-scoped.
 */
@Singleton
@Component(dependencies = {LunaModule.class}, modules = {ActivityModule.class})
public interface ActivityComponent {

    void inject(LunaBaseActivity activity);

    void inject(LunaLoginActivity activity);

    void inject(LunaBaseFragment fragment);

    void inject(LunaFormFragment fragment);

    void inject(LunaNeedHelpFragment fragment);

    void inject(LunaSelectCountryFragment fragment);

    void inject(LunaSuccessLoginFragment fragment);

    void inject(LunaWelcomeFragment fragment);

}
