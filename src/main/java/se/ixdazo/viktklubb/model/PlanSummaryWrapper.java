/*
 * Pairs partial goals with a latest weight in public mutable fields.
 */
package se.ixdazo.viktklubb.model;

public class PlanSummaryWrapper {
    public PartialGoals partialGoals;
    public Weight latestWeight;

    public PlanSummaryWrapper(PartialGoals partialGoals, Weight latestWeight) {
        this.partialGoals = partialGoals;
        this.latestWeight = latestWeight;
    }
}
