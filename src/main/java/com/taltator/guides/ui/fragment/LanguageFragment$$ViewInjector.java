package com.taltator.guides.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltator.guides.R;

import butterknife.ButterKnife;

/**
 * Binds the five layout views to LanguageFragment's fields by id. Any field added here needs a
 * matching null assignment in reset.
 */
public class LanguageFragment$$ViewInjector<T extends LanguageFragment>  implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.vgRoot, "field 'vgRoot'");
    target.rootLayout = finder.a(view, R.id.vgRoot, "field 'vgRoot'");
    view = finder.a(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.titleText = finder.a(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.a(source, R.id.tvIntroText, "field 'tvIntroText'");
    target.introText = finder.a(view, R.id.tvIntroText, "field 'tvIntroText'");
    view = finder.a(source, R.id.tvReportIssue, "field 'tvReportIssue'");
    target.reportIssueView = finder.a(view, R.id.tvReportIssue, "field 'tvReportIssue'");
    view = finder.a(source, R.id.rvChapters, "field 'rvChapters'");
    target.chaptersList = finder.a(view, R.id.rvChapters, "field 'rvChapters'");
  }

  /**
   * Clears exactly the five fields bound in inject.
   */
  @Override public void reset(T target) {
    target.rootLayout = null;
    target.titleText = null;
    target.introText = null;
    target.reportIssueView = null;
    target.chaptersList = null;
  }
}
