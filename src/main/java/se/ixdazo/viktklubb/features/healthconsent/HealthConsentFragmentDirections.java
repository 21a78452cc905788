/*
 * Gives the one navigation action out of health-consent step 1, to step 2, as NavDirections that
 * carry no arguments.
 */
package se.ixdazo.viktklubb.features.healthconsent;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class HealthConsentFragmentDirections {
  private HealthConsentFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHealthConsentFragment2ToHealthConsentStep2Fragment2() {
    return new ActionOnlyNavDirections(R.id.action_healthConsentFragment2_to_healthConsentStep2Fragment2);
  }
}
