/*
 * Carries a tagged list of NavContinent models; the list reference is stored without copying in a
 * package-private field and returned by getNavContinents.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.NavContinent;

import java.util.List;

public class NavContinentsEvent extends BaseEvent {

    List<NavContinent> navContinents;

    public NavContinentsEvent(String tag, List<NavContinent> navContinents) {
        super(tag);
        this.navContinents = navContinents;
    }

    public List<NavContinent> getNavContinents() {
        return navContinents;
    }
}
