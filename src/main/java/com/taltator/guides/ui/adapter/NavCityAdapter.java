/*
 * Supplies city cards and section rows to a RecyclerView grid, rereading the city list from one of
 * two presenters, picked by source, on each count or position lookup. Rows whose id is "-1" or
 * "-2" become full-width section or footer headings, and every other row becomes a card sized for
 * two or three columns, with getSpanSize agreeing with setItemHeight on the column count. Binding
 * a card sets its name, size, hidden state, download progress, check mark and click handlers, then
 * loads its photo through Glide once the photo has been laid out. The presenter for the chosen
 * source must be set before the RecyclerView asks for a count or a row.
 */
package com.taltator.guides.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.android.lpshared.util.Util;
import com.taltator.guides.R;
import com.taltator.guides.common.pojo.CityCardDimensions;
import com.taltator.guides.common.util.AnimationHelper;
import com.taltator.guides.common.util.GlideHelper;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.ui.presenter.CitiesByContinentPresenter;
import com.taltator.guides.ui.presenter.CitiesPresenter;
import com.taltator.guides.ui.view.CityCardDownloadShadow;
import com.taltator.guides.ui.view.transformation.PaletteShadowTransformation;

import java.util.List;

/**
 * Holds city objects for use by a RecyclerView by interfacing with the CitiesPresenter
 * or the CitiesByContinentPresenter for the city object list.
 */
