/*
 * Creates the argument-free navigation action from the weight plan type step to the gender step,
 * an ActionOnlyNavDirections holding only the action ID.
 */
package se.ixdazo.viktklubb.features.startweightplan;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class WeightPlanTypeFragmentDirections {
  private WeightPlanTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWeightPlanTypeFragmentToGenderFragment() {
    return new ActionOnlyNavDirections(R.id.action_weightPlanTypeFragment_to_genderFragment);
  }
}
