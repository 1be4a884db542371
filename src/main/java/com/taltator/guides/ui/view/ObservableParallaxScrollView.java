package com.taltator.guides.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to a listener, so a screen can drive effects from
 * the scroll position (such as a shade fading in over a header photo).
 */
public class ObservableParallaxScrollView extends ScrollView {

  public interface ScrollViewListener {
    void onScrollChanged(ObservableParallaxScrollView scrollView, int l, int t, int oldl, int oldt);
  }

  private ScrollViewListener scrollViewListener;

  public ObservableParallaxScrollView(Context context) {
    super(context);
  }

  public ObservableParallaxScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObservableParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setScrollViewListener(ScrollViewListener scrollViewListener) {
    this.scrollViewListener = scrollViewListener;
  }

  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollViewListener != null) {
      scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
    }
  }
}
