/*
 * Supplies the navigation action that leaves the acceptable weight delta screen for the diet type
 * screen. The returned directions hold only the action id and carry no arguments.
 */
package se.ixdazo.viktklubb.features.startweightplan.acceptabledelta;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class AcceptableWeightDeltaFragmentDirections {
  private AcceptableWeightDeltaFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAcceptableWeightDeltaFragmentToDietTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_acceptableWeightDeltaFragment_to_dietTypeFragment);
  }
}
