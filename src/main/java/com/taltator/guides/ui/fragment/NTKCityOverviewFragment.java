/*
 * Shows one city's overview and leaves data work to a CityOverviewPresenter, implementing its
 * PresenterUI callbacks showCity and showNarratives. Once the view exists, onViewCreated injects
 * dependencies, passes the city argument to the presenter, attaches the fragment and starts it.
 * showCity fills the header, the transit-map entry and the sponsor logos, and sizes the photo
 * after the first layout; that step also makes a cover shade fade in on scroll. showNarratives
 * styles the lead paragraph and binds the long narrative.
 */
package com.taltator.guides.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltator.guides.common.util.NarrativeHelper;
import com.taltator.guides.data.cache.BITConfigCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Narrative;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.presenter.CityOverviewPresenter;
import com.taltator.guides.ui.view.ObservableParallaxScrollView;
import com.taltator.guides.R;

import java.util.List;

import javax.inject.Inject;

import me.grantland.widget.AutofitHelper;

public class NTKCityOverviewFragment extends BaseFragment implements CityOverviewPresenter.PresenterUI {

  /**
   * These fields are set by the ButterKnife view injector and nulled by its reset, which is why
   * the photo layout listener checks photo and scrollView for null.
   */
  ObservableParallaxScrollView scrollView;
  View coverShade;
  TextView name;
  TextView strapline;
  ViewGroup transitMap;
  TextView transitMapLabel;
  ImageView photo;
  ViewGroup photoContainer;
  TextView shortDescription;
  ViewGroup longDescription;

  ImageView bitImage;
  LinearLayout bitSponsorshipHolder;

  ImageView sponsoredByImage;

  @Inject Context injectedContext;
  @Inject NarrativeHelper narrativeHelper;

  @Inject BITConfigCache bitConfigCache;

  @Inject CityOverviewPresenter presenter;

