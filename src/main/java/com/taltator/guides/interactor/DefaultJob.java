/*
 * Base for the app's background jobs. It turns a tag plus either a persistence flag and priority,
 * or a network flag, into job-queue Params. It also logs additions and cancellations with Timber
 * and answers every failure with a retry.
 */
package com.taltator.guides.interactor;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import timber.log.Timber;

public abstract class DefaultJob extends Job {

  public String jobTag;

  public DefaultJob(String jobTag, boolean persistent, int priority) {
    // A true flag adds .persist() to the params; false keeps the bare priority params.
    super(persistent ? new Params(priority).persist() : new Params(priority));
    this.jobTag = jobTag;
  }

  /**
   * Priority is fixed at 1. A true flag adds requireNetwork, so the queue runs the job only while
   * a network is available.
   */
  public DefaultJob(String jobTag, boolean requiresNetwrok) {
    super(requiresNetwrok ? new Params(1).requireNetwork() : new Params(1));
    this.jobTag = jobTag;
  }

  @Override public void onAdded() {
    Timber.d("Job %s added", jobTag);
  }

  @Override protected void onCancel(int cancelReason, Throwable throwable) {
    Timber.d("Job cancelled reason %d", cancelReason);
  }

  /**
   * Returns RETRY for every throwable and every run count; runCount and maxRunCount are ignored.
   */
  @Override protected RetryConstraint shouldReRunOnThrowable(Throwable throwable,
      int runCount, int maxRunCount) {
    return RetryConstraint.RETRY;
  }
}
