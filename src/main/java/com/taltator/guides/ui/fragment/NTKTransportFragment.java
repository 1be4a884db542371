/*
 * Shows a city's transport section through a TransportPresenter, with the same setup order as the
 * city overview: inject, hand over the city argument, attach, then start. The presenter's
 * showTransport callback binds the narrative into the container and makes it visible.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.taltator.guides.R;
import com.taltator.guides.common.util.NarrativeHelper;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Narrative;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.presenter.TransportPresenter;

import javax.inject.Inject;

import timber.log.Timber;

public class NTKTransportFragment extends BaseFragment implements
    TransportPresenter.PresenterUI {

  private final String description =
      "France's high-speed train network renders rail travel between some cities (eg from Paris to "
          + "Lyon and Marseille) faster and easier than flying.";

  LinearLayout container;
  @Inject TransportPresenter presenter;

  @Inject NarrativeHelper narrativeHelper;

  public NTKTransportFragment(){
    super();
  }

  private void loadCity(final Bundle savedInstanceState) {
    final City city = getArguments().getParcelable("extra:city");

    presenter.setCity(city);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ntk_fragment_transport;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((BaseActivity) getActivity()).getComponent().inject(this);
    loadCity(savedInstanceState);

    presenter.attachView(this);
    // The flag is true only on a first creation, not after a restore from saved state.
    presenter.start(savedInstanceState == null);
  }

  @Override public void showTransport(Narrative narratives) {
     Timber.d("setupTransport ");

        // The container is made visible only here, once a narrative has been bound into it.
        narrativeHelper.bindSection(container, narratives);
        container.setVisibility(View.VISIBLE);
  }

  /**
   * Does nothing, so content already bound stays on screen when the presenter asks to clear it.
   */
  @Override public void clearContent() {
  }

  @Override public void onResume() {
    presenter.onResume();
    super.onResume();
  }

  @Override public void onPause() {
    presenter.onPause();
    super.onPause();
  }

  @Override public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }
}
