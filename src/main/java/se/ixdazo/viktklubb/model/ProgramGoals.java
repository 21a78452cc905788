/*
 * Carries lists of program goals and weight entries across Android parcels, where each entry is a
 * float value plus a day string. writeToParcel writes the goals list and then the weights list.
 * The private Parcel constructor reads them back in that same order through each element type's
 * CREATOR, so the two must stay in step. Weight can also turn its day string into a DateTime
 * through DateUtils.
 */
package se.ixdazo.viktklubb.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import se.ixdazo.viktklubb.utils.date.DateUtils;

public class ProgramGoals implements Parcelable {

    public List<ProgramGoal> goals = new ArrayList<>();

    public List<Weight> weight = new ArrayList<>();

    public ProgramGoals() {
    }

    /**
     * Each list is recreated before reading because readTypedList fills a list it is given. The
     * read order must mirror writeToParcel.
     */
    private ProgramGoals(Parcel in) {
        goals = new ArrayList<>();
        in.readTypedList(goals, ProgramGoal.CREATOR);
        weight = new ArrayList<>();
        in.readTypedList(weight, Weight.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(goals);
        dest.writeTypedList(weight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProgramGoals> CREATOR = new Parcelable.Creator<ProgramGoals>() {
        @Override
        public ProgramGoals createFromParcel(Parcel source) {
            return new ProgramGoals(source);
        }

        @Override
        public ProgramGoals[] newArray(int size) {
            return new ProgramGoals[size];
        }
    };

    public static class Weight implements Parcelable {
        public float value;

        public String day;

        /**
         * Writes value and then day, the order the private Parcel constructor reads them back in.
         * Swapping either side would misread the parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(value);
            dest.writeString(day);
        }

        public Weight() {
        }

        private Weight(Parcel in) {
            this.value = in.readFloat();
            this.day = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Weight> CREATOR = new Parcelable.Creator<Weight>() {
            @Override
            public Weight createFromParcel(Parcel source) {
                return new Weight(source);
            }

            @Override
            public Weight[] newArray(int size) {
                return new Weight[size];
            }
        };

        /**
         * Parsing is left to DateUtils.parseApiDateTime on the raw day string, so its handling of
         * a null or malformed day applies here.
         */
        public DateTime parseDay() {
            return DateUtils.parseApiDateTime(day);
        }
    }

    /**
     * Has the same fields and parcel layout as Weight, but no parseDay helper.
     */
    public static class ProgramGoal implements Parcelable {
        public float value;

        public String day;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(value);
            dest.writeString(day);
        }

        public ProgramGoal() {
        }

        private ProgramGoal(Parcel in) {
            this.value = in.readFloat();
            this.day = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProgramGoal> CREATOR = new Creator<ProgramGoal>() {
            @Override
            public ProgramGoal createFromParcel(Parcel source) {
                return new ProgramGoal(source);
            }

            @Override
            public ProgramGoal[] newArray(int size) {
                return new ProgramGoal[size];
            }
        };
    }
}
