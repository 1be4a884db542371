package com.taltator.guides.common.util;

import org.markdownj.MarkdownProcessor;

public class MarkdownHelper {
  private static MarkdownProcessor processor = new MarkdownProcessor();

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
