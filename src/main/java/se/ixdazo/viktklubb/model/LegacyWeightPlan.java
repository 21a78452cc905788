/*
 * Holds a weight plan in one of two shapes. When plan is null the object is a legacy program and
 * the dual accessors read and write Program; otherwise they use Plan. Some values, such as
 * calories, pace, restricted days and the week count, live in Program in both shapes.
 * isLegacyProgram is the switch that every dual accessor consults, and createPlan builds the
 * non-legacy shape. UserData holds the person's birthdate, sex and latest measurements, and the
 * nested field types are Serializable, as Java serialization of the outer object requires.
 */
package se.ixdazo.viktklubb.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Years;

import se.ixdazo.viktklubb.utils.guava.Lists;

@Deprecated
public class LegacyWeightPlan implements Serializable {

    /**
     * Weekday names in upper case, in Monday-first order.
     */
    public static String[] endpointWeekdays = { "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY" };

    public Plan plan;
    /**
     * Program is created in both shapes because calorie, pace and restricted-day values are always
     * read from it.
     */
    public Program program = new Program();
    public UserData user = new UserData();

    public static LegacyWeightPlan createPlan() {
        LegacyWeightPlan plan = new LegacyWeightPlan();
        // A non-null plan makes the result non-legacy; the fresh Program starts with an empty
        // restricted-days list.
        plan.plan = new Plan();
        plan.program = new Program();

        plan.plan.weightPlanStartDate = DateTime.now();

        return plan;
    }

    public Integer getWeeksToLoseWeight() {
        // A fresh Program reports 0 weeks; null is returned only when program itself is null.
        return program != null ? program.desiredWeightLossWeeks : null;
    }

    public Boolean isKeepWeight() {
        if (isLegacyProgram()) {
            return program.keepWeight;
        }
        // keepWeight is a boxed Boolean; setDailyKcals, isLoseWeight and
        // getRecommendedDailyCalories unbox it, so it must be set before they are called.
        return plan.keepWeight;
    }

    public void setKeepWeight(Boolean isKeepWeight) {
        if (isLegacyProgram()) {
            program.keepWeight = isKeepWeight;
        }
        else {
            plan.keepWeight = isKeepWeight;
        }
    }

    public void setDailyKcals(float kcals) {
        // The value goes to Program in both shapes, and which field it lands in depends on the
        // current mode, so set the mode first.
        if (isKeepWeight()) {
            program.keepWeightKcalPerDay = kcals;
        }
        else {
            program.loseWeightKcalPerDay = kcals;
        }
    }

    public boolean isCalorieRestrictedPlan() {
        return getCalorieRestrictedDaysCount() > 0;
    }

    public boolean isLoseWeight() {
        return !isKeepWeight();
    }

    /**
     * True only for a non-legacy plan whose goal is to lose weight.
     */
    public boolean isPartialGoalPlan() {
        return !isLegacyProgram() && !isKeepWeight();
    }

    public int getNumberOfSteps() {
        return isLoseWeight() ? 9 : 7;
    }



    public boolean isLegacyProgram() {
        return plan == null;
    }

    public float getStartWeight() {
        if (isLegacyProgram()) {
            return program.startWeight;
        }
        return plan.startWeight;
    }

    public void setStartWeight(float startWeight) {
        if (isLegacyProgram()) {
            program.startWeight = startWeight;
        }
        else {
            plan.startWeight = startWeight;
        }
    }


    public float getStartWaist() {
        if (isLegacyProgram()) {
            // Legacy reads programStartWaist, not startWaist; setStartWaist writes both, and a
            // fresh Program reports 90 until it is set.
            return program.programStartWaist;
        }
        return plan.startWaist;
    }

    public void setStartWaist(float startWaist) {
        if (isLegacyProgram()) {
            program.startWaist = startWaist;
            program.programStartWaist = startWaist;
        }
        else {
            plan.startWaist = startWaist;
        }
    }

