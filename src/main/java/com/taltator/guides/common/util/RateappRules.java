package com.taltator.guides.common.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taltator.guides.common.app.GuidesApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import net.mediavrog.ruli.Rule;
import net.mediavrog.ruli.RuleEngine;
import net.mediavrog.ruli.RuleSet;
import net.mediavrog.ruli.SimpleRule;
import net.mediavrog.ruli.Value;

public class RateappRules {

  private static RateappRules instance = null;
  SharedPreferences preferences =
      PreferenceManager.getDefaultSharedPreferences(GuidesApplication.getContext());

  public SharedPreferences getPreferences() {

    return preferences;
  }

  public Integer getCount(String pref) {
    Integer value = 0;

    if (preferences != null) {
      value = preferences.getInt(pref, 0);
    }
    return value;
  }

  public void incrementCount(String pref) {
    if (getCount("pref:rateme:apprated") < 1) {
      int count = getCount(pref);
      count++;
      SharedPreferences.Editor e = preferences.edit();
      // Store new primitive types in the shared preferences object
      e.putInt(pref, count);
      // Commit the changes
      e.apply();
    }
  }

  public void deferRating() {
    Date now = new Date(System.currentTimeMillis());
    SharedPreferences.Editor e = preferences.edit();
    // Store new primitive types in the shared preferences object
    e.putLong("pref:rateme:deferdate", now.getTime());
    // Commit the changes
    e.apply();
  }

  public long getDeferDate() {

    return getPreferences().getLong("pref:rateme:deferdate", 0);
  }

  public boolean isDeferred() {
    long deferDate = getDeferDate();
    if (deferDate != 0) {
      Date now = new Date(System.currentTimeMillis());
      long thirtyDays = TimeUnit.DAYS.toMillis(30);
      long diff = now.getTime();
      return diff <= (deferDate + thirtyDays);
    } else {
      return false;
    }
  }

  public Boolean shouldShowRatePrompt() {
    if (getPreferences() == null) {
      return false;
    }
    if (getCount("pref:rateme:apprated") >= 1) {
      return false;
    }
    // Skip while the prompt is deferred
    if (!isDeferred()) {
      //30 total screen count prompt
      if (getCount("pref:rateme:screen_count") > 30) {
        return true;
      }
      //20 poi visits in the app prompt
      if (getCount("pref:rateme:poi_visits") > 20) {
        return true;
      }
      //10 poi save in the app prompt
      if (getCount("pref:rateme:poi_save") > 10) {
        return true;
      }
      //3 currency tool usage prompts
      if (getCount("pref:rateme:currency_conv") > 3) {
        return true;
      }
      //3 city downloads prompts
      if (getCount("pref:rateme:city_download_open") > 3) {
        return true;
      }
    }
    return false;
  }

  public RuleEngine createRuleEngine() {

    // Create a (boolean) RateApp rule
    SimpleRule<Boolean>
        ratepromptRule =
        new SimpleRule<>(new Value<Boolean>() {
          public Boolean getRatePromptValue() {
            Boolean value = shouldShowRatePrompt();

            return value;
          }

          public Boolean get() {
            return getRatePromptValue();
          }
        }, SimpleRule.Comparator.EQ, true);

    // RuleSet makes OR comparison of rules
    RuleSet ruleSet = new RuleSet.Builder(RuleSet.Mode.OR).addRule(ratepromptRule).build();

    // Create a list of rules
    ArrayList<Rule> rules = new ArrayList<>();
    rules.add(ruleSet);

    // Create RuleEngine, using list of rules
    RuleEngine ruleEngine = new RuleEngine(rules);

    return ruleEngine;
  }
}
