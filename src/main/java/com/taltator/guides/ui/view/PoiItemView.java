/*
 * A list row for a point of interest that shows its name, a favorite mark, an optional image and a
 * one-line subtitle built from several parts. Data arrives through the full constructor or
 * bindPoi, then updateView sets the title and colors, picks the tall image layout or the short
 * text-only layout, and starts an image load. updateDetails builds the subtitle at once and again
 * when the image is ready, when the text also turns to the on-image color. The subtitle joins
 * best-of label, type, subtypes, price tier and distance with colored middle-dot separators.
 */
package com.taltator.guides.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.android.lpshared.util.Util;
import com.taltator.android.lpshared.view.SvgView;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.CurrencyHelper;
import com.taltator.guides.common.util.DistanceHelper;
import com.taltator.guides.common.util.GlideHelper;
import com.taltator.guides.common.util.ImageCropHelper;
import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.view.transformation.PaletteShadowTransformation;
import com.taltator.luna.R;

import javax.inject.Inject;

import timber.log.Timber;

public class PoiItemView extends FrameLayout {

    /**
     * These injected fields are filled in initViews from the application component and are null
     * before it runs.
     */
    @Inject
    LocationHelper locationHelper;
    @Inject
    SharedPrefsCache prefsCache;
    @Inject
    CityDatabaseAdapter cityDatabaseAdapter;

    private TextView titleView;
    private TextView subtitleView;
    private SvgView favoriteView;
    private ImageView imageView;
    private ViewGroup imageContainer;
    private ViewGroup placeholderContainer;

    /**
     * poi, city and mode drive updateView; while poi is null, updateView does nothing.
     */
    private Poi poi;
    private String imageUrl;
    /**
     * Mode 1 or 3 adds the poi type to the subtitle; any other value leaves it out.
     */
    private int mode;
    private City city;
    /**
     * When set, distance is measured from this point; when null, the location helper's current fix
     * is used instead.
     */
    private PointF userLocation;
    private String distanceText;

    /**
     * No poi is set here, so nothing is shown until bindPoi is called.
     */
    public PoiItemView(Context context) {
        super(context);
        this.initViews();
    }

    public PoiItemView(Context context, Poi poi, int mode, City city, PointF userLocation) {
        super(context);
        this.poi = poi;
        this.mode = mode;
        this.city = city;
        this.userLocation = userLocation;
        this.initViews();
        this.updateView();
    }

    /**
     * The context must be a BaseActivity whose application is a GuidesApplication, or these casts
     * throw; injection runs before inflation so the helpers are ready for updateView.
     */
    private void initViews() {
        ((GuidesApplication) ((BaseActivity) getContext()).getApplication()).getAppComponent().inject(this);

        inflate(getContext(), R.layout.view_poi_item, this);

        this.titleView = (TextView) this.findViewById(R.id.tv_title);
        this.subtitleView = (TextView) this.findViewById(R.id.tv_subtitle);
        this.favoriteView = (SvgView) this.findViewById(R.id.iv_favorite);
        this.imageView = (ImageView) this.findViewById(R.id.iv_image);
        this.imageContainer = (ViewGroup) this.findViewById(R.id.view_image_container);
        this.placeholderContainer = (ViewGroup) this.findViewById(R.id.view_placeholder);

        this.setRippleForeground();
    }

    /**
     * userLocation is left as it was, so a view rebound this way keeps the location it was built
     * with.
     */
    public void bindPoi(Poi poi, City city, int mode) {
        this.poi = poi;
        this.city = city;
        this.mode = mode;

        this.updateView();
    }

