package se.ixdazo.viktklubb.features.weeklymenu

import se.ixdazo.viktklubb.features.error.LocalizedException

/**
 * A stateless singleton, so one shared instance serves every menu-visit registration.
 */
internal object RegisterMenuVisitErrorHandler : (LocalizedException) -> Unit {

  override fun invoke(error: LocalizedException) {
    // Errors from registering a menu visit are ignored.
  }
}
