package com.taltator.guides.ui.fragment;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws its text in a given Typeface (such as one loaded from the assets),
 * keeping the bold/italic the text already asks for.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

  private final Typeface typeface;

  public CustomTypefaceSpan(String family, Typeface typeface) {
    super(family);
    this.typeface = typeface;
  }

  @Override public void updateDrawState(TextPaint paint) {
    applyTypeface(paint, typeface);
  }

  @Override public void updateMeasureState(TextPaint paint) {
    applyTypeface(paint, typeface);
  }

  private static void applyTypeface(Paint paint, Typeface typeface) {
    Typeface old = paint.getTypeface();
    int oldStyle = old != null ? old.getStyle() : 0;
    // What the typeface cannot draw itself is faked, as Android does for a missing style.
    int fake = oldStyle & ~typeface.getStyle();
    if ((fake & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((fake & Typeface.ITALIC) != 0) {
      paint.setTextSkewX(-0.25f);
    }
    paint.setTypeface(typeface);
  }
}
