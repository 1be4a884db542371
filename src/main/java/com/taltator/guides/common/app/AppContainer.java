package com.taltator.guides.common.app;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Gives an activity the container its content goes into.
 */
public interface AppContainer {

    ViewGroup bind(Activity activity);

    /**
     * The window's own content frame.
     */
    AppContainer DEFAULT = new AppContainer() {
        @Override
        public ViewGroup bind(Activity activity) {
            return (ViewGroup) activity.findViewById(android.R.id.content);
        }
    };
}
