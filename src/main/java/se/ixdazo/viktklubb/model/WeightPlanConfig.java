/*
 * Builds weight plan settings in one of two modes: losing toward a desired weight, or keeping the
 * current weight. Both factories fill the shared body fields, set the start date to now in API
 * format, and set keepWeight to match the mode. Fields that belong only to the other mode stay at
 * their Java defaults.
 */
package se.ixdazo.viktklubb.model;

import java.util.List;

import org.joda.time.DateTime;

import se.ixdazo.viktklubb.utils.date.DateUtils;

@Deprecated
public class WeightPlanConfig {

    public int height;

    public float startWeight;

    public int startWaist;

    public String birthdate;

    /**
     * Boxed so it can be null. Only the lose-weight factory sets it.
     */
    public Float desiredWeight;

    public boolean keepWeight;

    /**
     * Boxed and set only by the keep-weight factory. In lose mode it stays null.
     */
    public Integer desiredKeepWeightWarningKg;

    public boolean male;

    public List<String> calRestrictedDays;

    public String weightPlanStartDate;

    public float initialPace;

    public static WeightPlanConfig loseWeightPlanConfig(int height,
                                                        float startWeight,
                                                        int startWaist,
                                                        String birthdate,
                                                        Float desiredWeight,
                                                        boolean male,
                                                        List<String> calRestrictedDays,
                                                        float initialPace) {
        WeightPlanConfig config = new WeightPlanConfig();
        config.height = height;
        config.startWeight = startWeight;
        config.startWaist = startWaist;
        config.birthdate = birthdate;
        config.desiredWeight = desiredWeight;
        config.male = male;
        config.calRestrictedDays = calRestrictedDays;
        config.keepWeight = false;
        // The start date comes from the device clock when the config is built, not from a
        // parameter, so two configs made at different times differ here.
        config.weightPlanStartDate = DateUtils.formatApiDateTime(DateTime.now());
        config.initialPace = initialPace;
        return config;
    }

    public static WeightPlanConfig keepWeightPlanConfig(int height,
                                                        float startWeight,
                                                        int startWaist,
                                                        String birthdate,
                                                        boolean male,
                                                        List<String> calRestrictedDays,
                                                        Integer desiredKeepWeightWarningKg) {
        WeightPlanConfig config = new WeightPlanConfig();
        config.height = height;
        config.startWeight = startWeight;
        config.startWaist = startWaist;
        config.birthdate = birthdate;
        config.male = male;
        config.calRestrictedDays = calRestrictedDays;
        // In keep mode nothing assigns desiredWeight or initialPace, so they stay null and 0.
        config.keepWeight = true;
        config.weightPlanStartDate = DateUtils.formatApiDateTime(DateTime.now());
        config.desiredKeepWeightWarningKg = desiredKeepWeightWarningKg;
        return config;
    }

}
