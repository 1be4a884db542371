/*
 * Binds the phrasebook screen's views into a LanguageFragment: inject looks up each of five ids in
 * the given source, casts the view to the type of the matching field and stores it, and reset sets
 * the same five fields back to null. The quoted texts are only descriptions that ButterKnife puts
 * in its error when a required view is absent or has the wrong type.
 */
package com.taltator.guides.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltator.guides.R;

import butterknife.ButterKnife;

public class LanguageFragment$$ViewInjector<T extends LanguageFragment>  implements ButterKnife.Injector<T> {

  /**
   * The lookups run in the order written, so if one id is missing from the layout, the fields
   * after it are left unset when the error is raised.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vgRoot, "field 'vgRoot'");
    target.rootLayout = finder.castView(view, R.id.vgRoot, "field 'vgRoot'");
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.titleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tvIntroText, "field 'tvIntroText'");
    target.introText = finder.castView(view, R.id.tvIntroText, "field 'tvIntroText'");
    view = finder.findRequiredView(source, R.id.tvReportIssue, "field 'tvReportIssue'");
    target.reportIssueView = finder.castView(view, R.id.tvReportIssue, "field 'tvReportIssue'");
    view = finder.findRequiredView(source, R.id.rvChapters, "field 'rvChapters'");
    target.chaptersList = finder.castView(view, R.id.rvChapters, "field 'rvChapters'");
  }

  @Override public void reset(T target) {
    target.rootLayout = null;
    target.titleText = null;
    target.introText = null;
    target.reportIssueView = null;
    target.chaptersList = null;
  }
}
