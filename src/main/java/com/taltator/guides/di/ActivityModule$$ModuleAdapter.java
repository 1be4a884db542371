/*
 * Registers ActivityModule with Dagger's runtime without reflection. It declares which classes the
 * module may member-inject and, when asked for bindings, contributes one provider adapter for each
 * of the module's three Provides methods. The constructor passes this static metadata to
 * ModuleAdapter. getBindings is then called with a live module instance, and each adapter keeps
 * that instance so it can call its method later.
 */
package com.taltator.guides.di;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * Member-injection keys, each 'members/' plus a class name, in the same order as the injects
   * list on ActivityModule; asking the graph to inject a class that is missing here fails.
   */
  private static final String[] INJECTS = { "members/com.taltator.guides.ui.activity.MainActivity", "members/com.taltator.guides.ui.fragment.FavoritesFragment", "members/com.taltator.guides.ui.fragment.NeedToKnowFragment", "members/com.taltator.guides.ui.fragment.NTKTransportFragment", "members/com.taltator.guides.ui.fragment.NTKBudgetFragment", "members/com.taltator.guides.ui.fragment.LanguageFragment", "members/com.taltator.guides.ui.activity.ImageActivity", "members/com.taltator.guides.ui.fragment.ImageFragment", "members/com.taltator.guides.ui.activity.PoiActivity", "members/com.taltator.guides.ui.activity.CityListActivity", "members/com.taltator.guides.ui.fragment.CitiesFragment", "members/com.taltator.guides.ui.activity.CityNotifyActivity", "members/com.taltator.guides.ui.fragment.RenvinorMapFragment", "members/com.taltator.guides.ui.activity.SettingActivity", "members/com.taltator.guides.ui.fragment.CitiesByContinentFragment", "members/com.taltator.guides.ui.activity.LanguageSectionActivity", "members/com.taltator.guides.ui.fragment.LanguageSectionFragment", "members/com.taltator.guides.ui.activity.PoiMapActivity", "members/com.taltator.guides.ui.activity.FilterActivity", "members/com.taltator.guides.ui.fragment.SettingsFragment", "members/com.taltator.guides.ui.fragment.CitiesSearchFragment", "members/com.taltator.guides.ui.fragment.CityFragment", "members/com.taltator.guides.ui.fragment.DiscoverFragment", "members/com.taltator.guides.ui.fragment.SlidingPoiListFragment", "members/com.taltator.guides.ui.fragment.DiscoverCollectionsFragment", "members/com.taltator.guides.ui.fragment.MapPoiInfoFragment", "members/com.taltator.guides.ui.fragment.NTKCityOverviewFragment", "members/com.taltator.guides.ui.view.PoiItemView", "members/com.taltator.guides.ui.activity.TransitMapActivity", "members/com.taltator.guides.ui.activity.OnboardingActivity", "members/com.taltator.guides.ui.fragment.OnboardingPageFragment", "members/com.taltator.guides.ui.fragment.BaseFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ActivityModule$$ModuleAdapter() {
    // The arguments in order are the module class, the injectable keys, no static injections,
    // overrides false, no included modules, complete true and library true, the last matching
    // library = true on the module annotation.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ActivityModule module) {
    // Each key must equal the key its adapter passes to ProvidesBinding; the first carries the
    // ForActivity qualifier, so it stays separate from any unqualified Context binding.
    map.contributeProvidesBinding("@com.taltator.guides.di.ForActivity()/android.content.Context", new ActivityModule$$ModuleAdapter$ProvidesActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.Activity", new ActivityModule$$ModuleAdapter$ProvidesActivityProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.LayoutInflater", new ActivityModule$$ModuleAdapter$ProvidesLayoutInflaterProvidesAdapter(module));
  }
}
