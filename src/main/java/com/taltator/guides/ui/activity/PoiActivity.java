/*
 * Shows one point of interest: name, type, best-of badge, map snapshot, contact and transport
 * rows, an expandable description, header image, nearby places and a favorite button. onCreate
 * injects dependencies, sets the layout, gives PoiPresenter the city and poi from the intent and
 * starts it. The presenter then fills the screen through PresenterUI callbacks such as showPoi,
 * showImage and showNearbyPlaces, and taps go back to presenter methods. The fabChecked flag links
 * the scroll listener, which moves the favorite action between the floating button and the
 * toolbar, with onCreateOptionsMenu, which builds the toolbar from it.
 */
package com.taltator.guides.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.helpshift.support.Callable;
import com.helpshift.support.Support;
import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.android.lpshared.util.ListUtil;
import com.taltator.android.lpshared.util.SvgUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.android.lpshared.util.Util;
import com.taltator.android.lpshared.view.SvgView;
import com.taltator.guides.R;
import com.taltator.guides.common.pojo.Coordinate;
import com.taltator.guides.common.pojo.LPMapPosition;
import com.taltator.guides.common.pojo.PoiAnimatedTitleState;
import com.taltator.guides.common.util.AnimationHelper;
import com.taltator.guides.common.util.FavoriteHelper;
import com.taltator.guides.common.util.GlideHelper;
import com.taltator.guides.common.util.MarkdownHelper;
import com.taltator.guides.common.util.RenvinorHelper;
import com.taltator.guides.common.util.TypeHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Image;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.data.model.Transport;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.PoiPresenter;
import com.taltator.guides.ui.view.CheckableFAB;
import com.taltator.guides.ui.view.CustomLinkMovementMethod;
import com.taltator.guides.ui.view.RenvinorMapView;
import com.taltator.guides.ui.view.ObservableScrollView;
import com.taltator.guides.ui.view.PoiItemView;
import com.taltator.guides.ui.view.SwipeBackLayout;
import com.renvinor.packagemanager.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Implements PoiPresenter.PresenterUI, the set of callbacks through which the presenter fills in
 * and updates this screen.
 */
public class PoiActivity extends BaseActivity implements PoiPresenter.PresenterUI {

    /**
     * Filled by getComponent().inject in onCreate, so none of these injected fields may be used
     * before that call.
     */
    @Inject Navigator navigator;
    /**
     * Used only to parse the poi's transport JSON into Transport objects in addInfoRows.
     */
    @Inject transient Gson gson;

    @Inject PoiPresenter presenter;

    /**
     * A single injected map view. setupMap detaches it from any earlier parent and inserts it into
     * this screen to render the map snapshot.
     */
    @Inject RenvinorMapView mapView;
    /**
     * This is the imported com.renvinor PackageManager handed to the map snapshot, not Android's
     * PackageManager, which hasMapApp reaches through getPackageManager().
     */
    @Inject PackageManager packageManager;

    @Inject FavoriteHelper favoriteHelper;
    @Inject CityDatabaseAdapter cityDatabaseAdapter;
    @Inject SharedPrefsCache sharedPrefsCache;

    /**
     * The view fields are package-private so PoiActivity$$ViewInjector, in the same package, can
     * assign them in inject and null them in reset.
     */
    SwipeBackLayout swipeBackLayout;
    CoordinatorLayout coordinatorFrame;
    ObservableScrollView svPoi;
    TextView tvPoiName;
    TextView tvPoiType;
    TextView tvPoiSubType;
    TextView tvPoiBestOf;
    ViewGroup vgPoiBestOf;
    ViewGroup vgPoiMap;
    ImageView ivPoiMap;
    TextView tvAbout;
    TextView tvAbout2;
    LinearLayout vgPlaces;
    ImageView ivPoiImage;
    ImageView ivMarker;
    ViewGroup vgReadMoreContainer;
    Button btReadMore;
    View vWhiteGradient;
    ViewGroup vgAboutContainer;
    LinearLayout infoContainer;
    LinearLayout moreInfoContainer;
    TextView tvEssentialInfoHeader;
    CheckableFAB fab;
    TextView tvToolbarTitle;
    ViewGroup vgGettingThereContainer;
    ViewGroup vgNearbyContainer;
    View vEssentialOverline;
    View vEssentialUnderline;
    View vNearbyUnderline;
    ViewGroup vgFabContainer;
    TextView tvReportIssue;
    TextView tvHeaderNearByPlaces;

