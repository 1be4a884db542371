package com.taltator.luna.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Small helpers shared by the luna screens.
 */
public final class Util {

  private Util() {
  }

  /**
   * Reads a raw resource as UTF-8 text; null if it can't be read.
   */
  public static String readRawResource(Context context, int resId) {
    InputStream in = null;
    try {
      in = context.getResources().openRawResource(resId);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
      return new String(out.toByteArray(), Charset.forName("UTF-8"));
    } catch (IOException e) {
      return null;
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException ignored) {
          // nothing left to do
        }
      }
    }
  }

  /**
   * Hides the soft keyboard shown for the given view's window (or the focused view's).
   */
  public static void hideKeyboard(Activity activity, View view) {
    View target = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : view;
    if (target == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
  }

  public static boolean isSdkAtLeast(int sdk) {
    return Build.VERSION.SDK_INT >= sdk;
  }
}
