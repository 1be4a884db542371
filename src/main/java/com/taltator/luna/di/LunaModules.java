/*
 * Collects the modules used to build the Luna graph. A fresh LunaModule comes first, followed by
 * whatever callers have added to the shared static extraModules list, in the order they were
 * added.
 */
package com.taltator.luna.di;

import java.util.ArrayList;
import java.util.List;

public class LunaModules {

    public static List<Object> extraModules = new ArrayList<>();

    public static Object[] getModules() {
        List<Object> modules = new ArrayList<>();
        modules.add(new LunaModule());
        if (extraModules.size() > 0) {
            modules.addAll(extraModules);
        }
        return modules.toArray();
    }
}
