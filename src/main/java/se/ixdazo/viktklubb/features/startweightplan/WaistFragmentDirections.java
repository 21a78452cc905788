/*
 * Offers two argument-free navigation actions out of the waist step, to goal weight or to
 * acceptable weight delta; the caller chooses which.
 */
package se.ixdazo.viktklubb.features.startweightplan;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class WaistFragmentDirections {
  private WaistFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWaistFragmentToGoalWeightFragment() {
    return new ActionOnlyNavDirections(R.id.action_waistFragment_to_goalWeightFragment);
  }

  /**
   * Alternative exit; both factories return a new object per call.
   */
  @NonNull
  public static NavDirections actionWaistFragmentToAcceptableWeightDeltaFragment() {
    return new ActionOnlyNavDirections(R.id.action_waistFragment_to_acceptableWeightDeltaFragment);
  }
}
