package com.taltator.guides.common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltator.guides.R;
import com.taltator.guides.ui.utils.Utils;
import com.taltator.guides.ui.view.CustomLinkOpener;
import com.taltator.guidesdatasource.cities.domain.model.CityModel;
import com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Provider;

/**
 * Narratives of the newer screens (NarrativeModel) as views: the narrative's own text, and its
 * sub-narratives each with its title and text. Links in the texts open through a CustomLinkOpener
 * (a link to a POI opens that POI). NarrativeHelper's newer-version members call these.
 */
public final class NarrativeModelBinder {

    private static final Pattern HEADING = Pattern.compile("<h([1-6])[^>]*>(.*?)</h\\1>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern POI_ID = Pattern.compile("[?&]poiId=([^&\"'#\\s]+)");

    private NarrativeModelBinder() {
    }

    /**
     * The parts of the narrative's HTML text, split at its headings: the text before the first
     * heading (no name), then one sub-narrative per heading named by it, with the text up to the
     * next heading.
     */
    public static List<NarrativeModel> collectSubNarratives(NarrativeModel narrative) {
        List<NarrativeModel> parts = new ArrayList<>();
        String html = narrative.getNarrativeDescription();
        if (html == null) {
            return parts;
        }
        Matcher matcher = HEADING.matcher(html);
        int start = 0;
        String name = null;
        int index = 0;
        while (matcher.find()) {
            addPart(parts, narrative, index++, name, html.substring(start, matcher.start()));
            name = Utils.fromHtml(matcher.group(2), null).toString().trim();
            start = matcher.end();
        }
        addPart(parts, narrative, index, name, html.substring(start));
        return parts;
    }

    private static void addPart(List<NarrativeModel> parts, NarrativeModel narrative, int index, String name, String html) {
        if (name == null && html.trim().isEmpty()) {
            return;
        }
        parts.add(new NarrativeModel(narrative.getNarrativeId() + "-" + index, name, html.trim(), new ArrayList<>()));
    }

    /**
     * Replaces the container's views with the narrative's own text.
     */
    public static void bindShortDescription(LayoutInflater inflater, Provider<CustomLinkOpener> linkOpener,
            NarrativeModel narrative, ViewGroup container, CityModel city) {
        container.removeAllViews();
        addText(inflater, linkOpener, narrative.getNarrativeDescription(), container, city);
    }

    /**
     * Replaces the container's views with the sub-narratives: each one's title, its text, then its
     * own sub-narratives.
     */
    public static void bindDescription(LayoutInflater inflater, Provider<CustomLinkOpener> linkOpener,
            NarrativeModel narrative, ViewGroup container, CityModel city) {
        container.removeAllViews();
        addSubNarratives(inflater, linkOpener, narrative, container, city);
    }

    private static void addSubNarratives(LayoutInflater inflater, Provider<CustomLinkOpener> linkOpener,
            NarrativeModel narrative, ViewGroup container, CityModel city) {
        if (narrative.getSubNarratives() == null) {
            return;
        }
        for (NarrativeModel subNarrative : narrative.getSubNarratives()) {
            if (subNarrative.getName() != null) {
                TextView title = (TextView) inflater.inflate(R.layout.newer_narrative_title, container, false);
                title.setText(Utils.fromHtml(subNarrative.getName(), container.getContext()));
                container.addView(title);
            }
            addText(inflater, linkOpener, subNarrative.getNarrativeDescription(), container, city);
            addSubNarratives(inflater, linkOpener, subNarrative, container, city);
        }
    }

    private static void addText(LayoutInflater inflater, final Provider<CustomLinkOpener> linkOpener, String html,
            ViewGroup container, final CityModel city) {
        if (html == null || html.trim().isEmpty()) {
            return;
        }
        TextView text = (TextView) inflater.inflate(R.layout.newer_narrative_text, container, false);
        SpannableStringBuilder styled = new SpannableStringBuilder(trim(Utils.fromHtml(html, container.getContext())));
        for (final URLSpan span : styled.getSpans(0, styled.length(), URLSpan.class)) {
            int start = styled.getSpanStart(span);
            int end = styled.getSpanEnd(span);
            styled.removeSpan(span);
            styled.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    linkOpener.get().open(span.getURL(), city);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setText(styled);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        container.addView(text);
    }

    /**
     * The text without the whitespace around it (Html.fromHtml ends paragraphs with blank lines).
     */
    private static CharSequence trim(CharSequence text) {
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
     * The ids of the POIs the narrative's links name (its own text, then its sub-narratives'), each
     * once, in order.
     */
    public static List<String> getPoiIds(NarrativeModel narrative) {
        Set<String> ids = new LinkedHashSet<>();
        collectPoiIds(narrative, ids);
        return new ArrayList<>(ids);
    }

    private static void collectPoiIds(NarrativeModel narrative, Set<String> ids) {
        if (narrative.getNarrativeDescription() != null) {
            Matcher matcher = POI_ID.matcher(narrative.getNarrativeDescription().replace("&amp;", "&"));
            while (matcher.find()) {
                ids.add(matcher.group(1));
            }
        }
        if (narrative.getSubNarratives() != null) {
            for (NarrativeModel subNarrative : narrative.getSubNarratives()) {
                collectPoiIds(subNarrative, ids);
            }
        }
    }
}
