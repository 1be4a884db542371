/*
 * Loads the continent list from the continent cache and posts it unchanged in a NavContinentsEvent
 * under the job's tag.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.NavContinentsEvent;
import com.taltator.guides.data.cache.NavContinentCache;
import com.taltator.guides.data.model.NavContinent;

import java.util.List;

import javax.inject.Inject;

public class GetNavContinentsJob extends DefaultJob {

   @Inject transient
   NavContinentCache navContinentCache;
   @Inject transient
    Bus bus;

   /**
    * The single argument named tag goes to the base constructor in the position the other jobs use
    * for jobId.
    */
   @Inject
   public GetNavContinentsJob(String tag) {
      super(tag, false);
      GuidesApplication.getAppComponent().getJobComponent().inject(this);
   }

   @Override public void onRun() throws Throwable {
      List<NavContinent> navContinents = navContinentCache.loadContinents();
      bus.post(new NavContinentsEvent(this.jobTag, navContinents));
   }
}
