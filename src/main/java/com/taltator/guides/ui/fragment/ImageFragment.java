/*
 * Shows one image through ImagePresenter. onViewCreated injects the presenter, attaches the
 * fragment, passes the URL and starts it, and the presenter answers with showImage.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.taltator.guides.R;
import com.taltator.guides.common.util.GlideHelper;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.presenter.ImagePresenter;

import javax.inject.Inject;

/**
 * One image over the whole screen. The image is the one whose URL the hosting activity was
 * started with (extra "extra:image_url").
 */
public class ImageFragment extends BaseFragment implements ImagePresenter.PresenterUI {

    public static final String EXTRA_IMAGE_URL = "extra:image_url";

    ImageView ivImage;

    @Inject ImagePresenter presenter;

    public static ImageFragment newInstance() {
        return new ImageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);
        presenter.attachView(this);
        // The URL is read from the activity's intent rather than from fragment arguments;
        // getStringExtra gives null when the extra is missing.
        presenter.setImageUrl(getActivity().getIntent().getStringExtra(EXTRA_IMAGE_URL));
        // True only on a first creation, and false when the fragment comes back from saved state.
        presenter.start(savedInstanceState == null);
    }

    @Override
    public void showImage(String imageUrl) {
        // The image is scaled to fit inside ivImage and faded in.
        GlideHelper.with(getActivity())
                .load(imageUrl)
                .fitCenter()
                .crossFade()
                .into(ivImage);
    }
}
