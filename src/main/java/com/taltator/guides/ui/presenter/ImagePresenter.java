package com.taltator.guides.ui.presenter;

import javax.inject.Inject;

/**
 * Presenter of the full-screen image viewer: shows the image at the URL it is given.
 */
public class ImagePresenter extends BasePresenter<ImagePresenter.PresenterUI> {

    public interface PresenterUI {
        void showImage(String imageUrl);
    }

    private String imageUrl;

    @Inject
    public ImagePresenter() {
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        if (imageUrl != null) {
            getUI().showImage(imageUrl);
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
