/*
 * Provides the only navigation action out of the weight screen, to the waist screen, as a
 * NavDirections that carries no arguments.
 */
package se.ixdazo.viktklubb.features.startweightplan.weight;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class WeightFragmentDirections {
  private WeightFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWeightFragmentToWaistFragment() {
    return new ActionOnlyNavDirections(R.id.action_weightFragment_to_waistFragment);
  }
}
