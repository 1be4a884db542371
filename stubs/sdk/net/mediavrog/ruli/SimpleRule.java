/*
 * Stand-in for the ruli rule engine (net.mediavrog:ruli, not served by any registry): only the
 * members this app calls. Compares a value, read at evaluation time, with a fixed one.
 */
package net.mediavrog.ruli;

public class SimpleRule<T extends Comparable<T>> extends Rule {

  public enum Comparator {
    EQ, NEQ, GT, GT_EQ, LT, LT_EQ
  }

  private final Value<T> left;
  private final Comparator comparator;
  private final T right;

  public SimpleRule(Value<T> left, Comparator comparator, T right) {
    this.left = left;
    this.comparator = comparator;
    this.right = right;
  }

  /** A null on either side only satisfies EQ (both null) or NEQ (one null). */
  @Override
  public boolean evaluate() {
    T l = left.get();
    if (l == null || right == null) {
      boolean same = l == right;
      return comparator == Comparator.EQ ? same : comparator == Comparator.NEQ && !same;
    }
    int c = l.compareTo(right);
    switch (comparator) {
      case EQ:
        return c == 0;
      case NEQ:
        return c != 0;
      case GT:
        return c > 0;
      case GT_EQ:
        return c >= 0;
      case LT:
        return c < 0;
      case LT_EQ:
        return c <= 0;
      default:
        throw new IllegalStateException("unknown comparator " + comparator);
    }
  }

  @Override
  public String toString() {
    return "SimpleRule[value " + comparator + " " + right + "]";
  }
}