  @Override protected int getLayoutId() {
    return R.layout.ntk_fragment_city_overview;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((BaseActivity) getActivity()).getComponent().inject(this);
    loadCity(savedInstanceState);

    presenter.attachView(this);
    // The flag is true only on a first creation, not on a restore from saved state.
    presenter.start(savedInstanceState == null);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  private void loadCity(final Bundle savedInstanceState) {
    // getParcelable returns null when "extra:city" is absent, and that null goes to the presenter
    // unchanged.
    final City city = getArguments().getParcelable("extra:city");

    presenter.setCity(city);
  }

  @Override public void showCity(City city) {
    AutofitHelper.create(name);
    name.setText(city.getName());
    strapline.setText(city.getImageStrapline());

    showTransitMap(city);
    setupPhotoLayout(city);

    // The logos show only when the BIT config is enabled and also active for the presenter's city;
    // otherwise both sponsor views are hidden.
    if (bitConfigCache.isEnabled() && bitConfigCache.isActiveForCity(presenter.getCityId())) {
      bitImage.setVisibility(View.VISIBLE);
      bitSponsorshipHolder.setVisibility(View.VISIBLE);
      // Each logo comes from a URL in the cached config. It shows a placeholder until it loads,
      // fades in, and uses fitCenter so the whole logo fits.
      Glide.with(bitImage.getContext())
          .load(bitConfigCache.getConfig().getCampaignLogo())
          .placeholder(R.drawable.ntk_bit_campaign_placeholder)
          .animate(android.R.anim.fade_in)
          .fitCenter()
          .into(bitImage);

      Glide.with(sponsoredByImage.getContext())
          .load(bitConfigCache.getConfig().getSponsorshipLogo())
          .placeholder(R.drawable.ntk_bit_sponsor_placeholder)
          .animate(android.R.anim.fade_in)
          .fitCenter()
          .into(sponsoredByImage);
    } else {
      bitImage.setVisibility(View.GONE);
      bitSponsorshipHolder.setVisibility(View.GONE);
    }
  }

  @Override public void showNarratives(City city, Narrative ntks) {
    String rawShortDescription =
        NarrativeHelper.trim(Html.fromHtml(city.getShortDescription())).toString();
    List<Narrative> subNarratives = ntks.getSubNarratives();
    // Only when there are no sub-narratives is the lead merged with ntks's own description and
    // styled; otherwise the plain short description is shown.
    if (subNarratives.size() == 0) {
      String rawDescription = ntks.getDescription() != null ? NarrativeHelper.trim(
          Html.fromHtml(ntks.getDescription())).toString() : "";

      // This makes sure a line break exists, so linebreakPosition below is never -1. For example,
      // "Paris is lovely." becomes "Paris is lovely.\n\n".
      if(rawShortDescription.indexOf('\n') == -1){
        rawShortDescription += "\n\n";
      }

      if(rawDescription != null && !rawDescription.isEmpty()) {
        rawShortDescription += rawDescription;
      }

      // text before the first line break and the rest get different fonts and appearances
      int linebreakPosition = rawShortDescription.indexOf('\n');

      SpannableString formattedShortDescription = new SpannableString(rawShortDescription);

      Typeface font = Typeface.createFromAsset(this.getContext().getAssets(), this.getContext().getResources().getString(R.string.font_sans_light));
      CustomTypefaceSpan typefaceSpan =  new CustomTypefaceSpan("", font);
      TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(this.getContext(), R.style.TextAppearance_Ntk_OverviewLead, getResources().getColor(R.color.text_primary));

      // Example: for "Paris is lovely.\n\nOld streets." the break is at 16. The sans lead style in
      // text_primary covers 0 to 16 (end exclusive), and the serif body style in text_highlight
      // covers 17 to the end.
      formattedShortDescription.setSpan(typefaceSpan, 0, linebreakPosition, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      formattedShortDescription.setSpan(textAppearanceSpan, 0, linebreakPosition, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

      Typeface tabletFont = Typeface.createFromAsset(this.getContext().getAssets(), this.getContext().getResources().getString(R.string.font_serif_regular));
      CustomTypefaceSpan tabletTypefaceSpan =  new CustomTypefaceSpan("", tabletFont);
      TextAppearanceSpan bodyTextAppearanceSpan = new TextAppearanceSpan(this.getContext(), R.style.TextAppearance_Ntk_OverviewBody, getResources().getColor(R.color.text_highlight));


      formattedShortDescription.setSpan(tabletTypefaceSpan, linebreakPosition + 1, rawShortDescription.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      formattedShortDescription.setSpan(bodyTextAppearanceSpan, linebreakPosition + 1, rawShortDescription.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


      shortDescription.setText(formattedShortDescription);


    } else {
      shortDescription.setText(rawShortDescription);
    }


    // Moves the first sub-narrative whose name contains "Why I Love" to index 0 and keeps the rest
    // in order. The break ends the loop right after the list shifts.
    for(int i = 0; i<subNarratives.size(); i++){
      Narrative narrative = subNarratives.get(i);

      if(narrative.getName().contains("Why I Love")){
        subNarratives.remove(i);
        subNarratives.add(0, narrative);
        break;
      }
    }

    narrativeHelper.bindNarrative(ntks, longDescription, city, 1);
  }

  private void showTransitMap(City city) {
    // When the map is unavailable, the container keeps the visibility the layout gives it.
    // Otherwise the label puts the city name into the ntk_transit_map_label format.
    if(city.isTransitMapAvailable()) {
      transitMap.setVisibility(View.VISIBLE);
      transitMapLabel.setText(String.format(injectedContext.getResources().getString(R.string.ntk_transit_map_label), city.getName()));
    }
  }

  private void setupPhotoLayout(final City city) {
    // Sizing waits for a global layout, when scrollView and photoContainer have measured sizes.
    photo.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @SuppressLint("NewApi") @Override public void onGlobalLayout() {
            if (photo == null || scrollView == null) {
              return;
            }

            // The listener removes itself first, using the older method name below API 16, so
            // sizing and loading run once.
            if (Build.VERSION.SDK_INT < 16) {
              //noinspection deprecation
              photo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
              photo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            final int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.ntk_photo_offset);
            int photoHeight;
            // Example: a 1200 px scroll view and a 150 px ntk_photo_offset give a 1050 px photo,
            // or 1200 px when the presenter wants the full photo.
            if (!presenter.shouldShowFullPhoto()) {
              photoHeight = scrollView.getHeight() - dimensionPixelOffset;
            } else {
              photoHeight = scrollView.getHeight();
            }

            RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(photoContainer.getWidth(),
                    photoHeight);
            photo.setLayoutParams(params);

            // The URL is chosen for the container width. Glide decodes the image at the photo's
            // width by the full scroll-view height, then center-crops it.
            Glide.with(photo.getContext())
                .load(city.getImageUrlForWidth(photoContainer.getWidth()))
                .override(photo.getWidth(), scrollView.getHeight())
                .animate(android.R.anim.fade_in)
                .centerCrop()
                .into(photo);

            if (presenter.shouldShowFullPhoto()) {
              // With the full photo, after one second the view scrolls down by that same offset,
              // but only if it is still at the top.
              scrollView.postDelayed(new Runnable() {
                @Override public void run() {
                  if (scrollView != null && scrollView.getScrollY() == 0) {
                    // only scroll when view is at top
                    scrollView.smoothScrollTo(0, dimensionPixelOffset);
                  }
                }
              }, 1000);
            }

            final int finalPhotoHeight = photoHeight;
            scrollView.setScrollViewListener(
                new ObservableParallaxScrollView.ScrollViewListener() {
                  @Override public void onScrollChanged(ObservableParallaxScrollView scrollView, int l, int t,
                      int oldl, int oldt) {
                    final int coverOffset =
                        injectedContext.getResources().getDimensionPixelOffset(R.dimen.ntk_cover_offset);
                    // Example: a 1050 px photo and a 200 px ntk_cover_offset put the trigger at
                    // 850. At t = 950, progress is 100 / 200 = 0.5, which is halved to alpha 0.25;
                    // alpha reaches 0.5 when t equals the photo height.
                    final int coverTriggerY = finalPhotoHeight - coverOffset;

                    // fade in the cover shade once scrolled past the trigger point
                    if (t > coverTriggerY) {
                      float progress = ((float) (t - coverTriggerY)) / (finalPhotoHeight -
                          coverTriggerY);
                      progress = progress / 2;
                      coverShade.setAlpha(progress);
                    } else {
                      coverShade.setAlpha(0);
                    }
                  }
                });
          }
        });
  }

  /**
   * Target of the debounced click that the view injector sets on the transit map.
   */
  public void openTransitMap() {
    presenter.onTransitMapClicked();
  }

  /**
   * Each lifecycle hook calls the presenter first, then the base fragment.
   */
  @Override public void onResume() {
    presenter.onResume();
    super.onResume();
  }

  @Override public void onPause() {
    presenter.onPause();
    super.onPause();
  }

  @Override public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }
}
