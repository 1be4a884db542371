/*
 * Connects an ImageFragment's ivImage field to the view with id iv_image in a source view, and
 * later clears it. The constructor assigns the field at once, and unbind undoes both that field
 * and the stored target.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltator.guides.R;

public final class ImageFragment_ViewBinding implements Unbinder {
  public ImageFragment target;

  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.c(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
