/*
 * Creates the argument-free navigation action from the final goal overview to the diet type step,
 * an ActionOnlyNavDirections carrying only the action ID.
 */
package se.ixdazo.viktklubb.features.startweightplan;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class FinalGoalOverviewFragmentDirections {
  private FinalGoalOverviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFinalGoalOverviewFragmentToDietTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_finalGoalOverviewFragment_to_dietTypeFragment);
  }
}
