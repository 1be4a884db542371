/*
 * Declares the injector for the app's activities and fragments, backed by ActivityModule and
 * ApplicationModule. Each inject method fills the @Inject members of the object passed in, using
 * bindings from those modules. Because it is marked @Singleton, each @Singleton binding exists
 * once per built component instance, not once per process. Callers must therefore keep and reuse
 * one instance to share those bindings. An @Inject member whose type has no binding in these
 * modules makes the component invalid.
 */
package com.taltator.guides.di.scopes;

import com.taltator.guides.di.modules.ActivityModule;
import com.taltator.guides.di.modules.ApplicationModule;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.ui.activity.CityNotifyDialogFragment;
import com.taltator.guides.ui.activity.CityVoteWebViewActivity;
import com.taltator.guides.ui.activity.FilterActivity;
import com.taltator.guides.ui.activity.GoogleServicesActivity;
import com.taltator.guides.ui.activity.ImageActivity;
import com.taltator.guides.ui.activity.LanguageSectionActivity;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.guides.ui.activity.OnboardingActivity;
import com.taltator.guides.ui.activity.ParseUADeepLinkActivity;
import com.taltator.guides.ui.activity.PoiActivity;
import com.taltator.guides.ui.activity.PoiMapActivity;
import com.taltator.guides.ui.activity.RateappWebViewActivity;
import com.taltator.guides.ui.activity.SettingActivity;
import com.taltator.guides.ui.activity.ShowSearchPhraseActivity;
import com.taltator.guides.ui.activity.TransitMapActivity;
import com.taltator.guides.ui.fragment.BaseFragment;
import com.taltator.guides.ui.fragment.CitiesByContinentFragment;
import com.taltator.guides.ui.fragment.CitiesFragment;
import com.taltator.guides.ui.fragment.CitiesSearchFragment;
import com.taltator.guides.ui.fragment.CityFragment;
import com.taltator.guides.ui.fragment.DiscoverCollectionsFragment;
import com.taltator.guides.ui.fragment.DiscoverFragment;
import com.taltator.guides.ui.fragment.FavoritesFragment;
import com.taltator.guides.ui.fragment.ImageFragment;
import com.taltator.guides.ui.fragment.LanguageFragment;
import com.taltator.guides.ui.fragment.LanguageSectionFragment;
import com.taltator.guides.ui.fragment.MapPoiInfoFragment;
import com.taltator.guides.ui.fragment.NTKBudgetFragment;
import com.taltator.guides.ui.fragment.NTKCityOverviewFragment;
import com.taltator.guides.ui.fragment.NTKTransportFragment;
import com.taltator.guides.ui.fragment.NeedToKnowFragment;
import com.taltator.guides.ui.fragment.RenvinorMapFragment;
import com.taltator.guides.ui.fragment.OnboardingPageFragment;
import com.taltator.guides.ui.fragment.PhrasePlaybackDialogFragment;
import com.taltator.guides.ui.fragment.PurchasePhrasebookFragment;
import com.taltator.guides.ui.fragment.PurchaseWhenOnline;
import com.taltator.guides.ui.fragment.SettingsFragment;
import com.taltator.guides.ui.fragment.SlidingListBaseFragment;
import com.taltator.guides.ui.fragment.SlidingPoiListFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ActivityModule.class, ApplicationModule.class})
public interface ActivityInjectorComponent {
	// The overload is chosen by the argument's static type. Calling inject with a subclass type
	// also fills inherited @Inject members. Calling it through a BaseActivity reference fills only
	// BaseActivity's members, even when the object is a subclass with its own @Inject fields.
	void inject(BaseActivity activity);
	void inject(CityListActivity activity);
	// The same static-type rule holds for fragments. If a fragment is injected through a
	// BaseFragment reference, fields declared in its own class stay unset, so it needs the
	// overload for its own type.
	void inject(BaseFragment fragment);
	void inject(CityFragment fragment);
	void inject(CitiesFragment fragment);
	void inject(CitiesByContinentFragment fragment);
	void inject(SettingsFragment fragment);
	void inject(OnboardingActivity onboardingActivity);
	void inject(OnboardingPageFragment onboardingPageFragment);
	void inject(MainActivity mainActivity);
	void inject(SlidingListBaseFragment slidingListBaseFragment);
	void inject(CitiesSearchFragment citiesSearchFragment);
	void inject(ShowSearchPhraseActivity showSearchPhraseActivity);
	void inject(CityNotifyDialogFragment cityNotifyDialogFragment);
	void inject(GoogleServicesActivity googleServicesActivity);
	void inject(FilterActivity filterActivity);
	void inject(LanguageFragment languageFragment);
	void inject(LanguageSectionFragment languageSectionFragment);
	void inject(SlidingPoiListFragment poiListFragment);
	void inject(CityVoteWebViewActivity cityVoteWebViewActivity);
	void inject(RateappWebViewActivity rateappWebViewActivity);
	void inject(PoiMapActivity poiMapActivity);
	void inject(MapPoiInfoFragment mapPoiInfoFragment);
	void inject(RenvinorMapFragment renvinorMapFragment);
	void inject(PoiActivity poiActivity);
	// Every method returns void and fills its argument in place. Injecting the same object twice
	// overwrites its fields: unscoped bindings give new instances, while @Singleton bindings of
	// this component give the same ones.
	void inject(NeedToKnowFragment ntkFragment);
	void inject(FavoritesFragment favoritesFragment);
	void inject(DiscoverFragment discoverFragment);
	void inject(DiscoverCollectionsFragment discoverCollectionsFragment);
	void inject(ImageFragment imageFragment);
	void inject(ImageActivity imageActivity);
	void inject(NTKCityOverviewFragment ntkCityOverviewFragment);
	void inject(NTKTransportFragment ntkTransportFragment);
	void inject(NTKBudgetFragment ntkBudgetFragment);
	void inject(SettingActivity settingActivity);
	void inject(PhrasePlaybackDialogFragment phrasePlaybackDialogFragment);
	void inject(ParseUADeepLinkActivity parseUADeepLinkActivity);
	void inject(TransitMapActivity transitMapActivity);
	void inject(LanguageSectionActivity languageSectionActivity);
	// Each of these types needs its own entry. A type missing from this list can still be passed
	// to a supertype overload, but then only that supertype's members get filled.
	void inject(PurchaseWhenOnline purchaseWhenOnline);
	void inject(PurchasePhrasebookFragment purchasePhrasebookFragment);
}
