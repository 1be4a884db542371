/*
 * Reads the "Daily Costs" narrative from the city's database, splits its HTML description into a
 * Budget and posts it as a BudgetEvent under the job tag.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.BudgetEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.model.Budget;
import com.taltator.guides.data.model.Narrative;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class GetBudgetJob extends DefaultJob {
  private String cityId;

  transient @Inject CityDatabaseAdapter cityDatabaseAdapter;
  transient @Inject Bus bus;

  @Inject public GetBudgetJob(String jobTag, String cityId) {
    super(jobTag, false);
    this.cityId = cityId;
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    Budget budget =
        parseBudget(cityDatabaseAdapter.getDatabaseHelper(cityId)
            .getNarrativeDao()
            .getNarrativeByName("Daily Costs"));
    bus.post(new BudgetEvent(jobTag, budget));
  }

  /**
   * Makes two independent passes. Every <p> body becomes a section header, then every <ul> body
   * becomes a section of its <li> texts, both in document order. Example:
   * "<p>Food</p><ul><li>Cheap</li><li>Mid</li></ul>" gives header "Food" and section [Cheap, Mid].
   */
  private Budget parseBudget(Narrative budgetNarrative) {
    Budget budget = new Budget();
    // DOTALL lets a body span line breaks. The reluctant .*? ends each match at the nearest
    // closing tag.
    Pattern pattern = Pattern.compile("<p>(.*?)</p>", Pattern.DOTALL);
    Matcher matcher = pattern.matcher(budgetNarrative.getDescription());
    while (matcher.find()) {
      budget.addSectionHeader(matcher.group(1));
    }
    pattern = Pattern.compile("<ul>(.*?)</ul>", Pattern.DOTALL);
    matcher = pattern.matcher(budgetNarrative.getDescription());
    while (matcher.find()) {
      // Each list gets its own tips, so an empty <ul> still adds an empty section.
      Pattern li = Pattern.compile("<li>(.*?)</li>", Pattern.DOTALL);
      Matcher insideMatcher = li.matcher(matcher.group(1));
      ArrayList<String> tips = new ArrayList<>();
      while (insideMatcher.find()) {
        tips.add(insideMatcher.group(1));
      }
      budget.addSection(tips);
    }

    return budget;
  }
}
