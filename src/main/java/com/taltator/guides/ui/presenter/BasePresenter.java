package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.navigation.Navigator;

import javax.inject.Inject;

/**
 * Base of the screens' presenters: the job manager the work goes to, the screen's navigator, the
 * analytics, and the screen (UI) the presenter drives while it is attached.
 */
public abstract class BasePresenter<UI> {

    @Inject JobManager jobManager;
    @Inject Navigator navigator;
    @Inject AnalyticsHelper analyticsHelper;

    private UI ui;
    private boolean attached;

    /**
     * Called by the injector once the base fields are set; a presenter that needs them to set itself
     * up overrides it.
     */
    public void injectBaseDependencies() {
    }

    public void attachView(UI ui) {
        this.ui = ui;
    }

    public UI getUI() {
        return ui;
    }

    protected void attach() {
        attached = true;
    }

    protected void detach() {
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    public abstract void start(boolean isViewCreated);
}
