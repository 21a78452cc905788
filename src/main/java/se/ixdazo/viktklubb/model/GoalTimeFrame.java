package se.ixdazo.viktklubb.model;

import org.joda.time.DateTime;

public class GoalTimeFrame {
    public DateTime estimatedFinishDate;
    public float weeksToFinish;

    public DateTime estimatedStartDate() {
        // The cast truncates, so 3.9 weeks goes back only 3 weeks while roundedWeeks() reports 4.
        return estimatedFinishDate.minusWeeks((int) weeksToFinish);
    }

    public int roundedWeeks() {
        return Math.round(weeksToFinish);
    }

}
