/*
 * Creates the argument-free navigation action from the goal weight step to the final goal
 * overview, an ActionOnlyNavDirections holding only the action ID.
 */
package se.ixdazo.viktklubb.features.startweightplan;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class GoalWeightFragmentDirections {
  private GoalWeightFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGoalWeightFragmentToFinalGoalOverviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_goalWeightFragment_to_finalGoalOverviewFragment);
  }
}
