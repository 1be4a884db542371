/*
 * Blurs a bitmap in the background and posts the result as a BitmapBlurredEvent, tagged with the
 * job tag, on the default EventBus rather than the injected Bus the other jobs use. The
 * constructor injects dependencies from the application component, so the application instance
 * must already exist.
 */
package com.taltator.guides.interactor;

import android.graphics.Bitmap;
import android.support.v8.renderscript.RenderScript;

import com.taltator.android.lpshared.util.FastBlur;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.BitmapBlurredEvent;
import com.taltator.luna.common.util.BitmapUtil;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class BlurBitmapJob extends DefaultJob {

  private Bitmap bitmap;
  transient @Inject RenderScript renderScript;

  @Inject
  public BlurBitmapJob(String jobTag, Bitmap bitmap) {
    // The job is not persisted and gets priority 100.
    super(jobTag, false, 100);
    this.bitmap = bitmap;
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    Bitmap blurredBitmap = null;
    if (bitmap != null) {
      // Blurs a copy because the original is recycled right away. If bitmap is null, no blur
      // happens and the event carries null.
      Bitmap bitmapToDelete = BitmapUtil.copy(bitmap);
      bitmap.recycle();
      bitmap = null;
      blurredBitmap = FastBlur.blur(renderScript, bitmapToDelete, 4, false);
      bitmapToDelete.recycle();
    }
    EventBus.getDefault().post(new BitmapBlurredEvent(jobTag, blurredBitmap));
  }
}
