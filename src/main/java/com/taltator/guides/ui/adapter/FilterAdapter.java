/*
 * Shows the filter's subtypes behind one header view at position 0, so adapter position p is
 * subtypes.get(p - 1). The subtype list and the filter are held by reference. Each bind checks
 * whether the filter's subtypes contain the row's subtype and shows exactly one of the two ticks.
 * A tap hands the tapped view and the subtype to the listener. Changes to the filter or the list
 * show only after refresh.
 */
package com.taltator.guides.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltator.guides.R;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.model.Subtype;

import java.util.List;

/**
 * The filter screen's list: the header (sort and price toggles) first, then one row per subtype on
 * offer, ticked (iv_tick) when the filter holds it and with an empty tick (iv_select_tick) when
 * not. The list and filter given are shown as they change; refresh() redraws.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SubtypeClickListener {
        void onSubtypeClick(View view, Subtype subtype);
    }

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_SUBTYPE = 1;

    private final Context context;
    private final View header;
    private final List<Subtype> subtypes;
    /**
     * Read on every bind, so its current subtypes decide the ticks.
     */
    private final PoiFilter filter;
    private SubtypeClickListener subtypeClickListener;

    public FilterAdapter(Context context, View header, List<Subtype> subtypes, PoiFilter filter) {
        this.context = context;
        this.header = header;
        this.subtypes = subtypes;
        this.filter = filter;
    }

    static class SubtypeHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;
        final View tick;
        final View selectTick;

        SubtypeHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_subtype_name);
            count = (TextView) itemView.findViewById(R.id.tv_subtype_count);
            tick = itemView.findViewById(R.id.iv_tick);
            selectTick = itemView.findViewById(R.id.iv_select_tick);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_SUBTYPE;
    }

    @Override
    public int getItemCount() {
        // Plus one for the header row.
        return subtypes.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The shared header holder detaches the view from any former parent and does not
            // recycle it.
            return new PoisAdapter.HeaderHolder(header);
        }
        return new SubtypeHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_subtype, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubtypeHolder) {
            // Minus one for the header: position 1 is subtypes.get(0).
            final Subtype subtype = subtypes.get(position - 1);
            SubtypeHolder subtypeHolder = (SubtypeHolder) holder;
            subtypeHolder.name.setText(subtype.getName());
            subtypeHolder.count.setText(String.valueOf(subtype.getCount()));
            // Uses contains, so Subtype's equals decides whether a row counts as selected.
            boolean selected = filter.getSubtypes().contains(subtype);
            // The two ticks are set opposite each other, so a recycled row never shows both.
            subtypeHolder.tick.setVisibility(selected ? View.VISIBLE : View.GONE);
            subtypeHolder.selectTick.setVisibility(selected ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subtypeClickListener != null) {
                        // The tapped row view is passed on with the subtype, so the listener can
                        // act on that view.
                        subtypeClickListener.onSubtypeClick(v, subtype);
                    }
                }
            });
        }
    }

    public void refresh() {
        // Redraws every row, header included, because a filter change can alter the ticks on any
        // row.
        notifyDataSetChanged();
    }

    public void setSubtypeClickListener(SubtypeClickListener subtypeClickListener) {
        this.subtypeClickListener = subtypeClickListener;
    }
}
