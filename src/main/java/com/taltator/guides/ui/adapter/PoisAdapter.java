package com.taltator.guides.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.view.PoiItemView;

import java.util.List;

/**
 * A sliding list of POIs: the list's header (its top spacer) first, then one PoiItemView per POI.
 * The adapter shows the given list itself, so the owner refills it and refreshes the adapter.
 */
public class PoisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onPoiClick(Poi poi);
        void onPoiLongClick(Poi poi);
    }

    protected static final int VIEW_TYPE_HEADER = 0;
    protected static final int VIEW_TYPE_POI = 1;

    protected final Context context;
    protected final View header;
    protected final List<Poi> pois;
    protected City city;
    /**
     * How the rows are drawn (PoiItemView's mode: 1 and 3 show the POI type).
     */
    protected int listMode;
    protected ItemClickListener itemClickListener;

    /**
     * context must be the hosting activity (PoiItemView injects through it).
     */
    public PoisAdapter(Context context, View header, List<Poi> pois, City city, int listMode) {
        this.context = context;
        this.header = header;
        this.pois = pois;
        this.city = city;
        this.listMode = listMode;
    }

    /**
     * The holder of a list's one header view (also the discover collections' and the filter's): the
     * view is taken off a list it was shown in before.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(detached(itemView));
            // the one header view is never handed to another position
            setIsRecyclable(false);
        }

        private static View detached(View header) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return header;
        }
    }

    public static class PoiHolder extends RecyclerView.ViewHolder {
        public PoiHolder(PoiItemView itemView) {
            super(itemView);
        }

        public PoiItemView getPoiItemView() {
            return (PoiItemView) itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_POI;
    }

    @Override
    public int getItemCount() {
        return pois.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderHolder(header);
        }
        PoiItemView itemView = new PoiItemView(context);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PoiHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PoiHolder) {
            final Poi poi = getPoi(position);
            PoiItemView itemView = ((PoiHolder) holder).getPoiItemView();
            itemView.setTag(poi.getId());
            itemView.bindPoi(poi, city, listMode);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onPoiClick(poi);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onPoiLongClick(poi);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The POI at an adapter position (position 0 is the header).
     */
    public Poi getPoi(int position) {
        return pois.get(position - 1);
    }

    public List<Poi> getPois() {
        return pois;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getListMode() {
        return listMode;
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }
}
