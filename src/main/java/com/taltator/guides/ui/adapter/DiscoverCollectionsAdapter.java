/*
 * Lists collections behind one header view at position 0, so adapter position p shows
 * collections.get(p - 1) and the count is the list size plus one. The header reuses
 * PoisAdapter.HeaderHolder, which takes the view off any former parent and keeps it out of
 * recycling. Collection cards are inflated from a layout and bound with the name, a plural place
 * count and a Glide image sized for the screen width. The list is the caller's own, so a change to
 * it needs a notify, and refreshHeader redraws position 0.
 */
package com.taltator.guides.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.R;
import com.taltator.guides.data.model.Collection;

import java.util.List;

/**
 * The Discover collections list: the header (category tiles and rating prompt) first, then one
 * card per collection with its name, size and picture.
 */
public class DiscoverCollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onCollectionClick(Collection collection);
    }

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_COLLECTION = 1;

    private final Fragment fragment;
    private final Context context;
    private final View header;
    /**
     * Not copied: items the caller adds or removes show only after a notify.
     */
    private final List<Collection> collections;
    private ItemClickListener itemClickListener;

    /**
     * The adapter shows the given list itself; images load for the fragment's lifetime.
     */
    public DiscoverCollectionsAdapter(Fragment fragment, Context context, View header, List<Collection> collections) {
        this.fragment = fragment;
        this.context = context;
        this.header = header;
        this.collections = collections;
    }

    static class CollectionHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView count;

        CollectionHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_collection_image);
            name = (TextView) itemView.findViewById(R.id.tv_collection_name);
            count = (TextView) itemView.findViewById(R.id.tv_collection_count);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_COLLECTION;
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty list still shows the header.
        return collections.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The same header view every time; HeaderHolder detaches it from a list that showed it
            // before.
            return new PoisAdapter.HeaderHolder(header);
        }
        return new CollectionHolder(LayoutInflater.from(context).inflate(R.layout.item_discover_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder has nothing to bind.
        if (holder instanceof CollectionHolder) {
            // Minus one for the header: position 1 shows collections.get(0).
            final Collection collection = collections.get(position - 1);
            CollectionHolder collectionHolder = (CollectionHolder) holder;
            collectionHolder.name.setText(collection.getName());
            // The count goes in twice, once to pick the plural form and once as the format
            // argument, so 1 gets the singular text and 5 the plural.
            collectionHolder.count.setText(context.getResources().getQuantityString(R.plurals.discover_collection_places,
                    collection.getCount(), collection.getCount()));
            String imageUrl = collection.getImageUrlForWidth(LayoutUtil.getScreenWidth(context));
            if (!TextUtil.isEmpty(imageUrl)) {
                // Tied to the fragment, so Glide stops the load when the fragment goes away.
                Glide.with(fragment).load(imageUrl).centerCrop().into(collectionHolder.image);
            } else {
                // A recycled card may still hold or await the previous collection's image;
                // clearing the request and the drawable leaves it blank.
                Glide.clear(collectionHolder.image);
                collectionHolder.image.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onCollectionClick(collection);
                    }
                }
            });
        }
    }

    /**
     * The header changed size (the rating prompt showed or hid).
     */
    public void refreshHeader() {
        notifyItemChanged(0);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
