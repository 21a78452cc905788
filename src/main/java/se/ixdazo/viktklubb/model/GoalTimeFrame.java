package se.ixdazo.viktklubb.model;

import org.joda.time.DateTime;

public class GoalTimeFrame {
    public DateTime estimatedFinishDate;
    public float weeksToFinish;

    public DateTime estimatedStartDate() {
        // Rounds like roundedWeeks(), so 3.9 weeks goes back 4 weeks and roundedWeeks() reports 4.
        return estimatedFinishDate.minusWeeks(roundedWeeks());
    }

    public int roundedWeeks() {
        return Math.round(weeksToFinish);
    }

}
