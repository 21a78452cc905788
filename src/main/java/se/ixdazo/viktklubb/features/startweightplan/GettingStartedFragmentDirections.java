/*
 * Builds the navigation action from the getting started step to the weight plan overview. It
 * carries two required values: a WeightPlanReviewModel under weight_plan_review_model and an
 * EventOrigin under start_program_origin. The nested NavDirections class keeps both in a private
 * map and checks each against null in the constructor and setters. It turns them into a new Bundle
 * on each getArguments call. equals, hashCode and toString read the values back through the
 * getters, together with the fixed action ID.
 */
package se.ixdazo.viktklubb.features.startweightplan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.analytics.EventOrigin;
import se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewModel;

public class GettingStartedFragmentDirections {
  private GettingStartedFragmentDirections() {
  }

  /**
   * Both arguments are required; passing null for either throws IllegalArgumentException from the
   * constructor, so no half-filled action is ever returned.
   */
  @NonNull
  public static ActionGettingStartedFragmentToWeightPlanOverviewFragment actionGettingStartedFragmentToWeightPlanOverviewFragment(
      @NonNull WeightPlanReviewModel weightPlanReviewModel,
      @NonNull EventOrigin startProgramOrigin) {
    return new ActionGettingStartedFragmentToWeightPlanOverviewFragment(weightPlanReviewModel, startProgramOrigin);
  }

  public static class ActionGettingStartedFragmentToWeightPlanOverviewFragment implements NavDirections {
    /**
     * Raw map keyed by the Bundle names weight_plan_review_model and start_program_origin; both
     * keys are set in the constructor and never removed.
     */
    private final HashMap arguments = new HashMap();

    private ActionGettingStartedFragmentToWeightPlanOverviewFragment(
        @NonNull WeightPlanReviewModel weightPlanReviewModel,
        @NonNull EventOrigin startProgramOrigin) {
      if (weightPlanReviewModel == null) {
        throw new IllegalArgumentException("Argument \"weight_plan_review_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weight_plan_review_model", weightPlanReviewModel);
      // The review model is checked and stored before the origin is checked. A null origin still
      // throws, and the partly filled object never leaves the constructor.
      if (startProgramOrigin == null) {
        throw new IllegalArgumentException("Argument \"start_program_origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("start_program_origin", startProgramOrigin);
    }

    @NonNull
    public ActionGettingStartedFragmentToWeightPlanOverviewFragment setWeightPlanReviewModel(
        @NonNull WeightPlanReviewModel weightPlanReviewModel) {
      if (weightPlanReviewModel == null) {
        throw new IllegalArgumentException("Argument \"weight_plan_review_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weight_plan_review_model", weightPlanReviewModel);
      return this;
    }

    /**
     * Replaces only the origin, leaving the review model as is, and returns this so setter calls
     * can be chained.
     */
    @NonNull
    public ActionGettingStartedFragmentToWeightPlanOverviewFragment setStartProgramOrigin(
        @NonNull EventOrigin startProgramOrigin) {
      if (startProgramOrigin == null) {
        throw new IllegalArgumentException("Argument \"start_program_origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("start_program_origin", startProgramOrigin);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      // Each argument is encoded on its own, in the same order as the constructor, so the Bundle
      // always ends up with both keys.
      if (arguments.containsKey("weight_plan_review_model")) {
        WeightPlanReviewModel weightPlanReviewModel = (WeightPlanReviewModel) arguments.get("weight_plan_review_model");
        if (Parcelable.class.isAssignableFrom(WeightPlanReviewModel.class) || weightPlanReviewModel == null) {
          _args.putParcelable("weight_plan_review_model", (Parcelable) Parcelable.class.cast(weightPlanReviewModel));
        } else if (Serializable.class.isAssignableFrom(WeightPlanReviewModel.class)) {
          _args.putSerializable("weight_plan_review_model", (Serializable) Serializable.class.cast(weightPlanReviewModel));
        } else {
          throw new UnsupportedOperationException(WeightPlanReviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("start_program_origin")) {
        EventOrigin startProgramOrigin = (EventOrigin) arguments.get("start_program_origin");
        // EventOrigin gets its own declared-class test, so the two values may be stored by
        // different methods; for example, a Serializable but non-Parcelable type goes through
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(EventOrigin.class) || startProgramOrigin == null) {
          _args.putParcelable("start_program_origin", (Parcelable) Parcelable.class.cast(startProgramOrigin));
        } else if (Serializable.class.isAssignableFrom(EventOrigin.class)) {
          _args.putSerializable("start_program_origin", (Serializable) Serializable.class.cast(startProgramOrigin));
        } else {
          throw new UnsupportedOperationException(EventOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return _args;
    }

    @NonNull
    public WeightPlanReviewModel getWeightPlanReviewModel() {
      return (WeightPlanReviewModel) arguments.get("weight_plan_review_model");
    }

    @NonNull
    public EventOrigin getStartProgramOrigin() {
      return (EventOrigin) arguments.get("start_program_origin");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGettingStartedFragmentToWeightPlanOverviewFragment that = (ActionGettingStartedFragmentToWeightPlanOverviewFragment) object;
      // Fields are compared in declaration order, presence then value for each, and the action ID
      // last; any difference returns false immediately.
      if (arguments.containsKey("weight_plan_review_model") != that.arguments.containsKey("weight_plan_review_model")) {
        return false;
      }
      if (getWeightPlanReviewModel() != null ? !getWeightPlanReviewModel().equals(that.getWeightPlanReviewModel()) : that.getWeightPlanReviewModel() != null) {
        return false;
      }
      if (arguments.containsKey("start_program_origin") != that.arguments.containsKey("start_program_origin")) {
        return false;
      }
      if (getStartProgramOrigin() != null ? !getStartProgramOrigin().equals(that.getStartProgramOrigin()) : that.getStartProgramOrigin() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds both hashes into the result: 31 * (31 * (31 + a) + b) + actionId, where a and b are
      // the hashCodes of the review model and the origin.
      result = 31 * result + (getWeightPlanReviewModel() != null ? getWeightPlanReviewModel().hashCode() : 0);
      result = 31 * result + (getStartProgramOrigin() != null ? getStartProgramOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text like
      // ActionGettingStartedFragmentToWeightPlanOverviewFragment(actionId=N){weightPlanReviewModel=...,
      // startProgramOrigin=...}, using each value's own toString.
      return "ActionGettingStartedFragmentToWeightPlanOverviewFragment(actionId=" + getActionId() + "){"
          + "weightPlanReviewModel=" + getWeightPlanReviewModel()
          + ", startProgramOrigin=" + getStartProgramOrigin()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed ID of the navigation action, the same for every instance and part of equality.
      return R.id.action_gettingStartedFragment_to_weightPlanOverviewFragment;
    }
  }
}
