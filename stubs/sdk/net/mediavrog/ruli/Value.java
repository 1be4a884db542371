/*
 * Stand-in for the ruli rule engine (net.mediavrog:ruli, not served by any registry): only the
 * members this app calls. A value read each time a rule is evaluated.
 */
package net.mediavrog.ruli;

public interface Value<T> {
  T get();
}
