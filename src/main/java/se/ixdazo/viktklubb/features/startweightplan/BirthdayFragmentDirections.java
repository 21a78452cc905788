/*
 * Creates the argument-free navigation action from the birthday step to the height step, as an
 * ActionOnlyNavDirections holding only the action ID.
 */
package se.ixdazo.viktklubb.features.startweightplan;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class BirthdayFragmentDirections {
  private BirthdayFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBirthdayFragmentToHeightFragment() {
    return new ActionOnlyNavDirections(R.id.action_birthdayFragment_to_heightFragment);
  }
}
