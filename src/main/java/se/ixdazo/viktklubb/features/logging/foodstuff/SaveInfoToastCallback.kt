/*
 * Callback that confirms a logged entry with a toast naming the selected meal, then requests a
 * redirect to the given screen.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import java.util.Locale
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.features.redirects.Redirect

class SaveInfoToastCallback(
    private val model: LogFoodstuffViewModel,
    private val screenRedirect: Redirect
) : () -> Unit {
    override fun invoke() {
        // The meal's localized name is lowercased with the device's default locale before it is
        // inserted into the label.
        model.res.showInfoToast(
            R.drawable.ic_check_white_24dp,
            model.res.getString(
                R.string.label_logged_into_toast,
                model.res.getCategoryLocalizedName(model.selectedMeal).lowercase(Locale.getDefault())
            ),
            false
        )
        model.sendEvent(RedirectRequested(screenRedirect))
    }
}
