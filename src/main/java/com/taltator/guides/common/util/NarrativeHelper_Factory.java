/*
 * A Dagger factory for NarrativeHelper. Each get() creates a new instance with the no-argument
 * constructor and then fills its fields through the members injector, so every call returns a
 * separate, fully injected helper.
 */
package com.taltator.guides.common.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NarrativeHelper_Factory implements Factory<NarrativeHelper> {
  private final MembersInjector<NarrativeHelper> membersInjector;

  public NarrativeHelper_Factory(MembersInjector<NarrativeHelper> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NarrativeHelper get() {
    return MembersInjectors.injectMembers(membersInjector, new NarrativeHelper());
  }

  public static Factory<NarrativeHelper> create(
      MembersInjector<NarrativeHelper> membersInjector) {
    return new NarrativeHelper_Factory(membersInjector);
  }
}
