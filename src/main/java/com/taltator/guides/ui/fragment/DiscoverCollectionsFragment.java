/*
 * Builds the Discover screen: a list of collections under a tall header that holds a back-to-list
 * bar, six category tiles and an in-app rating banner. onViewCreated injects dependencies, records
 * an app start for the rating engine and takes the collection presenter from the parent fragment.
 * It then inflates and sizes the header, builds the adapter around it and wires the rating banner,
 * in that order because the adapter and the banner both need the inflated header. Clicks on a
 * collection or a tile go to the shared collection presenter and to analytics, and the banner
 * grows or shrinks the header as it shows or hides.
 */
package com.taltator.guides.ui.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.R;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.RateappRules;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.Collection;
import com.taltator.guides.data.model.Type;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.RateappWebViewActivity;
import com.taltator.guides.ui.adapter.DiscoverCollectionsAdapter;
import com.taltator.guides.ui.presenter.SlidingCollectionListPresenter;
import com.taltator.guides.ui.view.CategoryButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.mediavrog.irr.DefaultOnToggleVisibilityListener;
import net.mediavrog.irr.DefaultOnUserActionListener;
import net.mediavrog.irr.DefaultRuleEngine;
import net.mediavrog.irr.IrrLayout;
import net.mediavrog.ruli.RuleEngine;

import timber.log.Timber;

public class DiscoverCollectionsFragment extends SlidingListBaseFragment {

    private DiscoverCollectionsAdapter collectionsAdapter;
    private SlidingCollectionListPresenter collectionPresenter;

    /**
     * The banner is looked up inside topSpacer; the rule engine is set on it, and its visibility
     * listener resizes topSpacer.
     */
    protected IrrLayout rateMeLayout;
    /**
     * Created in initViews; each rate, feedback, accept or dismiss action calls deferRating on it.
     */
    RateappRules rateappRules;

    @Inject
    SharedPrefsCache prefsCache;