    public int getHeight() {
        if (isLegacyProgram()) {
            return program.height;
        }
        return plan.height;
    }

    public int getCalorieRestrictedDaysCount() {
        // Only the first entry counts: one entry with ["MONDAY", "THURSDAY"] gives 2, and no
        // entries gives 0.
        if (program.calRestrictedDaysStarts.isEmpty() ||
            program.calRestrictedDaysStarts.get(0).calRestrictedDays.isEmpty()) {
            return 0;
        }

        return program.calRestrictedDaysStarts.get(0).calRestrictedDays.size();
    }

    public List<String> getCalorieRestrictedDays() {
        List<CaloriesRestrictedDaysEntry> entry = program.calRestrictedDaysStarts;
        // A null or empty list yields a new empty list; otherwise the first entry's own list is
        // returned, so changing it changes the plan.
        if (entry == null || entry.isEmpty()) {
            return Lists.newArrayList();
        }
        return program.calRestrictedDaysStarts.get(0).calRestrictedDays;
    }

    public void setHeight(int height) {
        if (isLegacyProgram()) {
            program.height = height;
        }
        else {
            plan.height = height;
        }
    }

    public float getDesiredWeight() {
        if (isLegacyProgram()) {
            // Legacy stores the loss rather than the target: a start of 90 with a loss of 8 gives
            // 82.
            return program.startWeight - program.desiredWeightLoss;
        }
        return plan.desiredWeight;
    }

    public void setWeightToLose(float weightToLose) {
        // Always writes Program; in the non-legacy shape getWeightToLose derives the value from
        // Plan instead.
        program.desiredWeightLoss = weightToLose;
    }

    public void setDesiredWeight(float desiredWeight) {
        // Ignored for legacy programs, whose target is derived from the start weight and the loss.
        if (plan != null) {
            plan.desiredWeight = desiredWeight;
        }
    }

    public DateTime getStartDate() {
        if (isLegacyProgram()) {
            return program.weightProgramStartDate;
        }
        return plan.weightPlanStartDate;
    }

    public void setBirthDay(DateTime dateTime) {
        user.birthdate = dateTime;
    }

    public void setSex(boolean isMale) {
        user.male = isMale;
    }

    public void setKgPacePerWeek(float paceInKilosPerWeek) {
        program.pacePerWeekInKilos = paceInKilosPerWeek;
    }

    public void setKeepWeightTolerance(int keepWeightWarningKg) {
        program.desiredKeepWeightWarningKg = keepWeightWarningKg;
    }

    public float getWeightToLose() {
        if (isLegacyProgram()) {
            return program.desiredWeightLoss;
        }
        else {
            // Derived from Plan: a start of 95 and a desired weight of 80 give 15.
            return plan.startWeight - plan.desiredWeight;
        }
    }

    public void setCalRestrictedDays(List<String> weekdays) {
        // A non-empty list replaces all entries with one entry dated now; null or empty only
        // clears calRestricted and leaves the existing entries in place.
        if (weekdays != null && !weekdays.isEmpty()) {
            program.calRestricted = true;
            program.calRestrictedDaysStarts = Lists.newArrayList();
            program.calRestrictedDaysStarts.add(CaloriesRestrictedDaysEntry.fromNewDays(weekdays));
        }
        else {
            program.calRestricted = false;
        }
    }

    public boolean isAchieved() {
        // Only non-legacy plans qualify, and only when the achievement date is already in the
        // past.
        return plan != null
            && plan.dateAchieved != null
            && plan.dateAchieved.isBeforeNow();
    }

    public int getRecommendedDailyCalories() {
        boolean isKeepWeight = isKeepWeight();

        float calories = isKeepWeight ? program.keepWeightKcalPerDay : program.loseWeightKcalPerDay;

        // Math.round rounds half up: 1849.5 becomes 1850.
        return Math.round(calories);
    }

