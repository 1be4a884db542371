/*
 * Stand-in for the ruli rule engine (net.mediavrog:ruli, not served by any registry): only the
 * members this app calls. Holds when all its rules hold; evaluate() works out the result and
 * tells the listener (the rating-request layout) about it.
 */
package net.mediavrog.ruli;

import java.util.ArrayList;
import java.util.List;

public class RuleEngine {

  /** Told the result of every evaluation. */
  public interface OnRulesEvaluatedListener {
    void onResult(boolean isValid);
  }

  private final List<Rule> rules;
  private OnRulesEvaluatedListener listener;
  private Boolean lastResult;

  public RuleEngine(List<Rule> rules) {
    this.rules = new ArrayList<>(rules);
  }

  public boolean evaluate() {
    boolean valid = true;
    for (Rule rule : rules) {
      if (!rule.evaluate()) {
        valid = false;
        break;
      }
    }
    lastResult = valid;
    if (listener != null) {
      listener.onResult(valid);
    }
    return valid;
  }

  /** The result of the last evaluation, or null before the first one. */
  public Boolean getLastResult() {
    return lastResult;
  }

  public void setOnRulesEvaluatedListener(OnRulesEvaluatedListener listener) {
    this.listener = listener;
  }

  @Override
  public String toString() {
    return "RuleEngine[" + rules + (lastResult == null ? "" : " => " + lastResult) + "]";
  }
}
