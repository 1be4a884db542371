/*
 * Shows one city's download status and a single action button, driven by CityPresenter.
 * newInstance stores the city as a Parcelable. onViewCreated injects dependencies, gives the city
 * to the presenter, routes button taps to presenter.onActionClick, then attaches and starts the
 * presenter. The presenter calls showCity to redraw, and calls downloadCity to hand a download to
 * the host activity.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltator.guides.R;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.ui.presenter.CityPresenter;

import javax.inject.Inject;

/**
 * One city's page over the city list: its name, where its guide stands (here, downloading, to
 * get, or not available yet) and the one action that fits (open, download, notify me).
 */
public class CityFragment extends BaseFragment implements CityPresenter.PresenterUI {

    /**
     * Package-private key for the Parcelable city written by newInstance.
     */
    static final String EXTRA_CITY = "extra:city";

    @Inject CityPresenter presenter;

    TextView nameView;
    TextView statusView;
    ProgressBar progressBar;
    Button actionButton;

    public static CityFragment newInstance(NavCity city) {
        CityFragment fragment = new CityFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CITY, city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);

        // Needs arguments set by newInstance; otherwise getArguments() is null and this throws.
        presenter.setCity((NavCity) getArguments().getParcelable(EXTRA_CITY));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onActionClick();
            }
        });

        presenter.attachView(this);
        // true only on a fresh creation, false when the fragment is rebuilt from saved state.
        presenter.start(savedInstanceState == null);
    }

    @Override
    public void onDestroyView() {
        // The presenter stops before super tears down the view, so showCity is not called on dead
        // views.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void showCity(NavCity city) {
        nameView.setText(city.getName());
        // These defaults are reset on every call, so a city that stops downloading loses the
        // progress bar and gets the button back.
        progressBar.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        // The order of the checks matters: downloaded wins, then not downloadable, then
        // downloading, else available. A downloadable city downloading at 40 gets the status
        // formatted with 40, the bar at 40, and no button.
        if (city.getDownloadState() == NavCity.DownloadState.DOWNLOADED) {
            statusView.setText(R.string.city_status_downloaded);
            actionButton.setText(R.string.city_action_open);
        } else if (!city.isDownloadable()) {
            // Same button either way; the status depends on whether the presenter reports the user
            // is already signed up for news of this city.
            statusView.setText(presenter.isNotifyCity() ? R.string.city_status_notify : R.string.city_status_not_available);
            actionButton.setText(R.string.city_action_notify);
        } else if (city.getDownloadState() == NavCity.DownloadState.DOWNLOADING) {
            statusView.setText(getString(R.string.city_status_downloading, city.getProgress()));
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(city.getProgress());
            actionButton.setVisibility(View.GONE);
        } else {
            statusView.setText(R.string.city_status_available);
            actionButton.setText(R.string.city_action_download);
        }
    }

    /**
     * The host must be a CityListActivity, or this cast throws ClassCastException.
     */
    @Override
    public void downloadCity(NavCity city) {
        ((CityListActivity) getActivity()).downloadCity(city);
    }
}