    public WeightPlanType weightPlanType() {
        return isLoseWeight() ? WeightPlanType.LOSE_WEIGHT : WeightPlanType.KEEP_WEIGHT;
    }

    public class UserData implements Serializable {
        public DateTime birthdate;
        public boolean male;
        public DateTime latestWeightDate;
        public float latestWeightKilo;
        public float latestWaistCentimeter;
        public DateTime latestWaistDate;

        public UserAttributes userAttributes;

        public se.ixdazo.viktklubb.model.Gender gender() {
            return male ? se.ixdazo.viktklubb.model.Gender.MALE : se.ixdazo.viktklubb.model.Gender.FEMALE;
        }

        public int age() {
            // Counts whole years completed between the birthdate and the current time.
            return Years.yearsBetween(birthdate, DateTime.now()).getYears();
        }

        public Weight getLatestWeight() {
            return new Weight(latestWeightKilo, new Date(latestWeightDate));
        }

        public Waist getLatestWaist() {
            return new Waist(latestWaistCentimeter, new Date(latestWaistDate));
        }
    }

    public class UserAttributes implements Serializable {
        public boolean male;
        public float programStartWeight;
        public int height;
        public int age;
        public String birthdate;
    }

    public enum Gender {
        Male, Female;
    }

    public enum DietType {
        Regular, Diet5_2;
    }

    public static class Plan implements Serializable {
        public DateTime weightPlanStartDate;
        public float startWeight;
        public float desiredWeight;
        public int height;
        public DateTime dateAchieved;
        public DateTime estimatedEndDate;
        public float startWaist = 90f;
        public Boolean keepWeight;
    }

    public static class Program implements Serializable {
        public DateTime weightProgramStartDate;
        public DateTime weightProgramEndDate;
        public String expectedEndDate;                 // Date as a String
        public float startWeight;                      // The starting weight / vikt
        public float desiredWeightLoss;                // Desired amount of weight to lose /
                                                       // önskad viktminskning
        public int desiredWeightLossWeeks;             // Time constraint, in weeks, for the
                                                       // planned weight loss / önskad tid i
                                                       // veckor
        public float pacePerWeekInKilos;               // Pace, in kilos per week /
                                                       // viktminskning per vecka
        public int desiredKeepWeightWarningKg;
        public int height;
        public float startWaist;
        /**
         * Private, yet read and written by the outer class's getStartWaist and setStartWaist,
         * which access to nested-class members permits.
         */
        private float programStartWaist = 90f;

        public List<CaloriesRestrictedDaysEntry> calRestrictedDaysStarts = new ArrayList<>();

        public float loseWeightKcalPerDay;             // The daily intake in calories (lose weight-plan)
                                                       // dagligt kaloriintag (gå ned i vikt)
        public float keepWeightKcalPerDay;             // The daily intake in calories (keep weight-plan)
                                                       // dagligt kaloriintag (bibehåll vikt)

        public Boolean keepWeight;
        public boolean calRestricted;                  // Calorie restricted goal (semi-hungry plan
                                                       // / delsvältplan)

        public float calculateWeightLossPace() {
            // Average kilos per week: 6 kg over 12 weeks gives 0.5; with 0 weeks the float
            // division gives Infinity or NaN instead of throwing.
            return desiredWeightLoss / (float) desiredWeightLossWeeks;
        }

        public DietType getDietType() {
            return calRestricted ? DietType.Diet5_2 : DietType.Regular;
        }
    }

    public static class CaloriesRestrictedDaysEntry implements Serializable {
        public DateTime startDate;
        public ArrayList<String> calRestrictedDays;

        public static CaloriesRestrictedDaysEntry fromNewDays(List<String> weekdays) {
            CaloriesRestrictedDaysEntry entry = new CaloriesRestrictedDaysEntry();
            // Copies the list, so later changes to the caller's list do not reach the entry.
            entry.calRestrictedDays = new ArrayList<>(weekdays);
            entry.startDate = DateTime.now();
            return entry;
        }
    }
}
