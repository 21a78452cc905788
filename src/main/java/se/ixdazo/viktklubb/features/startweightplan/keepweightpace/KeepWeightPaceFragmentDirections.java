/*
 * Supplies the argument-free navigation action from the keep weight pace screen to the getting
 * started screen, identified only by its action resource id.
 */
package se.ixdazo.viktklubb.features.startweightplan.keepweightpace;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class KeepWeightPaceFragmentDirections {
  private KeepWeightPaceFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionKeepWeightPaceFragmentToGettingStartedFragment() {
    return new ActionOnlyNavDirections(R.id.action_keepWeightPaceFragment_to_gettingStartedFragment);
  }
}
