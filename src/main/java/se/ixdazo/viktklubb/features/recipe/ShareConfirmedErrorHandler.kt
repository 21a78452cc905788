/*
 * File-private callback that takes a LocalizedException and ignores it.
 */
package se.ixdazo.viktklubb.features.recipe

import se.ixdazo.viktklubb.features.error.LocalizedException

private object ShareConfirmedErrorHandler: (LocalizedException) -> Unit {
    override fun invoke(it: LocalizedException) {

    }
}
