/*
 * Stand-in for the ruli rule engine (net.mediavrog:ruli, not served by any registry): only the
 * members this app calls. A condition that is true or false each time it is evaluated.
 */
package net.mediavrog.ruli;

public abstract class Rule {
  public abstract boolean evaluate();
}
