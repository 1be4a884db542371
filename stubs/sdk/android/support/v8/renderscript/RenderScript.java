/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript, shipped in the
 * build tools' renderscript-v8.jar, not served by any registry): only the members this app calls.
 * It is a context handle with no GPU or script runtime behind it; the app's blur does its work in
 * plain Java.
 */
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

  private final Context context;

  private RenderScript(Context context) {
    this.context = context;
  }

  /** The handle keeps the application context, as the real one does. */
  public static RenderScript create(Context context) {
    Context app = context.getApplicationContext();
    return new RenderScript(app != null ? app : context);
  }
}
