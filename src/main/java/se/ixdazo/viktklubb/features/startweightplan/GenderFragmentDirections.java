/*
 * Creates the argument-free navigation action from the gender step to the birthday step, an
 * ActionOnlyNavDirections that carries only its action ID.
 */
package se.ixdazo.viktklubb.features.startweightplan;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class GenderFragmentDirections {
  private GenderFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGenderFragmentToBirthdayFragment() {
    return new ActionOnlyNavDirections(R.id.action_genderFragment_to_birthdayFragment);
  }
}
