/*
 * Stand-in for the integrated-rating-request library (net.mediavrog:integrated-rating-request,
 * not served by any registry): only the members this app calls. Shows or hides the layout itself.
 */
package net.mediavrog.irr;

import android.view.View;

public class DefaultOnToggleVisibilityListener implements IrrLayout.OnToggleVisibilityListener {

  @Override
  public void onShow(IrrLayout view) {
    view.setVisibility(View.VISIBLE);
  }

  @Override
  public void onHide(IrrLayout view) {
    view.setVisibility(View.GONE);
  }
}
