/*
 * Shows a sponsor's name, description, optional link and a close button. newInstance stores a
 * SponsorDetailModel as a Parcelable. onViewCreated reads it back, fills the text views, shows the
 * link only when a URL exists (opening it with ACTION_VIEW), and makes the close button pop the
 * fragment back stack.
 */
package com.taltator.guides.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltator.guides.R;
import com.taltator.guides.data.model.SponsorDetailModel;

/**
 * The sponsor of a city's content, over the screen: its name, description and a link to its page;
 * the close button takes it away again.
 */
public class CollectionDetailFragment extends Fragment {

    private static final String EXTRA_SPONSOR = "extra:sponsor";

    public static CollectionDetailFragment newInstance(SponsorDetailModel sponsor) {
        CollectionDetailFragment fragment = new CollectionDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_SPONSOR, sponsor);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.newer_fragment_sponsor_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments or no sponsor stored, the method returns early and the layout stays
        // empty, with no click handlers set.
        final SponsorDetailModel sponsor = getArguments() != null ? getArguments().getParcelable(EXTRA_SPONSOR) : null;
        if (sponsor == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.sponsor_name)).setText(sponsor.getName());
        ((TextView) view.findViewById(R.id.sponsor_description)).setText(sponsor.getDescription());
        View link = view.findViewById(R.id.sponsor_link);
        // A null URL hides the link, so the click handler below, which parses the URL, can only
        // fire when one is present.
        link.setVisibility(sponsor.getUrl() != null ? View.VISIBLE : View.GONE);
        // The sponsor is final so the lambda can capture it; the intent goes to whatever app
        // handles that URI.
        link.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.getUrl()))));
        view.findViewById(R.id.sponsor_close).setOnClickListener(v -> {
            // getFragmentManager() is null once the fragment is detached, so a late tap does
            // nothing. Popping removes the newest back-stack entry; that closes this page only if
            // it was added with the back stack.
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        });
    }
}
