/*
 * Dagger factory that builds a FavoriteHelper. Each get() call creates a new instance and then
 * fills its injected fields through the members injector, so every call returns a separate, fully
 * injected helper.
 */
package com.taltator.guides.common.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FavoriteHelper_Factory  implements Factory<FavoriteHelper> {
  private final MembersInjector<FavoriteHelper> membersInjector;

  public FavoriteHelper_Factory(MembersInjector<FavoriteHelper> membersInjector) {  
    // Java assertions run only when enabled, so with them off a null injector is accepted here and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FavoriteHelper get() {  
    // The no-argument constructor does nothing itself; every dependency arrives through the
    // members injector before the helper is returned.
    return MembersInjectors.injectMembers(membersInjector, new FavoriteHelper());
  }

  public static Factory<FavoriteHelper> create(MembersInjector<FavoriteHelper> membersInjector) {    
    return new FavoriteHelper_Factory(membersInjector);
  }
}