    /**
     * Version of the city database the poi was read from. It is set in populatePoi and sent with
     * issue reports as custom metadata.
     */
    private int databaseVersion;
    /**
     * Kept across recreation through the instance-state bundle under extra:animated_title_state.
     */
    private PoiAnimatedTitleState animatedTitleState;
    /**
     * Full text of the paragraphs after the first, handed to the expand animation in
     * expandDescription. setDescription sets it only when such paragraphs exist.
     */
    private String fullDescription;
    /**
     * Prefix of fullDescription shown while the description is collapsed, or the empty string when
     * the first paragraph alone reaches the truncation limit.
     */
    private String truncatedDescription;

    /**
     * Translucent backdrop behind the swipe-back layout, created in setupSwipeBack.
     * setBackgroundAlpha dereferences it, so it must not run before that.
     */
    private ColorDrawable backgroundDrawable;
    /**
     * True while the floating favorite button is hidden and its action is offered as a toolbar
     * item instead. onCreateOptionsMenu reads it each time the menu is rebuilt.
     */
    private boolean fabChecked;

    public PoiActivity() {
        fabChecked = false;
    }

    /**
     * Packs the city and poi under the keys restoreState reads back. Both are read as Parcelables
     * there, so the keys and types here must stay in step.
     */
    public static Intent createIntent(Context context, City city, Poi poi) {
        Intent intent = new Intent(context, PoiActivity.class);
        intent.putExtra("extra:poi", poi);
        intent.putExtra("extra:city", city);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are injected before the layout is set and before anything touches the
        // presenter. restoreState then gives the presenter its city, which favoriteHelper.register
        // needs, and only after that is the view attached and the presenter started. start
        // receives true only on a fresh launch, not when the activity is recreated with saved
        // state.
        getComponent().inject(this);
        setContentView(R.layout.activity_poi);
        restoreState(savedInstanceState);
        favoriteHelper.register(this, presenter.getCity());
        presenter.attachView(this);
        presenter.start(savedInstanceState == null);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Runs on every resume after the presenter, so svPoi is registered again as the swipe-back
        // layout's scroll child even when onCreate did not run.
        swipeBackLayout.setScrollChild(svPoi);
    }

    @Override
    public void onPause() {
        // The presenter is paused before the base class, the reverse of onResume, where it resumes
        // after.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Tears down the presenter and releases the favorite helper registered in onCreate before
        // the base class destroys the activity.
        presenter.onDestroy();
        favoriteHelper.unregister();
        super.onDestroy();
    }

