/*
 * Stand-in for the ruli rule engine (net.mediavrog:ruli, not served by any registry): only the
 * members this app calls. A group of rules joined by AND (all must hold) or OR (one must hold).
 */
package net.mediavrog.ruli;

import java.util.ArrayList;
import java.util.List;

public class RuleSet extends Rule {

  public enum Mode {
    AND, OR
  }

  public static class Builder {
    private final Mode mode;
    private final List<Rule> rules = new ArrayList<>();

    public Builder(Mode mode) {
      this.mode = mode;
    }

    public Builder addRule(Rule rule) {
      rules.add(rule);
      return this;
    }

    public RuleSet build() {
      return new RuleSet(mode, rules);
    }
  }

  private final Mode mode;
  private final List<Rule> rules;

  RuleSet(Mode mode, List<Rule> rules) {
    this.mode = mode;
    this.rules = new ArrayList<>(rules);
  }

  /** An empty AND set holds, an empty OR set does not. Stops at the first deciding rule. */
  @Override
  public boolean evaluate() {
    for (Rule rule : rules) {
      boolean holds = rule.evaluate();
      if (mode == Mode.OR && holds) {
        return true;
      }
      if (mode == Mode.AND && !holds) {
        return false;
      }
    }
    return mode == Mode.AND;
  }

  @Override
  public String toString() {
    return "RuleSet[" + mode + " " + rules + "]";
  }
}