    public void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            this.favoriteView.setVisibility(VISIBLE);
        } else {
            this.favoriteView.setVisibility(GONE);
        }
    }

    /**
     * Text colors are reset to the plain ones on each update, since a reused view may still carry
     * the on-image colors from an earlier image load.
     */
    public void updateView() {
        if (this.poi != null) {
            this.titleView.setText(this.poi.getName());
            this.titleView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_primary));
            this.subtitleView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_secondary));

            this.setFavorite(poi.isFavorite());

            // An image is shown only when the poi has both an image URL and a best-of text;
            // otherwise the row uses the shorter height and hides the image.
            if (!TextUtil.isEmpty(poi.getImageUrl()) && !TextUtil.isEmpty(poi.getBestOf())) {
                this.imageUrl = poi.getImageUrlForWidth(ImageCropHelper.getImageWidth(getContext()));
                Timber.d("imageUrl: " + this.imageUrl);

                // The container's height switches between two dimensions; requestLayout makes the
                // new height take effect.
                this.imageContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.poi_item_height_with_image)));
                this.imageContainer.requestLayout();
                // The image is center-cropped, cross-faded and passed through a palette shadow
                // transformation keyed by the URL.
                GlideHelper.with(getContext()).load(this.imageUrl).centerCrop().crossFade().transform(new BitmapTransformation[]{new PaletteShadowTransformation(getContext(), this.imageUrl)}).into(new GlideDrawableImageViewTarget(this.imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(drawable, animation);

                        // Once the image is in place, both texts switch to the on-image color and
                        // the subtitle is rebuilt.
                        PoiItemView.this.titleView.setTextColor(ContextCompat.getColor(PoiItemView.this.getContext(), R.color.text_on_image));
                        PoiItemView.this.subtitleView.setTextColor(ContextCompat.getColor(PoiItemView.this.getContext(), R.color.text_on_image));
                        PoiItemView.this.updateDetails();
                    }
                });
                this.imageView.setVisibility(View.VISIBLE);
            } else {
                this.imageContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.poi_item_height)));
                this.imageContainer.requestLayout();
                this.imageView.setVisibility(View.GONE);
            }

            // Runs at once, so the subtitle shows before the image arrives or when there is none.
            this.updateDetails();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @TargetApi(21)
    private void setRippleForeground() {
        // Reads the theme's selectableItemBackground to use as the press feedback drawn over the
        // row.
        int[] attrs = new int[] { android.R.attr.selectableItemBackground /* index 0 */ };
        TypedArray ta = getContext().obtainStyledAttributes(attrs);
        int selectableItemBg = ta.getResourceId(0, 0);
        ta.recycle();

        Context context = getContext();
        // From Lollipop on, the drawable is resolved against the theme; earlier levels use the
        // one-argument lookup.
        setForeground((Util.isApiLevelAtLeast(Build.VERSION_CODES.LOLLIPOP)) ? context.getResources().getDrawable(selectableItemBg, context.getTheme()) : context.getResources().getDrawable(selectableItemBg));
    }

    /**
     * Parts are added in this order: best-of, type (modes 1 and 3 only), subtypes, price tier,
     * distance. Each part gets a separator in front only if the builder already has text, so a row
     * whose first part is the type starts with it and no separator. Example: best-of, type and
     * tier 2 with "$" give "BEST · TYPE · $$$" with the last "$" dimmed.
     */
    private void updateDetails() {
        SpannableStringBuilder subtitleStringBuilder = new SpannableStringBuilder();
        this.setBestOf(subtitleStringBuilder);
        switch (mode) {
            case 1:
            case 3:
                this.appendType(subtitleStringBuilder, poi.getType());
                break;
            default:
                break;
        }
        // Subtypes are read from the poi's city database on every call and stored on the poi
        // before its subtype text is read.
        CityDatabaseHelper cityDatabaseHelper = cityDatabaseAdapter.getDatabaseHelper(poi.getCityId());
        poi.setSubtypes(cityDatabaseHelper.getSubtypeDao().getSubtypesForPoi(poi.getId()));

        if (!TextUtil.isEmpty(poi.getSubtypesText())) {
            this.appendSubtypes(subtitleStringBuilder, poi.getSubtypesText());
        }
        // city must be set here, as its currency picks the price symbol.
        this.appendPriceTier(subtitleStringBuilder, poi.getPriceTier(), city.getCurrency());
        this.setDistance(subtitleStringBuilder);

        subtitleView.setText(subtitleStringBuilder, TextView.BufferType.SPANNABLE);
    }

    private void setBestOf(SpannableStringBuilder sb) {
        // Best-of text shows only for priority above 2; it is parsed as HTML and flattened to
        // upper-case plain text.
        if (poi.getPriority() > 2 && !TextUtil.isEmpty(poi.getBestOf())) {
            sb.append(Html.fromHtml(poi.getBestOf()).toString().toUpperCase());
            // Without an image the best-of text gets the highlight color; with an image it keeps
            // the view's text color.
            if (TextUtil.isEmpty(poi.getImageUrl())) {
                ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.text_highlight));
                sb.setSpan(fcs, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void appendType(SpannableStringBuilder sb, String type) {
        if (!TextUtil.isEmpty(type)) {
            appendSeparator(sb);
            sb.append(type.toUpperCase());
        }
    }

    private void appendSubtypes(SpannableStringBuilder sb, String subtypes) {
        if (!TextUtil.isEmpty(subtypes)) {
            appendSeparator(sb);
            sb.append(subtypes.toUpperCase());
        }
    }

    private void appendSeparator(SpannableStringBuilder sb) {
        if (sb.length() > 0) {
            // The separator is three characters (space, middle dot, space), so the span over the
            // last three characters colors exactly the separator.
            sb.append(" \u00b7 ");
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.text_separator));
            sb.setSpan(fcs, sb.length() - 3, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void appendPriceTier(SpannableStringBuilder sb, int rank, String currency) {
        // -1 means no tier and nothing is added; 0 shows "FREE". Otherwise three symbols are added
        // and the last 3 - rank are dimmed: with "$" and rank 1, "$$$" has its last two dimmed.
        // The dimmed part is counted in symbols, so a symbol of several characters ("kr") fits.
        if (rank != -1) {
            appendSeparator(sb);
            if (rank == 0) {
                sb.append("FREE");
            } else {
                String symbol = CurrencyHelper.getCurrencySymbol(currency);
                sb.append(symbol).append(symbol).append(symbol);

                // Dim the symbols above the price tier
                if (!TextUtil.isEmpty(poi.getImageUrl())) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_secondary));
                    sb.setSpan(colorSpan, sb.length() - (3 - rank) * symbol.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_separator));
                    sb.setSpan(colorSpan, sb.length() - (3 - rank) * symbol.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    private void setDistance(SpannableStringBuilder spanStrBuider) {
        // Reset on each call so a reused view does not keep an earlier distance.
        distanceText = "";
        if (userLocation == null) {
            Location location = locationHelper.getLocation();
            if (location != null) {
                // Without a given location, a distance appears only when there is a fix and the
                // helper reports the user near the city.
                boolean userNearCity = locationHelper.isNearCity(city);
                if (userNearCity) {
                    // x holds latitude and y longitude, the same order used for the poi's point.
                    PointF currentLocation = new PointF((float) location.getLatitude(), (float) location.getLongitude());
                    this.distanceText = DistanceHelper.getDistanceText(prefsCache.getMetricDistance(), getContext().getResources(), new PointF(poi.getLat(),
                            poi.getLon()), currentLocation);
                }
            }
        } else {
            this.distanceText = DistanceHelper.getDistanceText(prefsCache.getMetricDistance(), getContext().getResources(), new PointF(poi.getLat(), poi.getLon()),
                    this.userLocation);
        }
        if (!TextUtil.isEmpty(this.distanceText)) {
            this.appendSeparator(spanStrBuider);
            spanStrBuider.append(this.distanceText);
        }
    }

    /**
     * The placeholder shows over a transparent container; hidePlaceholder restores the list
     * background.
     */
    public void showPlaceholder() {
        this.placeholderContainer.setVisibility(View.VISIBLE);
        this.imageContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    public void hidePlaceholder() {
        this.placeholderContainer.setVisibility(View.GONE);
        LayoutUtil.setBackground(this.imageContainer, getResources().getDrawable(R.drawable.background_list_alt));
    }
}
