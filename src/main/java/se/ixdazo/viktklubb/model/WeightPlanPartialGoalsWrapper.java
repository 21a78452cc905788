/*
 * Pairs a legacy weight plan with its partial goals so both travel as one value; both fields stay
 * public and mutable.
 */
package se.ixdazo.viktklubb.model;

public class WeightPlanPartialGoalsWrapper {
    public LegacyWeightPlan weightPlan;
    public PartialGoals partialGoals;

    public WeightPlanPartialGoalsWrapper(LegacyWeightPlan weightPlan, PartialGoals partialGoals) {
        this.weightPlan = weightPlan;
        this.partialGoals = partialGoals;
    }
}