    private void restoreState(Bundle savedInstanceState) {
        // City and poi always come from the launch intent, also on recreation, since getIntent
        // returns that same intent again.
        presenter.setCity((City) getIntent().getParcelableExtra("extra:city"));
        presenter.setPoi((Poi) getIntent().getParcelableExtra("extra:poi"));

        if (savedInstanceState != null) {
            // Nearby places are appended to the presenter's list rather than replacing it. This
            // relies on onSaveInstanceState having stored the list under this key.
            presenter.getNearbyPlaces().addAll(savedInstanceState.<Poi>getParcelableArrayList("extra:near_by_places"));
            animatedTitleState = savedInstanceState.getParcelable("extra:animated_title_state");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into a new ArrayList because putParcelableArrayList requires that type, whatever
        // list the presenter holds.
        outState.putParcelableArrayList("extra:near_by_places", new ArrayList<>(presenter.getNearbyPlaces()));
        outState.putParcelable("extra:animated_title_state", animatedTitleState);
    }

    @Override
    public void showPoi() {
        // setupSwipeBack creates the backdrop that setBackgroundAlpha needs. hideFab runs after
        // populatePoi so the screen starts with the floating button visible and fabChecked false,
        // and that also rebuilds the menu without the toolbar favorite item.
        setupToolbar();
        setupSwipeBack();
        setupScrollListener();
        populatePoi();
        hideFab();
        setupReportIssue();
    }

    /**
     * Tapping the report text logs the event, then opens a support conversation prefilled with the
     * poi's name and id. The metadata callback attaches the city database version and a
     * content-issue tag to that conversation.
     */
    private void setupReportIssue() {
        tvReportIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.trackPoiReportIssue(presenter.getPoi().getName());

                String textPrefill = getReportIssueText();
                HashMap<String, Object> config = new HashMap<>();
                config.put("conversationPrefillText", textPrefill);

                final HashMap<String, Object> customIssueFields = new HashMap<>();
                String[] tags = new String[]{"guides-content-issue-reported"};
                customIssueFields.put("guides-database-version", databaseVersion);
                customIssueFields.put("hs-tags", tags);

                // A new map and callback are built on each tap, so the metadata carries the
                // databaseVersion current at that moment.
                Support.setMetadataCallback(createMetadataCallback(customIssueFields));

                Support.showConversation(PoiActivity.this, config);
            }
        });
    }

    /**
     * Static, so the returned callback holds only the field map and no reference to the activity.
     * Every call returns that same map.
     */
    private static Callable createMetadataCallback(final HashMap<String, Object> fields) {
        return new Callable() {
            @Override
            public HashMap call() {
                return fields;
            }
        };
    }

    /**
     * For a poi named Museum with id 42 this gives Museum:42, then a newline and the request line.
     */
    private String getReportIssueText() {
        return presenter.getPoi().getName() + ":" + presenter.getPoi().getId() +
                "\nPlease provide a description of the content issue: ";
    }

    private void setupScrollListener() {
        // Fades the toolbar title in while the poi name scrolls under the action bar. It also
        // moves the favorite action between the floating button and the toolbar as the button's
        // container scrolls past.
        svPoi.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                ActionBar actionBar = getSupportActionBar();

                if (actionBar != null) {
                    // Both bounds are the name's edges minus the action bar height, so the fade
                    // runs while the name passes beneath the bar. With a bar of 56 px and the name
                    // at 400 to 460, titleTop is 344 and titleBottom 404. A scroll of 374 gives
                    // alpha 30/60 = 0.5, and any scroll up to 344 keeps it at 0.
                    int titleTop = tvPoiName.getTop() - actionBar.getHeight();
                    int titleBottom = tvPoiName.getBottom() - actionBar.getHeight();

                    if (titleTop > t) {
                        tvToolbarTitle.setAlpha(0);
                    } else {
                        tvToolbarTitle.setAlpha((float) (t - titleTop) / (titleBottom - titleTop));
                    }

                    // Once the FAB container's top has scrolled above the action bar, showFab
                    // swaps a shown button for the toolbar item. Scrolling back below it restores
                    // the button through hideFab. fab.isShown picks which direction is checked, so
                    // each scroll event switches at most once.
                    int containerTop = vgFabContainer.getTop() - actionBar.getHeight();

                    if (fab.isShown()) {
                        if (containerTop < t) {
                            showFab();
                        }
                    } else {
                        if (containerTop > t) {
                            hideFab();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the floating button and clears fabChecked. invalidateOptionsMenu then rebuilds the
     * menu, which drops the toolbar favorite item.
     */
    private void hideFab() {
        fab.show();
        fabChecked = false;
        invalidateOptionsMenu();
    }

    /**
     * Hides the floating button and sets fabChecked, so the rebuilt menu adds the favorite item to
     * the toolbar instead.
     */
    private void showFab() {
        fab.hide();
        fabChecked = true;
        invalidateOptionsMenu();
    }

    private void setupToolbar() {
        if (getSupportActionBar() != null) {
            // The action bar's own title is blanked because tvToolbarTitle carries the poi name
            // and the scroll listener fades it in.
            getSupportActionBar().setTitle("");
        }

        Poi poi = presenter.getPoi();

        if (poi != null) {
            tvToolbarTitle.setText(poi.getName());
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starts with the close icon unrotated. The swipe-back listener later replaces it with
        // rotated copies.
        getSupportActionBar().setHomeAsUpIndicator(createRotatedIcon(0));
        // Pushes content below the status bar. Each call adds another status-bar height to the
        // current top padding.
        contentContainer.setPadding(contentContainer.getPaddingLeft(), contentContainer.getPaddingTop() + getStatusBarHeight(),
                contentContainer.getPaddingRight(), contentContainer.getPaddingBottom());
    }

    private void setupSwipeBack() {
        backgroundDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.transparent_negative_background));
        // Alpha here runs 0 to 100 out of the Drawable range of 0 to 255, so the backdrop is never
        // more than partly opaque.
        setBackgroundAlpha(100);

        swipeBackLayout.setOnSwipeBackListener(new SwipeBackLayout.SwipeBackListener() {
            @Override
            public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
                // At fractionScreen 0.3 the alpha becomes 70, and at 1.0 it reaches 0.
                setBackgroundAlpha(100 - (int) (100 * fractionScreen));

                if (getSupportActionBar() != null) {
                    // The icon turns twice as fast as the swipe: at 0.3 it is rotated 54 degrees,
                    // and from 0.5 on it stays at the 90-degree cap set in createRotatedIcon.
                    getSupportActionBar().setHomeAsUpIndicator(createRotatedIcon(2 * fractionScreen));
                }
            }
        });
    }

    /**
     * Renders the 20 dp close SVG to a bitmap and returns a copy rotated by 90 degrees times the
     * fraction, treating values above 1 as 1. A fraction of 0 gives the icon unrotated. New
     * bitmaps are created on every call, including each swipe step.
     */
    private BitmapDrawable createRotatedIcon(float fractionScreen) {
        float fraction = (fractionScreen > 1) ? 1f : fractionScreen;

        int size = LayoutUtil.dpToPx(context, 20);
        Bitmap bitmap = SvgUtil.getBitmap(getResources(), R.raw.ic_close, size, size, Color.TRANSPARENT);
        Matrix matrix = new Matrix();
        matrix.postRotate(90 * fraction);
        return new BitmapDrawable(getResources(), Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true));
    }

    private void setBackgroundAlpha(int alpha) {
        backgroundDrawable.setAlpha(alpha);
        // The drawable is set as the background again after each alpha change.
        LayoutUtil.setBackground(swipeBackLayout, backgroundDrawable);
    }

    private void populatePoi() {
        Poi poi = presenter.getPoi();
        tvPoiName.setText(poi.getName());
        tvPoiType.setText(poi.getType());

        // Subtypes are loaded from this city's database and stored on the poi before its subtype
        // text is read below.
        CityDatabaseHelper dbHelper = cityDatabaseAdapter.getDatabaseHelper(poi.getCityId());
        // Recorded for the report-issue metadata.
        databaseVersion = dbHelper.getVersion();

        poi.setSubtypes(dbHelper.getSubtypeDao().getSubtypesForPoi(poi.getId()));

        if (!TextUtil.isEmpty(poi.getSubtypesText())) {
            // Prefixed with a spaced bullet. When the poi has no subtype text the view keeps
            // whatever the layout gave it.
            tvPoiSubType.setText(" \u2022 " + poi.getSubtypesText());
        }

        setBestOf(poi);

        // A coordinate of exactly 0 in either latitude or longitude counts as no location. In that
        // case no map is set up and the getting-there and nearby sections are hidden.
        if (poi.getLat() != 0 && poi.getLon() != 0) {
            setupMap();
        } else {
            vgGettingThereContainer.setVisibility(View.GONE);
            vgNearbyContainer.setVisibility(View.GONE);
        }

        addInfoRows(poi);
        setDescription(poi);
    }

    private void setBestOf(Poi poi) {
        Timber.d(poi.toString());
        // Priority 5 always shows the don't-miss label, whatever bestOf holds. Other priorities
        // above 2 show the best-of text only when bestOf is set. Anything else hides the whole
        // best-of group.
        if (poi.getPriority() == 5) {
            tvPoiBestOf.setText(getResources().getString(R.string.poi_dont_miss));
        } else if (!TextUtil.isEmpty(poi.getBestOf()) && poi.getPriority() > 2) {
            // toString on the fromHtml result drops markup and decodes entities, so the lengths
            // used for the span match the displayed characters.
            String bestOf = Html.fromHtml(poi.getBestOf()).toString();
            String bestOfCategory = Html.fromHtml(poi.getBestOfCategory()).toString();
            SpannableString bestofSpannableString = new SpannableString(
                    String.format(getResources().getString(R.string.poi_best_of), bestOfCategory, bestOf));

            // The colour span covers the last bestOf.length() characters of the formatted string.
            // It therefore marks the bestOf value only while poi_best_of places that argument at
            // the end.
            bestofSpannableString.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.lp_primary)), bestofSpannableString.length() - bestOf.length(),
                    bestofSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPoiBestOf.setText(bestofSpannableString, TextView.BufferType.SPANNABLE);
        } else {
            vgPoiBestOf.setVisibility(View.GONE);
        }
    }

    private boolean hasMapApp() {
        // The geo URI is used only to query which activities can view it; nothing is launched
        // here. MATCH_DEFAULT_ONLY limits the result to activities that would answer an implicit
        // intent.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(i,
                android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }

    private void addInfoRows(Poi poi) {
        // Each info row is row_info with an icon set on its svg view, plus one or more
        // row_textview lines added to its content view. Rows are inflated with attachToRoot false
        // and then added explicitly.
        if (!TextUtils.isEmpty(poi.getStreetAddress())) {
            ViewGroup row = (ViewGroup) getLayoutInflater().inflate(R.layout.row_info, infoContainer, false);
            ((SvgView) row.findViewById(R.id.svg)).setSvgResource(R.raw.ic_pin);
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.row_textview, row, false);
            textView.setText(poi.getStreetAddress());
            // The address becomes tappable only when the poi has coordinates. A tap opens an
            // external map app if one can handle geo URIs, and otherwise falls back to the in-app
            // map.
            if (poi.getLat() != 0 && poi.getLon() != 0) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hasMapApp()) {
                            presenter.openMapApp();
                        } else {
                            presenter.showMap();
                        }
                    }
                });
            }
            ((ViewGroup) row.findViewById(R.id.content)).addView(textView);
            infoContainer.addView(row);
        }

        // All phone numbers share one row with a single icon, and each number gets its own
        // tappable line.
        if (!ListUtil.isEmpty(poi.getPhoneNumbers())) {
            ViewGroup row = (ViewGroup) getLayoutInflater().inflate(R.layout.row_info, infoContainer, false);
            ((SvgView) row.findViewById(R.id.svg)).setSvgResource(R.raw.ic_phone);

            // phoneNumber is final, so each click listener dials the number of its own line.
            for (final String phoneNumber : poi.getPhoneNumbers()) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.row_textview, row, false);
                textView.setText(phoneNumber);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.callPhoneNumber(phoneNumber);
                    }
                });
                ((ViewGroup) row.findViewById(R.id.content)).addView(textView);
            }

            infoContainer.addView(row);
        }

        if (!TextUtils.isEmpty(poi.getUrl())) {
            ViewGroup row = (ViewGroup) getLayoutInflater().inflate(R.layout.row_info, infoContainer, false);
            ((SvgView) row.findViewById(R.id.svg)).setSvgResource(R.raw.ic_link);
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.row_textview, row, false);
            textView.setText(poi.getUrl());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.openUrl();
                }
            });
            ((ViewGroup) row.findViewById(R.id.content)).addView(textView);
            infoContainer.addView(row);
        }

        if (!TextUtils.isEmpty(poi.getTransport())) {
            // Transport is stored as a JSON array. Gson returns null for a JSON null, hence the
            // check, and malformed JSON throws JsonSyntaxException out of this method.
            Transport[] transports = gson.fromJson(poi.getTransport(), Transport[].class);

            if (transports != null && transports.length > 0) {
                for (Transport transport : transports) {
                    ViewGroup row = (ViewGroup) getLayoutInflater().inflate(R.layout.row_info, infoContainer, false);
                    TextView textView = (TextView) getLayoutInflater().inflate(R.layout.row_textview, row, false);

                    String transportType = transport.getType();
                    String transportDesc = transport.getDescription();
                    // A transport must have a type: the switch in getTransportIconRes and the span
                    // bounds below both dereference it.
                    int transportIconRes = getTransportIconRes(transportType);
                    ((SvgView) row.findViewById(R.id.svg)).setSvgResource(transportIconRes);
                    // For type Bus the text is Bus, a colon, a space and the description. The
                    // medium font covers indices 0 to 3 and the regular font starts at 4, the
                    // space after the colon, so the colon itself keeps the view's default
                    // typeface.
                    SpannableString spannableString = new SpannableString(transportType + ": " + transportDesc);
                    spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), getString(com.taltator.luna.R.string.font_sans_medium))),
                            0, transportType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), getString(com.taltator.luna.R.string.font_sans_regular))),
                            transportType.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                    ((ViewGroup) row.findViewById(R.id.content)).addView(textView);
                    infoContainer.addView(row);
                }
            }
        }

        // Hours and price go into moreInfoContainer, which is hidden only when both are empty.
        if (TextUtils.isEmpty(poi.getHours()) && TextUtils.isEmpty(poi.getPrice())) {
            moreInfoContainer.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(poi.getHours())) {
                ViewGroup row = (ViewGroup) getLayoutInflater().inflate(R.layout.row_info, infoContainer, false);
                ((SvgView) row.findViewById(R.id.svg)).setSvgResource(R.raw.ic_clock);
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.row_textview, row, false);
                textView.setText(poi.getHours());
                ((ViewGroup) row.findViewById(R.id.content)).addView(textView);
                moreInfoContainer.addView(row);
            }

            if (!TextUtils.isEmpty(poi.getPrice())) {
                ViewGroup row = (ViewGroup) getLayoutInflater().inflate(R.layout.row_info, infoContainer, false);
                ((SvgView) row.findViewById(R.id.svg)).setSvgResource(R.raw.ic_price);
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.row_textview, row, false);
                textView.setText(poi.getPrice());
                ((ViewGroup) row.findViewById(R.id.content)).addView(textView);
                moreInfoContainer.addView(row);
            }
        }
    }

    private int getTransportIconRes(String transportType) {
        // Matching is exact and case-sensitive. Several local names share one icon, and any
        // unlisted value gets the generic directions icon.
        switch (transportType) {
            case "BART":
                return R.raw.ic_transport_bart;
            case "Boston T":
                return R.raw.ic_transport_boston_t;
            case "Bus":
                return R.raw.ic_transport_bus;
            case "Ferry":
                return R.raw.ic_transport_ferry;
            case "MRT":
            case "Metro":
            case "Muni":
                return R.raw.ic_transport_metro;
            case "Subway":
            case "Subte":
            case "S-Bahn":
            case "S-Train":
            case "T-Bane":
            case "SkyTrain":
                return R.raw.ic_transport_subway;
            case "Tube":
                return R.raw.ic_transport_tube;
            case "Tram":
                return R.raw.ic_transport_tram;
            case "Train":
            case "Tunnelbana":
                return R.raw.ic_transport_train;
            case "U-Bahn":
            case "Underground":
                return R.raw.ic_transport_underground;
            default:
                return R.raw.ic_directions;
        }
    }

    private void setDescription(Poi poi) {
        // Short and long descriptions are joined with no separator, so any paragraph break between
        // them has to come from their own HTML.
        String description = poi.getShortDescription();

        if (!TextUtil.isEmpty(poi.getLongDescription())) {
            if (!TextUtil.isEmpty(description)) {
                description += poi.getLongDescription();
            } else {
                description = poi.getLongDescription();
            }
        }

        if (!TextUtil.isEmpty(description)) {
            // One movement method, built from the city, navigator and database adapter, handles
            // link taps in both description views.
            MovementMethod movementMethod = CustomLinkMovementMethod.getInstance(presenter.getCity(), navigator,
                    cityDatabaseAdapter);

            // The text is parsed, serialised and parsed again, then split at p elements. The first
            // paragraph's plain text goes into tvAbout, and the rest, as HTML turned into styled
            // text by MarkdownHelper, goes into tvAbout2. A description with no p element leaves
            // both views untouched while the about section stays visible.
            org.jsoup.nodes.Document document = Jsoup.parse(Jsoup.parse(description, "UTF-8").html());
            Elements paragraphElements = document.select("p");

            if (paragraphElements.size() > 0) {
                String firstParagraph = paragraphElements.get(0).text();

                if (!TextUtil.isEmpty(firstParagraph)) {
                    tvAbout.setText(firstParagraph);
                    Linkify.addLinks(tvAbout, Linkify.WEB_URLS);
                    tvAbout.setMovementMethod(movementMethod);
                    paragraphElements.remove(0);

                    if (paragraphElements.size() == 0) {
                        tvAbout2.setVisibility(View.GONE);
                    } else {
                        tvAbout2.setText(MarkdownHelper.format(Html.fromHtml(paragraphElements.outerHtml())));
                        Linkify.addLinks(tvAbout2, Linkify.WEB_URLS);
                        tvAbout2.setMovementMethod(movementMethod);
                        // characterCount is measured on the displayed text after HTML and markdown
                        // formatting, not on the raw HTML.
                        int characterCount = tvAbout.getText().length() + tvAbout2.getText().length();
                        fullDescription = tvAbout2.getText().toString();
                        int maxCharacterToTruncate = 1000;
                        int maxCharacterCount = 1300;

                        // Long descriptions are cut short and expanded through the read-more button
                        if (characterCount > maxCharacterCount) {
                            // With tvAbout at 300 characters and tvAbout2 at 1200, the total of
                            // 1500 exceeds 1300, so 1000 - 300 = 700 characters of tvAbout2 stay
                            // visible. The substring end never passes fullDescription's length:
                            // that length exceeds 1300 minus tvAbout's length, while
                            // charactersRemaining is at most 1000 minus it.
                            int charactersRemaining = maxCharacterToTruncate - tvAbout.getText().length();

                            if (charactersRemaining > 0) {
                                truncatedDescription = fullDescription.substring(0, charactersRemaining);
                                // The prefix is set as a plain String, so spans from the formatted
                                // text are not shown on it.
                                tvAbout2.setText(truncatedDescription);
                                vgReadMoreContainer.setVisibility(View.VISIBLE);
                            } else if (fullDescription.length() > 0) {
                                truncatedDescription = "";
                                tvAbout2.setText(truncatedDescription);
                                vgReadMoreContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } else {
            // With no description at all, the about section and the line above the essential info
            // are hidden.
            vgAboutContainer.setVisibility(View.GONE);
            vEssentialOverline.setVisibility(View.GONE);
        }
    }

    @Override
    public void expandDescription() {
        // The button is set to its activated read-less state and then hidden together with its
        // container. AnimationHelper.expandText then animates tvAbout2 to fullDescription inside
        // the about container, with the white gradient view and the button passed along.
        btReadMore.setActivated(true);
        btReadMore.setText(R.string.poi_read_less);
        btReadMore.setVisibility(View.GONE);
        vgReadMoreContainer.setVisibility(View.GONE);

        AnimationHelper.expandText(context, vgAboutContainer, tvAbout2, vWhiteGradient, btReadMore, fullDescription);
    }

    private void setupMap() {
        int width = LayoutUtil.getScreenWidth((Context) this);
        double aspectRatio = 0.7;
        // The map area is 0.7 times the screen width tall, so 756 px on a 1080 px screen. The map
        // view gets the same height below.
        vgPoiMap.getLayoutParams().height = (int) (width * aspectRatio);
        ivMarker.setImageResource(TypeHelper.getMarkerResource(presenter.getPoi().getTypeIconId()));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivMarker.getLayoutParams();
        int markerHeight = getResources().getDimensionPixelSize(R.dimen.poi_map_marker_size);
        // A negative top margin of half the marker size lifts the marker by half its height within
        // its RelativeLayout.
        lp.topMargin = -markerHeight / 2;
        Poi poi = presenter.getPoi();
        LPMapPosition lpMapPosition = new LPMapPosition(new Coordinate(poi.getLat(), poi.getLon()), 16.0F, false);

        // A view can have only one parent, and the injected map view may still be attached from an
        // earlier call. It is detached first because addView would otherwise throw.
        if (mapView.getParent() != null) {
            ((ViewGroup) mapView.getParent()).removeView(mapView);
        }

        // Index 0 puts the map first among coordinatorFrame's children, so it is drawn beneath the
        // others.
        coordinatorFrame.addView(mapView, 0);
        mapView.getLayoutParams().height = (int) (width * aspectRatio);
        // The snapshot is made for the city's bounding box and the stored display style, with
        // ivPoiMap passed as the target.
        RenvinorHelper.snapshotMapView(packageManager, presenter.getCity().getRenvinorCityBoundingBox(), mapView,
                lpMapPosition, ivPoiMap, sharedPrefsCache.getMapDisplayStyle());
    }

    @Override
    public void showImage(final Image image) {
        // The view is made visible first so it takes part in layout, and that layout pass is what
        // triggers the listener below.
        ivPoiImage.setVisibility(View.VISIBLE);

        // The image height and URL depend on the view's width, known only after layout
        ViewTreeObserver observer = ivPoiImage.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout so the image loads once.
                // removeOnGlobalLayoutListener exists only from Jelly Bean on, so older versions
                // use removeGlobalOnLayoutListener.
                if (Util.isApiLevelAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
                    ivPoiImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    ivPoiImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Height is width / 1.51, the ratio of the 3020x2000 crop requested below, so a
                // 1080 px wide view becomes 715 px tall.
                ivPoiImage.getLayoutParams().height = (int) (ivPoiImage.getWidth() / 1.51);
                ivPoiImage.requestLayout();
                String imageUrl = image.getImageUrlForWidth(ivPoiImage.getWidth(), "3020x2000");

                // An empty URL for this width falls back to the image's base URL, and the miss is
                // recorded with the crop size that was asked for.
                if (imageUrl.isEmpty()) {
                    analyticsHelper.trackCroppedImageNotFound(image.getUrl(), "3020x2000");
                    imageUrl = image.getUrl();
                }

                Timber.d(presenter.getPoi().getName() + " " + imageUrl);

                // Glide crops the image to fill the view and cross-fades it in.
                GlideHelper.with(PoiActivity.this)
                        .load(imageUrl)
                        .centerCrop()
                        .crossFade()
                        .into(ivPoiImage);
            }
        });
    }

    @Override
    public void showFavoriteSnackbar(final Poi poi) {
        // The snackbar's action undoes the change by unfavoriting the same poi.
        favoriteHelper.showFavoriteSnackbar(poi, coordinatorFrame, new FavoriteHelper.SnackbarCallback() {
            @Override
            public void onActionClicked() {
                favoriteHelper.unfavorite(poi);
            }
        });
    }

    @Override
    public void showNearbyPlaces(final Poi poi) {
        // The flag stays true only when no item view gets added, and then the nearby header and
        // underline are hidden.
        boolean nearByPlacesVisible = true;

        // The current poi is skipped by id. Every other nearby place gets an item view tagged with
        // its id, which setNearbyPlaceFavorite later looks up. vgPlaces is not cleared first, so
        // each call appends.
        for (final Poi p : presenter.getNearbyPlaces()) {
            if (!TextUtil.equals(p.getId(), poi.getId())) {
                // Distance is measured from the current poi, stored as a PointF with latitude as x
                // and longitude as y.
                PointF centre = new PointF(poi.getLat(), poi.getLon());
                PoiItemView poiItemView = new PoiItemView(this, p, 3, presenter.getCity(), centre);
                poiItemView.setTag(p.getId());
                poiItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.openPoi(p);
                    }
                });
                vgPlaces.addView(poiItemView);
                nearByPlacesVisible = false;
            }
        }

        if (nearByPlacesVisible) {
            hideNearbySection();
        }
    }

    /**
     * Only the header and its underline are hidden; the places list keeps its visibility.
     */
    private void hideNearbySection() {
        if (tvHeaderNearByPlaces != null) {
            tvHeaderNearByPlaces.setVisibility(View.GONE);
        }

        if (vNearbyUnderline != null) {
            vNearbyUnderline.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNearbyPlaceFavorite(Poi poi, boolean isFavorite) {
        // The lookup matches the tag set in showNearbyPlaces by equality on the id. poi must
        // therefore be one of the places shown there, or p is null and setFavorite throws.
        PoiItemView p = (PoiItemView) vgPlaces.findViewWithTag(poi.getId());
        p.setFavorite(isFavorite);
    }

    /**
     * Called from the read-more button's listener set in PoiActivity$$ViewInjector, which is why
     * it is package-private. The presenter's readMore handles the tap.
     */
    void clickReadMore() {
        presenter.readMore();
    }

    /**
     * Same action as the toolbar item with id 1: both pass the current poi and true to
     * setFavoriteState.
     */
    void clickFab() {
        favoriteHelper.setFavoriteState(presenter.getPoi(), true);
    }

    void clickMap() {
        presenter.showMap();
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set up before the base class finishes the activity. The toolbar's
        // home button also routes here.
        navigator.animateExit();
        super.onBackPressed();
    }

    @Override
    public void updateFavoriteState() {
        // The icon colour depends on whether the poi is a favorite. The menu is rebuilt so the
        // toolbar favorite item, when present, follows the change.
        fab.setImageResource(getFabIconRes());
        invalidateOptionsMenu();
    }

    private int getFabIconRes() {
        return presenter.isFavorite() ? R.drawable.selector_add_red_big_fab : R.drawable.selector_add_blue_big_fab;
    }

    private int getFabCheckedIconRes() {
        return presenter.isFavorite() ? R.drawable.selector_remove_red_big_fab : R.drawable.selector_remove_blue_big_fab;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // count is 1 when the favorite item with id 1 is added ahead of the inflated menu.
        // getItem(count) therefore always points at the first item from menu_poi, which gets the
        // shadowed share icon.
        int count = 0;

        if (fabChecked) {
            menu.add(0, 1, 0, getString(R.string.navigation_favorite))
                    .setIcon(getFabCheckedIconRes())
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            count = 1;
        }

        getMenuInflater().inflate(R.menu.menu_poi, menu);
        // These two dimensions become the icon's width and height and its shadow radius. The icon
        // is drawn white with a shadow colour taken from resources.
        int shareIconSize = getResources().getDimensionPixelSize(R.dimen.share_icon_padding);
        int shadowRadius = getResources().getDimensionPixelSize(R.dimen.share_icon_offset);
        BitmapDrawable drawable = SvgUtil.getDrawableWithShadow(getResources(), R.raw.ic_share,
                shareIconSize,
                shareIconSize,
                shadowRadius, getResources().getColor(R.color.share_icon_shadow_color), Color.WHITE);
        MenuItem item = menu.getItem(count);
        item.setIcon(drawable);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            // Id 1 is the favorite item that onCreateOptionsMenu adds while fabChecked is true.
            case 1:
                favoriteHelper.setFavoriteState(presenter.getPoi(), true);
                retValue = true;
                break;
            case R.id.item_share:
                // The share text is the item_share string formatted with the poi's name and id,
                // offered to any app that accepts plain text.
                final String shareText = String.format(getResources().getString(R.string.item_share),
                        presenter.getPoi().getName(), presenter.getPoi().getId());
                final String shareType = "text/plain";

                ShareCompat.IntentBuilder.from(this).setType(shareType).setText(shareText).startChooser();
                analyticsHelper.trackPoiShare(presenter.getPoi().getName());
                retValue = true;
                break;
            case android.R.id.home:
                // Routed through onBackPressed so the exit animation runs for the up button too.
                onBackPressed();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }

        return retValue;
    }

}
