/*
 * Gives the single argument-free navigation action from the foodstuff report form to its message
 * screen by wrapping the action ID in an ActionOnlyNavDirections.
 */
package se.ixdazo.viktklubb.features.reportfoodstuff;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class ReportFoodstuffFormFragmentDirections {
  private ReportFoodstuffFormFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionReportFoodstuffFormFragmentToReportFoodstuffMessageFragment() {
    return new ActionOnlyNavDirections(R.id.action_reportFoodstuffFormFragment_to_reportFoodstuffMessageFragment);
  }
}