public class NavCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(NavCity city);

        boolean onItemLongClick(NavCity city);
    }

    /**
     * Read only when source is 1; see loadCities.
     */
    CitiesByContinentPresenter continentPresenter;
    /**
     * Read only when source is 2.
     */
    CitiesPresenter citiesPresenter;
    /**
     * Refetched from the selected presenter on each getCity and getItemCount call rather than
     * cached between them.
     */
    private List<NavCity> cities;

    /**
     * Types returned by getItemViewType; onCreateViewHolder gives both the section and the footer
     * type a SectionHolder.
     */
    private final int viewTypeSection = 0;
    private final int viewTypeFooter = 1;
    private final int viewTypeItem = 2;

    /**
     * Spans of a grid holding this adapter's rows (see getSpanSize).
     */
    public static final int SPAN_COUNT = 6;

    private int screenWidth;
    private int spacing;
    private int padding;
    private boolean isTablet;
    /**
     * A card equal to this city is laid out but drawn invisible, so it keeps its slot in the grid.
     */
    private NavCity hiddenCity;
    /**
     * Hidden and dropped by the next card bind; see hideOverlay.
     */
    private View overlayView = null;
    private ItemClickListener itemClickListener;
    private int cardInset;
    private int marginX;
    private int marginY;
    private Context context;
    private boolean fullWidth = false;
    private boolean showCheck = false;
    /**
     * Held as Object but cast to Fragment when an image loads, so it must be a support Fragment by
     * then.
     */
    private Object fragment;
    private DbDownloader dbDownloader;
    private RequestManager glideManager;
    /**
     * 1 selects continentPresenter and 2 selects citiesPresenter as the list's source; any other
     * value leaves the list as it was.
     */
    int source;

    public NavCityAdapter(Object fragment, Context context, int source, DbDownloader dbDownloader) {
        this.fragment = fragment;
        this.context = context;
        this.source = source;
        this.dbDownloader = dbDownloader;

        screenWidth = LayoutUtil.getScreenWidth(context);
        padding = context.getResources().getDimensionPixelSize(R.dimen.city_list_padding);
        spacing = context.getResources().getDimensionPixelSize(R.dimen.city_list_spacing);
        isTablet = isTablet(context);

        int inset = context.getResources().getDimensionPixelSize(R.dimen.city_card_elevation);
        // This local padding is the card corner radius, not the list padding field set above.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.city_card_corner_radius);
        // Card margins are the list spacing less the card's own inset, so the visible gap between
        // cards stays near spacing; for example, spacing 16 and a horizontal inset of 4 give
        // marginX 12.
        cardInset = LayoutUtil.getVerticalCardInset(inset, padding);
        marginX = spacing - LayoutUtil.getHorizontalCardInset(inset, padding);
        marginY = spacing - cardInset;
    }

    public void setCitiesPresenter(CitiesPresenter citiesPresenter) {
        this.citiesPresenter = citiesPresenter;
    }

    public void setContinentPresenter(CitiesByContinentPresenter continentPresenter) {
        this.continentPresenter = continentPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Any type other than the item type, including the footer, gets the section layout.
        return type == viewTypeItem ? createItemHolder(parent) : createSectionHolder(parent);
    }

    private RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_city, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    private RecyclerView.ViewHolder createSectionHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_city_section, parent, false);
        SectionHolder holder = new SectionHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            bindItemHolder((ItemHolder) holder, position);
        } else if (holder instanceof SectionHolder) {
            bindSectionHolder((SectionHolder) holder, position);
        }
    }

    private void bindItemHolder(ItemHolder holder, int position) {
        final NavCity city = getCity(position);

        TextView name = holder.name;
        name.setText(city.getName());
        if (name != null && name.getText() != null) {
            holder.photo.setContentDescription(name.getText());
        }
        // Each of the following steps sets both branches of its state, because a recycled holder
        // may still carry another city's settings.
        applyItemMargins(holder);
        setItemHeight(position, holder.itemView);
        setItemVisibility(city, holder);
        // Binding any card clears the overlay registered through setOverlayView.
        hideOverlay();
        updateDownloadProgress(city, holder);
        updateCheckVisibility(city, holder);

        // Clearing first stops a recycled view from showing the previous city's photo until the
        // new one arrives.
        holder.photo.setImageDrawable(null);
        if (!TextUtil.isEmpty(city.getImageUrl()) && !city.getName().equals("Next City?")) {
            loadImage(holder, city);
        }

        // The placeholder card named "Next City?" gets no photo and a centered name with zero
        // margins.
        if (city.getName().equals("Next City?")) { // style 'next city?'
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) name.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            params.gravity = Gravity.CENTER;
            name.setLayoutParams(params);
            holder.photo.setImageDrawable(null);
        } else {
            // A fresh copy of the inflated layout undoes the centering that a recycled holder may
            // have taken from the placeholder card.
            name.setLayoutParams(new FrameLayout.LayoutParams(holder.nameLayout));
        }

        setClickListeners(city, holder);
    }

    private void applyItemMargins(ItemHolder holder) {
        RecyclerView.LayoutParams layout = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layout.setMargins(marginX, marginY, marginX, marginY);
    }

    private void setItemHeight(int position, View itemView) {
        int itemWidth;
        // Three columns apply only on tablets, outside full-width mode, for downloaded cities; for
        // example, with screenWidth 1080, padding 24 and spacing 12, two columns give
        // (1080-48-48)/2 = 492 and three give (1080-48-72)/3 = 320.
        if (isTablet && !fullWidth && !isNotDownloaded(position)) {
            itemWidth = (screenWidth - padding * 2 - spacing * 6) / 3;
        } else {
            itemWidth = (screenWidth - padding * 2 - spacing * 4) / 2;
        }
        // Height keeps a 1.46 height-to-width ratio plus the card inset above and below; a width
        // of 492 gives 718.32, which intValue truncates to 718 before the insets are added.
        itemView.getLayoutParams().height = Double.valueOf(itemWidth * 1.46).intValue() + cardInset * 2;
    }

    private void setItemVisibility(NavCity city, ItemHolder holder) {
        // INVISIBLE rather than GONE keeps the card's grid slot occupied.
        if (city.equals(hiddenCity)) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    private void hideOverlay() {
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
            overlayView = null;
        }
    }

    /**
     * Public so that a caller can refresh a single card during a download; a null holder is
     * ignored.
     */
    public void updateDownloadProgress(NavCity city, ItemHolder holder) {
        if (holder == null) {
            return;
        }
        // A card counts as downloading when its own state says so, or when the downloader reports
        // its id in progress and its state is not yet DOWNLOADED.
        if (city.getDownloadState() == NavCity.DownloadState.DOWNLOADING
                || (dbDownloader.isDownloading(city.getId()) && city.getDownloadState() != NavCity.DownloadState.DOWNLOADED)) {
            holder.downloadShadow.setVisibility(View.VISIBLE);
            holder.progress.setRotation(270);
            holder.progress.setVisibility(View.VISIBLE);
            holder.progress.setProgress(city.getProgress());
            holder.progress.invalidate();
        } else {
            holder.progress.setVisibility(View.GONE);
            holder.downloadShadow.setVisibility(View.GONE);
        }
    }

    private void updateCheckVisibility(NavCity city, ItemHolder holder) {
        // The check mark needs both setShowCheck(true) and a downloaded city.
        if (showCheck && city.getDownloadState() == NavCity.DownloadState.DOWNLOADED) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }
    }

    private void loadImage(final ItemHolder holder, final NavCity city) {
        if (city.getName().equals("Next City?")) {
            holder.photo.setImageDrawable(null);
        } else {
            // The photo's width is unknown until layout, so loading waits for the next global
            // layout pass.
            holder.photo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so that the load runs once per bind; the
                    // removal method was renamed at API 16, which is why there are two calls.
                    if (Util.isApiLevelAtLeast(16)) {
                        holder.photo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        holder.photo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    CityCardDimensions cardDims = AnimationHelper.getCityCardDimensions(context);
                    String image = city.getImageUrlForWidth(holder.photo.getWidth());
                    // The picture keeps the reference card's aspect ratio at the photo's width;
                    // for example, a 300 by 440 card and a 150-pixel photo give scale 0.5 and
                    // height 220.
                    float scale = (float) holder.photo.getWidth() / cardDims.getWidth();
                    int pictureHeight = (int) (cardDims.getHeight() * scale);
                    // The load is skipped when the fragment is no longer added to its activity.
                    if (((Fragment) fragment).isAdded()) {
                        getRequestManager().load(image)
                                .override(holder.photo.getWidth(), pictureHeight).centerCrop()
                                .crossFade()
                                .transform(new BitmapTransformation[]{new PaletteShadowTransformation(context, image)})
                                .into(holder.photo);
                    }

                }

            });
        }
    }

    /**
     * Created on first use from the fragment and reused for every later load.
     */
    private RequestManager getRequestManager() {
        if (glideManager == null) {
            glideManager = GlideHelper.getRequestManager(fragment);
        }
        return glideManager;
    }

    private void setClickListeners(final NavCity city, ItemHolder holder) {
        // The listeners are replaced on each bind so that a click reports the city bound at that
        // moment; itemClickListener must be set before the first click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(city);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return itemClickListener.onItemLongClick(city);
            }
        });
    }

    private void bindSectionHolder(SectionHolder holder, int position) {
        NavCity city = getCity(position);
        // The heading depends on the row's id: "-1" gets the more-cities title and "-2" gets the
        // footer text.
        if (TextUtil.equals(city.getId(), "-1")) {
            holder.title.setText(R.string.cities_section_more);
        } else if (TextUtil.equals(city.getId(), "-2")) {
            holder.title.setText(R.string.cities_footer);
        }
        // The first row has no divider and no padding; other rows restore the inflated padding
        // because a recycled holder may have had it zeroed.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
            holder.itemView.setPadding(0, 0, 0, 0);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.itemView.setPadding(holder.paddingLeft, holder.paddingTop, holder.paddingRight,
                    holder.paddingBottom);
        }
    }

    private void loadCities() {
        if (source == 1){
            cities = continentPresenter.getCities();
        }else if (source == 2){
            cities = citiesPresenter.getCities();
        }
    }

    private NavCity getCity(int position) {
        loadCities();
        return cities.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        NavCity city = getCity(position);
        // Ids "-1" and "-2" mark sections and footers among the cities; every other id is a card.
        return TextUtil.equals(city.getId(), "-1") ? viewTypeSection
                : (TextUtil.equals(city.getId(), "-2") ? viewTypeFooter : viewTypeItem);
    }

    public boolean isSection(int position) {
        String id = getCity(position).getId();
        return TextUtil.equals(id, "-2") || TextUtil.equals(id, "-1");
    }

    /**
     * Grid span of the row at position in a grid of SPAN_COUNT spans: sections and footers take a
     * whole row; cards take a half, or a third where setItemHeight sizes them for three columns.
     */
    public int getSpanSize(int position) {
        if (isSection(position)) {
            return SPAN_COUNT;
        }
        // Matches setItemHeight: a card takes 2 of 6 spans in three columns and 3 of 6 in two.
        return isTablet && !fullWidth && !isNotDownloaded(position) ? SPAN_COUNT / 3 : SPAN_COUNT / 2;
    }

    public boolean isNotDownloaded(int position) {
        return getCity(position).getDownloadState().getDownload_state() != 1;
    }

    public void setHiddenCity(NavCity city) {
        // The city stays invisible until clearHiddenCity runs; rows pick up the change only when
        // they are rebound.
        this.hiddenCity = city;
    }

    public void clearHiddenCity() {
        hiddenCity = null;
    }

    public void setOverlayView(View overlay) {
        // The next card bind hides this view and forgets it.
        overlayView = overlay;
    }

    @Override
    public int getItemCount() {
        // Refetching here keeps the count in step with the list that getCity reads.
        loadCities();
        return cities.size();
    }

    @Override
    public long getItemId(int position) {
        // -1 equals RecyclerView.NO_ID, so rows carry no stable ids.
        return -1;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView name;
        /** The name's layout as inflated: a card's other than the "Next City?" one. */
        final FrameLayout.LayoutParams nameLayout;
        public ImageView photo;
        public View check;
        public ProgressBar progress;
        public CityCardDownloadShadow downloadShadow;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Copied right after inflation, before any bind can center the name.
            nameLayout = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) name.getLayoutParams());
        }
    }

    public static class SectionHolder extends RecyclerView.ViewHolder {

        TextView title;
        View divider;
        /** The row's padding as inflated, which only the first row drops. */
        final int paddingLeft;
        final int paddingTop;
        final int paddingRight;
        final int paddingBottom;

        public SectionHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            paddingLeft = itemView.getPaddingLeft();
            paddingTop = itemView.getPaddingTop();
            paddingRight = itemView.getPaddingRight();
            paddingBottom = itemView.getPaddingBottom();
        }
    }

    public void setFullWidth(boolean fullWidth) {
        // Full width forces two-column cards in both setItemHeight and getSpanSize; existing rows
        // change only when they are rebound.
        this.fullWidth = fullWidth;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public static boolean isTablet(Context ctx) {
        // The adapter evaluates this once in its constructor, so a later width change does not
        // alter its column count.
        return LayoutUtil.getScreenWidth(ctx) >= ctx.getResources().getDimensionPixelSize(R.dimen.tablet_min_width);
    }

}
