/*
 * Shows a modal for switching notifications for one city, with a CityNotifyPresenter holding the
 * city and the notified flag. The city arrives as a Parcelable intent extra, and the flag survives
 * recreation through the saved-state bundle. Both are pushed into the presenter before the view is
 * attached. The presenter calls back through onCityUpdated, showNotifyEnabled and
 * showNotifyDisabled, and taps on the root, the icon and the label are forwarded to it.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.ui.presenter.CityNotifyPresenter;

import javax.inject.Inject;

public class CityNotifyActivity extends ModalActivity implements CityNotifyPresenter.PresenterUI {

    private static final String EXTRA_SET_TO_NOTIFY = "extra:set_to_notify";
    public static final String EXTRA_CITY = "extra:city";

    @Inject
    CityNotifyPresenter presenter;

    ViewGroup rootContainer;

    TextView descriptionView;

    TextView titleView;

    ImageView notifyImage;

    TextView notifyText;

    ViewGroup modalContainer;

    /**
     * Callers start the screen with this method so the city extra is present, because restoreState
     * reads it unconditionally.
     */
    public static Intent createIntent(Context context, NavCity city) {
        Intent intent = new Intent(context, CityNotifyActivity.class);
        intent.putExtra(EXTRA_CITY, city);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968602);
        // State must be restored before attachView so the presenter already has its city;
        // refreshNotify receives true only on a first launch, not after recreation.
        restoreState(savedInstanceState);
        presenter.attachView(this);
        presenter.refreshNotify(savedInstanceState == null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_SET_TO_NOTIFY, presenter.isCityNotified());
    }

    private void restoreState(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The city always comes from the launching intent; the saved flag, when present, replaces
        // the presenter's notified value.
        presenter.setCity((NavCity) intent.getParcelableExtra(EXTRA_CITY));
        if (savedInstanceState != null) {
            presenter.setNotified(savedInstanceState.getBoolean(EXTRA_SET_TO_NOTIFY));
        }
    }

    @Override
    public void onResume() {
        presenter.onStart();
        super.onResume();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCityUpdated() {
        applyPadding();
        updateState();
    }

    private void updateState() {
        if (presenter.isCityNotified()) {
            showOnState();
        } else {
            showUnsetState();
        }
    }

    private void applyPadding() {
        // Vertical padding is 18% of the screen height, truncated: a 1920 px screen gives 345.6,
        // which becomes 345 px. Horizontal padding is a fixed 64 dp.
        int vertical = Double.valueOf(LayoutUtil.getScreenHeight(this) * 0.18).intValue();
        int horizontal = LayoutUtil.dpToPx(this.context, 64);
        rootContainer.setPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Unlike the two 'on' states, this method sets no click listener on the modal container.
     */
    private void showUnsetState() {
        notifyImage.setImageResource(2130837785);
        notifyText.setText(getString(2131296542).toUpperCase());
        titleView.setText(2131296794);
        descriptionView.setText(String.format(getString(2131296782), presenter.getCity().getName()));
    }

    /**
     * Differs from showNotifyEnabled only in the title string; in both, tapping the modal
     * container closes the screen through showNotifyDisabled.
     */
    public void showOnState() {
        notifyImage.setImageResource(2130837786);
        notifyText.setText(getString(2131296637).toUpperCase());
        titleView.setText(2131296802);
        descriptionView.setText(String.format(getString(2131296781), presenter.getCity().getName()));
        modalContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotifyDisabled();
            }
        });
    }

    @Override
    public void showNotifyEnabled() {
        notifyImage.setImageResource(2130837786);
        notifyText.setText(getString(2131296637).toUpperCase());
        titleView.setText(2131296793);
        descriptionView.setText(String.format(getString(2131296781), presenter.getCity().getName()));
        modalContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotifyDisabled();
            }
        });
    }

    @Override
    public void showNotifyDisabled() {
        // Disabling simply leaves the screen through the back action.
        onBackPressed();
    }

    void onRootClick() {
        presenter.showNotified();
    }

    void onNotifyClick() {
        presenter.toggleNotify();
    }

    void onNotifyTextClick() {
        presenter.toggleNotify();
    }
}