    @Inject
    AnalyticsHelper analytics;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);
        // Counts this view creation as an app start for the rating rules, before the engine is
        // created and evaluated in initViews.
        DefaultRuleEngine.trackAppStart(this.getActivity());

        // The parent fragment must implement SlidingListParentFragment and return a non-null
        // collection presenter; FavoritesFragment, for one, returns null.
        collectionPresenter = ((SlidingListParentFragment) getParentFragment()).getCollectionPresenter();
        // Must run before setupAdapter and initViews: it inflates topSpacer, which the adapter
        // receives and in which the rating banner is looked up.
        setupBackToList();
        setupAdapter();
        initViews();
    }

    protected void initViews() {
        // The banner lives in the header view, so this needs topSpacer to be inflated already.
        rateMeLayout = (IrrLayout) topSpacer.findViewById(R.id.rl_ratingMe_parent);

        rateappRules = new RateappRules();
        if (rateappRules != null) {
            // The engine is set on the banner first and then evaluated once, here at view
            // creation.
            RuleEngine engine = rateappRules.createRuleEngine();
            rateMeLayout.setRuleEngine(engine);
            engine.evaluate();
            Timber.d("Engine Rules %s", engine.toString());
        }

        // The listener gets the store URI and the web store URL; onRate and onFeedback are
        // overridden so both start activities from the host activity and then call deferRating.
        rateMeLayout.setOnUserActionListener(new DefaultOnUserActionListener (getContext().getResources().getString(R.string.app_store_uri), getContext().getResources().getString(R.string.app_store_url)) {
            @Override
            public void onRate(Context context) {
                openAppStoreForRating(context, getActivity());
                if (rateappRules != null) {
                    rateappRules.deferRating();
                }
            }

            @Override
            public void onFeedback(Context context) {
                Intent intent = new Intent(getActivity(), RateappWebViewActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                // FEEDBACK_REQUEST is the request code inherited from the listener
                intent.putExtra("RateMeAction", FEEDBACK_REQUEST);
                // The feedback page gets the web store URL, the same string given to the listener
                // above.
                intent.putExtra("RateMeUrl", getContext().getResources().getString(R.string.app_store_url));
                // Started from the activity, not this fragment, so the result goes to the
                // activity's onActivityResult with request code FEEDBACK_REQUEST.
                getActivity().startActivityForResult(intent, FEEDBACK_REQUEST);
                if (rateappRules != null) {
                    rateappRules.deferRating();
                }
            }
        });

        rateMeLayout.setOnUserDecisionListener(new DefaultRuleEngine.DefaultOnUserDecisionListener() {
            @Override
            public void onAccept(Context context, IrrLayout.State state) {
                Timber.d("onAccept callback  %s", getActivity().toString());
                // The superclass gets the activity rather than the context passed to this
                // callback; onDismiss below does the same.
                super.onAccept(getActivity(), state);
                if (rateappRules != null) {
                    rateappRules.deferRating();
                }
            }

            @Override
            public void onDismiss(Context context, IrrLayout.State state) {
                Timber.d("onDismiss callback %s", getActivity().toString());
                super.onDismiss(getActivity(), state);
                if (rateappRules != null) {
                    rateappRules.deferRating();
                }
            }
        });

        rateMeLayout.setOnToggleVisibilityListener(new DefaultOnToggleVisibilityListener() {
            @Override
            public void onShow(IrrLayout view) {
                Timber.d("onShow callback  %s", getActivity().toString());
                // Resizes only when both views have been laid out; before layout getHeight returns
                // 0 and the header is left as it is.
                if (view.getHeight() > 0 && topSpacer.getHeight() > 0) {
                    ViewGroup.LayoutParams params = topSpacer.getLayoutParams();
                    
                    // 100 dp in pixels, using the 160 dpi baseline: at 480 dpi, 480 * 100 / 160 =
                    // 300 px.
                    int metrics = (int) (view.getContext().getResources().getDisplayMetrics().densityDpi * 100 / 160.0F);
                    
                    Timber.e("RateMeWindow height is %d vHeader Height %d textViewHeight %d",
                            view.getHeight(),
                            topSpacer.getHeight(),
                            metrics);
                    
                    // Grows the header by the banner height plus that 100 dp: with a 200 px
                    // banner, a 971 px header and 300 px extra, the header becomes 1471 px.
                    params.height = metrics + topSpacer.getHeight() + view.getHeight();
                    if (params.height > 0) {
                        topSpacer.setLayoutParams(params);
                    }
                }
                // The superclass's show handling runs after the header has been resized.
                super.onShow(view);
            }

            @Override
            public void onHide(IrrLayout view) {
                Timber.d("onHide callback %s", getActivity().toString());
                if (view.getHeight() > 0 && topSpacer.getHeight() > 0) {
                    ViewGroup.LayoutParams params = topSpacer.getLayoutParams();
                    
                    int metrics = (int) (view.getContext().getResources().getDisplayMetrics().densityDpi * 100 / 160.0F);
                            
                    Timber.e("RateMeWindow height is %d vHeader Height %d textViewHeight %d",
                            view.getHeight(),
                            topSpacer.getHeight(),
                            metrics);
                    
                    // Undoes onShow by the same amounts, 1471 - 200 - 300 = 971 px; a result of
                    // zero or less leaves the header unchanged.
                    params.height = topSpacer.getHeight() - view.getHeight() - metrics;
                    if (params.height > 0) {
                        topSpacer.setLayoutParams(params);
                    }
                }
                super.onHide(view);
            }
        });

    }

    /**
     * Opens this app's store listing. Every path uses request code
     * DefaultOnUserActionListener.RATE_REQUEST, and the result arrives at the activity.
     */
    void openAppStoreForRating(final Context context, final Activity activity) {
        final String marketUri = "market://details?id=" + context.getPackageName();
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
        // Lists each activity that handles the market URI and takes the first whose package is
        // com.android.vending, pinned as the explicit component so the intent goes straight to it.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(marketIntent, 0)) {
            if (!resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                continue;
            }
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);

            marketIntent.setAction(Intent.ACTION_VIEW);
            marketIntent.putExtra("RateMeAction", DefaultOnUserActionListener.RATE_REQUEST);

            // SINGLE_TOP reuses the store activity if it is already on top; RESET_TASK_IF_NEEDED
            // resets the store's task when it is brought forward.
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            marketIntent.setComponent(name);
            activity.startActivityForResult(marketIntent, DefaultOnUserActionListener.RATE_REQUEST);
            // Returns after the first match, so the web fallback below runs only when no such
            // activity was listed.
            return;
        }
        // No Play Store app found: open the web listing instead
        String uriString = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(uriString)), DefaultOnUserActionListener.RATE_REQUEST);
    }

    private void setupBackToList() {
        // Inflated with recyclerView as parent for layout params but not attached here; it is
        // handed to the adapter in setupAdapter.
        topSpacer = LayoutInflater.from(context).inflate(R.layout.component_collection_list_top_spacer, recyclerView, false);
        ButterKnife.findById(topSpacer, R.id.vg_back_to_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps the list back to its first row before toggling the sliding panel.
                recyclerView.scrollToPosition(0);
                slidingPanel.togglePanel();
            }
        });
        sizeHeader();
        setHeaderHeight();
        setupTiles();
        setTitle();
    }

    private void setupAdapter() {
        // The adapter gets the header view and the presenter's current collections; a collection
        // click is logged by name before the presenter shows it.
        collectionsAdapter = new DiscoverCollectionsAdapter(this, context, topSpacer, collectionPresenter.getCollections());
        collectionsAdapter.setItemClickListener(new DiscoverCollectionsAdapter.ItemClickListener() {
            @Override
            public void onCollectionClick(Collection collection) {
                analytics.trackDiscoverCollectionSelected(collection.getName());
                collectionPresenter.showCollection(collection);
            }
        });
        recyclerView.setAdapter(collectionsAdapter);
    }

    /**
     * Refreshes the adapter's header; does nothing until onViewCreated has built the adapter.
     */
    public void setupSpacer() {
        if(collectionsAdapter!=null){
            collectionsAdapter.refreshHeader();
        }
    }

    private void sizeHeader() {
        // Header = back bar height + two 18 dp gaps + two tile heights + three 1 dp + 22 px. At
        // 1080 px width, 18 dp = 54 px, 1 dp = 3 px and a 168 px bar: 168 + 108 + 664 + 9 + 22 =
        // 971 px.
        int top = presenter.getHeaderHeight() + LayoutUtil.dpToPx(context, 18) * 2 + computeTileHeight() * 2 + LayoutUtil.dpToPx(context, 1) * 3 + 22;
        topSpacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top));
    }

    private void setHeaderHeight() {
        // The back-to-list bar gets the presenter's header height, the same value that is the
        // first term in sizeHeader.
        ButterKnife.findById(topSpacer, R.id.vg_back_to_list).getLayoutParams().height = presenter.getHeaderHeight();
    }

    private int computeTileHeight() {
        // Divides the screen width by 3.25: 1080 / 3.25 = 332.3, cast down to 332 px.
        return (int) (LayoutUtil.getScreenWidth(context) / 3.25);
    }

    private void setupTiles() {
        int tileHeight = computeTileHeight();

        // All six tiles get the same height; sizeHeader reserves two of these heights in the
        // header.
        topSpacer.findViewById(R.id.category1).getLayoutParams().height = tileHeight;
        topSpacer.findViewById(R.id.category2).getLayoutParams().height = tileHeight;
        topSpacer.findViewById(R.id.category3).getLayoutParams().height = tileHeight;
        topSpacer.findViewById(R.id.category4).getLayoutParams().height = tileHeight;
        topSpacer.findViewById(R.id.category5).getLayoutParams().height = tileHeight;
        topSpacer.findViewById(R.id.category6).getLayoutParams().height = tileHeight;

        // assign on click listeners
        topSpacer.findViewById(R.id.category1).setOnClickListener(categoryClickListener);
        topSpacer.findViewById(R.id.category2).setOnClickListener(categoryClickListener);
        topSpacer.findViewById(R.id.category3).setOnClickListener(categoryClickListener);
        topSpacer.findViewById(R.id.category4).setOnClickListener(categoryClickListener);
        topSpacer.findViewById(R.id.category5).setOnClickListener(categoryClickListener);
        topSpacer.findViewById(R.id.category6).setOnClickListener(categoryClickListener);


    }

    private void setTitle() {
        backToListView.setText(R.string.discover_the_world_title);
    }

    View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // find corresponding type and trigger the right view
            String categoryName = ((CategoryButton)view).getTitle();
            // The tile title is both the lookup key for the types and the label sent to analytics;
            // the view must be a CategoryButton.
            collectionPresenter.showTypes(findTypesByName(categoryName), categoryName);
            analytics.trackDiscoverCategorySelected(categoryName);
        }
    };

    /**
     * Returns at most one type: the first one whose name TextUtil.equals finds equal to the given
     * name, or an empty list when none matches.
     */
    private List<Type> findTypesByName(String name) {
        List<Type> types = new ArrayList<>();

        for (Type type : collectionPresenter.getTypes()) {
            if (TextUtil.equals(type.getName(), name)) {
                types.add(type);
                break;
            }
        }

        return types;
    }

    /**
     * analytics is null until onViewCreated injects it, so calls made before that are dropped.
     */
    public void trackCategory(String category, String label) {
        if (analytics != null) {
            analytics.trackEvent(category, label);
        }
    }
}
