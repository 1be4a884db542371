/*
 * Shows a single dialog about one city in one of four states, built from a city and a mode passed
 * in through its arguments. Each time the view is created, refresh picks the state: the voted
 * message if the cache already holds the city, a vote confirmation when the mode is 1, and
 * otherwise a prompt that opens the vote web page. Confirming a vote stores the city id through
 * addNotifyCity, the same cache that hasVoted queries, and redraws the dialog in a thanks state.
 */
package com.taltator.guides.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltator.android.lpshared.util.Util;
import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.DialogHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;

import javax.inject.Inject;

public class CityNotifyDialogFragment extends DialogFragment {
    @Inject
    SharedPrefsCache prefsCache;
    TextView titleView, subtitleView;
    Button actionButton;
    TextView dismissView;
    ImageView iconView;
    //cached
    NavCity city;
    /**
     * 1 selects the vote confirmation and any other value selects the next-city prompt; both give
     * way to the voted state.
     */
    int voteConfirmMode;

    /**
     * onCreate reads these two keys back, so the fragment must be built here or given the same
     * arguments; with none, getArguments() is null and onCreate fails.
     */
    public static CityNotifyDialogFragment newInstance(NavCity city, int voteConfirmMode) {
        CityNotifyDialogFragment mFragment = new CityNotifyDialogFragment();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("extra:city", city);
        mBundle.putInt("show_next_city_vote_confirm", voteConfirmMode);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((BaseActivity) getActivity()).getActivityComponent().inject(this);
        city = getArguments().getParcelable("extra:city");
        voteConfirmMode = getArguments().getInt("show_next_city_vote_confirm");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {

        View v = inflater.inflate(R.layout.dialog_fragment_city_vote_interlude, container, false);
        titleView = (TextView) v.findViewById(R.id.title);
        subtitleView = (TextView) v.findViewById(R.id.subtitle);
        actionButton = (Button) v.findViewById(R.id.action_btn);
        dismissView = (TextView) v.findViewById(R.id.dismiss_btn);
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iconView = (ImageView) v.findViewById(R.id.icon);
        // Window features must be requested before the dialog's content is set, which the
        // DialogFragment does after onCreateView returns, so the call belongs here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The views must be looked up before refresh runs, since each state method writes straight
        // into them.
        refresh();
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void refresh() {
        updateView();
    }

    private void updateView() {
        // Order matters: a stored vote wins over mode 1, so with mode 1 and the city already
        // stored, the voted state is shown instead of the confirmation.
        if (hasVoted()) {
            showVotedState();
        } else if (voteConfirmMode == 1) {
            showVoteConfirm();
        } else {
            showNextCityPrompt();
        }
    }

    private void showNextCityPrompt() {
            iconView.setImageResource(R.drawable.ic_leisure);

            dismissView.setText(getString(R.string.dismiss).toUpperCase());
            dismissView.setVisibility(View.VISIBLE);

            actionButton.setText(getString(R.string.prompt_notified_btn).toUpperCase());
            subtitleView.setText(R.string.prompt_lets_do_it);
            titleView.setText(String.format(getString(R.string.city_new_notify), city.getName()));
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a network, this opens the vote web page with the city's name and parcel
                    // under request code 0, then closes this dialog.
                    if (Util.isNetworkAvailable(getContext())) {
                        Intent mIntent = new Intent(GuidesApplication.getInstance().getApplicationContext(), CityVoteWebViewActivity.class);
                        mIntent.putExtra("city_name", city.getName());
                        mIntent.putExtra("extra:city", city);
                        startActivityForResult(mIntent, 0);
                        dismiss();
                    } else {
                        FragmentActivity activity = getActivity();
                        // Without a network, the no-connection dialog is shown only while the
                        // activity is still alive; both of its buttons close it and this dialog,
                        // and the settings button also opens system settings.
                        if (activity != null && !activity.isFinishing()) {
                            final Dialog dialog = DialogHelper.createNoConnectionDialog(activity);
                            dialog.findViewById(R.id.dialog_settings).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                    startActivity(intent);
                                    dismiss();
                                }
                            });
                            dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }

                }
            });
    }

    public void showVoteConfirm() {
        iconView.setImageResource(R.drawable.ic_star_white);

        dismissView.setText(getString(R.string.maybe_later).toUpperCase());
        dismissView.setVisibility(View.VISIBLE);
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        actionButton.setText(getString(R.string.yes_i_do).toUpperCase());
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the vote and redraws in place instead of dismissing, so the user sees
                // the thanks state in the same dialog.
                prefsCache.addNotifyCity(city.getId());
                showThanksState();
            }
        });


        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        subtitleView.setText(R.string.prompt_did_vote);
        titleView.setText(String.format(getString(R.string.city_voted_confirm), city.getName()));

    }

    public void showVotedState() {
        iconView.setImageResource(R.drawable.ic_star_white);

            actionButton.setText(getString(R.string.ok).toUpperCase());
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            // Hidden in the voted and thanks states, so any state that uses this view has to make
            // it visible again itself.
            dismissView.setVisibility(View.GONE);

            subtitleView.setText(R.string.prompt_voted_already);
            titleView.setText(String.format(getString(R.string.city_voted), city.getName()));
    }

    public void showThanksState() {
        iconView.setImageResource(R.drawable.ic_star_white);

        actionButton.setText(getString(R.string.ok).toUpperCase());
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        actionButton.setVisibility(View.VISIBLE);

        dismissView.setVisibility(View.GONE);

        subtitleView.setText(R.string.prompt_did_vote);
        titleView.setText(String.format(getString(R.string.city_voted), city.getName()));
    }

    private boolean hasVoted() {
        // Returns false when the cache was not injected or no city argument was given, so those
        // cases fall through to the mode check.
        return prefsCache != null && city != null ? prefsCache.isNotifyCity(city.getId()) : false;
    }

}
