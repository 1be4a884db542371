/*
 * Empty presenter with Object as its UI type, relying entirely on BasePresenter.
 */
package com.taltator.guides.ui.presenter;

import javax.inject.Inject;

public class PoiInfoPresenter extends BasePresenter<Object> {

    @Inject
    public PoiInfoPresenter() {
    }
}
