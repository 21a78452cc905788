/*
 * Gives the single navigation action out of health-consent step 2, to step 3, as NavDirections
 * that carry no arguments.
 */
package se.ixdazo.viktklubb.features.healthconsent;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import se.ixdazo.viktklubb.R;

public class HealthConsentStep2FragmentDirections {
  private HealthConsentStep2FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHealthConsentStep2Fragment2ToHealthConsentStep3Fragment2() {
    return new ActionOnlyNavDirections(R.id.action_healthConsentStep2Fragment2_to_healthConsentStep3Fragment2);
  }
}
