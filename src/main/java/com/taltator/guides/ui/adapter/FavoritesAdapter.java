package com.taltator.guides.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;

import java.util.List;

/**
 * The favourites list: the POI list whose items can be dragged to another place or onto the
 * remove bar (see {@link DragAdapter}). It changes the list it is given, which is the presenter's.
 */
public class FavoritesAdapter extends PoisAdapter {

    private final DragAdapter dragAdapter;

    public FavoritesAdapter(Context context, View topSpacer, RecyclerView recyclerView, List<Poi> pois, City city, View removeBar, int mode) {
        super(context, topSpacer, pois, city, mode);
        dragAdapter = new DragAdapter(recyclerView, this, pois, removeBar);
    }

    public void setDragListener(DragAdapter.DragListener dragListener) {
        dragAdapter.setDragListener(dragListener);
    }

    /**
     * The list was loaded again: shows it, and ends a drag under way.
     */
    public void reloadItems() {
        dragAdapter.reset();
        notifyDataSetChanged();
    }

    public void undoRemoval() {
        dragAdapter.undoRemoval();
    }
}
