package com.taltator.guides.common.util;

import android.text.Html;

import org.markdownj.MarkdownProcessor;

public class MarkdownHelper {
  private static MarkdownProcessor processor = new MarkdownProcessor();

  /**
   * Formats the markdown in the text (emphasis, links, lists, paragraphs) for a TextView, without
   * the blank lines the paragraphs leave at the end.
   */
  public static CharSequence format(CharSequence source) {
    if (source == null || source.length() == 0) return "";

    return trimTrailingWhitespace(Html.fromHtml(processor.markdown(source.toString())));
  }

  /**
   * Removes trailing whitespace.
   */
  public static CharSequence trimTrailingWhitespace(CharSequence source) {

    if (source == null || source.length() == 0) return "";

    int i = source.length();

    // loop back to the first non-whitespace character
    while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
    }

    return source.subSequence(0, i + 1);
  }
}
