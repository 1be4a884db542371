/*
 * Carries a Budget model object with a tag, both set in the constructor and returned unchanged by
 * the getters.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Budget;

public class BudgetEvent extends BaseEvent {

    private Budget budget;

    public BudgetEvent(String tag, Budget budget) {
        super(tag);
        this.budget = budget;
    }

    public Budget getBudget() {
        return budget;
    }
}
