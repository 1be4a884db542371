/*
 * Singleton-scoped root Dagger component that installs LunaModule and injects only LunaAPIManager;
 * DaggerLunaComponent implements it.
 */
package com.taltator.luna.di.components;

import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.di.modules.LunaModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {LunaModule.class})
@Singleton
public interface LunaComponent {
    void inject(LunaAPIManager lunaApiManager);
}
