package com.taltator.guides.di;

import com.taltator.guides.common.app.GuidesApplication;

public final class Modules {
    /** The modules that make up the application graph. */
    public static Object[] createModules(GuidesApplication application) {
        // ActivityModule is not in this set. It declares addsTo = AppModule, so it extends this
        // graph per activity.
        return new Object[] {
                new AndroidModule(application),
                new AppModule(application),
        };
    }

    private Modules() {
    }
}
