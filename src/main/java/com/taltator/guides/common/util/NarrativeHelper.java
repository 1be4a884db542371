package com.taltator.guides.common.util;

import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltator.guides.R;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Narrative;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.navigation.Navigator;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Turns narratives (HTML texts of a city, nested by sub-narratives) into views: a title per
 * narrative, sized by its depth, and its text. Links in the text open in the browser; a link that
 * names a POI (a poiId query parameter, as in the app's deep links) opens that POI of the city.
 */
public class NarrativeHelper {

  @Inject LayoutInflater layoutInflater;
  @Inject Navigator navigator;
  @Inject CityDatabaseAdapter cityDatabaseAdapter;

  @Inject public NarrativeHelper() {
  }

  /**
   * The text without the whitespace around it (Html.fromHtml ends every paragraph with blank
   * lines); the spans inside are kept.
   */
  public static CharSequence trim(CharSequence text) {
    if (text == null) {
      return "";
    }
    int start = 0;
    int end = text.length();
    while (start < end && Character.isWhitespace(text.charAt(start))) {
      start++;
    }
    while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
      end--;
    }
    return text.subSequence(start, end);
  }

  /**
   * Trimmed HTML text whose links open through the navigator.
   */
  public CharSequence formatHtml(Spanned html) {
    return withLinks(trim(html), null);
  }

  /**
   * Replaces the container's views with the sections of the narrative: its sub-narratives, each
   * with its title at the given level and its own sections below. The narrative's own text comes
   * first when it has sections; without sections the caller shows that text itself.
   */
  public void bindNarrative(Narrative narrative, ViewGroup container, City city, int level) {
    container.removeAllViews();
    if (!narrative.getSubNarratives().isEmpty()) {
      addText(narrative, container, city);
    }
    for (Narrative subNarrative : narrative.getSubNarratives()) {
      addNarrativeViews(subNarrative, container, city, level);
    }
  }

  /**
   * Adds the narrative to the container as a section: its title at the given level, its text,
   * then its sub-narratives one level deeper.
   */
  public void addNarrativeViews(Narrative narrative, ViewGroup container, City city, int level) {
    if (narrative == null) {
      return;
    }
    TextView title = (TextView) layoutInflater.inflate(R.layout.ntk_narrative_title, container, false);
    title.setText(narrative.getName());
    title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        container.getResources().getDimension(titleSize(level)));
    container.addView(title);
    addText(narrative, container, city);
    for (Narrative subNarrative : narrative.getSubNarratives()) {
      addNarrativeViews(subNarrative, container, city, level + 1);
    }
  }

  /**
   * Replaces the container's views with a whole section: the narrative's text, then its
   * sub-narratives as titled parts.
   */
  public void bindSection(ViewGroup container, Narrative narrative) {
    container.removeAllViews();
    addText(narrative, container, null);
    for (Narrative subNarrative : narrative.getSubNarratives()) {
      addNarrativeViews(subNarrative, container, null, 1);
    }
  }

  private void addText(Narrative narrative, ViewGroup container, City city) {
    if (TextUtils.isEmpty(narrative.getDescription())) {
      return;
    }
    TextView text = (TextView) layoutInflater.inflate(R.layout.ntk_narrative_text, container, false);
    text.setText(withLinks(trim(Html.fromHtml(narrative.getDescription())), city));
    text.setMovementMethod(LinkMovementMethod.getInstance());
    container.addView(text);
  }

  private static int titleSize(int level) {
    switch (level) {
      case 1:
        return R.dimen.ntk_narrative_title_size_1;
      case 2:
        return R.dimen.ntk_narrative_title_size_2;
      default:
        return R.dimen.ntk_narrative_title_size_3;
    }
  }

  private CharSequence withLinks(CharSequence text, final City city) {
    if (!(text instanceof Spanned)) {
      return text;
    }
    SpannableStringBuilder result = new SpannableStringBuilder(text);
    for (URLSpan urlSpan : result.getSpans(0, result.length(), URLSpan.class)) {
      final String url = urlSpan.getURL();
      int start = result.getSpanStart(urlSpan);
      int end = result.getSpanEnd(urlSpan);
      int flags = result.getSpanFlags(urlSpan);
      result.removeSpan(urlSpan);
      result.setSpan(new ClickableSpan() {
        @Override public void onClick(View widget) {
          openLink(url, city);
        }
      }, start, end, flags);
    }
    return result;
  }

  private void openLink(String url, City city) {
    Uri uri = Uri.parse(url);
    String poiId = uri.isHierarchical() ? uri.getQueryParameter("poiId") : null;
    if (poiId != null && city != null) {
      Poi poi = cityDatabaseAdapter.getDatabaseHelper(city.getId()).getPoiDao().loadPoi(poiId);
      if (poi != null) {
        navigator.openPoi(city, poi);
        return;
      }
      Timber.w("Narrative link to POI %s not in city %s", poiId, city.getId());
    }
    navigator.openUrl(url);
  }

  // Newer screens (NarrativeModel): the narrative's own text, its sub-narratives, the POIs its links
  // name (NarrativeModelBinder).

  public static java.util.List<com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel> collectSubNarratives(
      com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel narrative) {
    return NarrativeModelBinder.collectSubNarratives(narrative);
  }

  public static void bindShortDescription(LayoutInflater inflater,
      javax.inject.Provider<com.taltator.guides.ui.view.CustomLinkOpener> linkOpener,
      com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel narrative, ViewGroup container,
      com.taltator.guidesdatasource.cities.domain.model.CityModel city) {
    NarrativeModelBinder.bindShortDescription(inflater, linkOpener, narrative, container, city);
  }

  public static void bindDescription(LayoutInflater inflater,
      javax.inject.Provider<com.taltator.guides.ui.view.CustomLinkOpener> linkOpener,
      com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel narrative, ViewGroup container,
      com.taltator.guidesdatasource.cities.domain.model.CityModel city) {
    NarrativeModelBinder.bindDescription(inflater, linkOpener, narrative, container, city);
  }

  public static java.util.List<String> getPoiIds(com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel narrative) {
    return NarrativeModelBinder.getPoiIds(narrative);
  }
}
