/*
 * Opens recipe 203, clicks its rate label, waits for the rating dialog, taps its SmartRatingBar at
 * a computed point and confirms. The test then polls the server state until the recipe's
 * userRating is 4, so the stars must travel from the tap through the prompt's job to the server.
 */
package se.ixdazo.viktklubb.features.rating

import android.view.View
import co.techbrewery.smartratingbar.SmartRatingBar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.recipe.openRecipe

/** The rating prompt's job: the stars a user gives a recipe reach the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class RatingJobsTest {

    @Test
    fun fourStarsGivenToARecipeReachTheServer(): Unit = AppDriver().use { app ->
        val recipe = app.openRecipe(203)
        val rate = app.app.getString(R.string.label_rating)
        app.waitUntil("the recipe's rate button") { rate in app.texts(recipe) }
        app.click(recipe, rate)

        app.waitUntil("the rating prompt") { "Ovnsbakt laks" in app.dialogTexts() }
        val prompt = ShadowDialog.getLatestDialog()
        val stars = prompt.findViewById<SmartRatingBar>(R.id.ratingBar)
        // The bar's width is zero until the dialog is laid out, and a tap position computed from
        // it would land in the padding.
        app.waitUntil("the stars drawn") { stars.width > 0 }
        // A tap on the fourth of the five stars.
        val x = stars.paddingLeft + (stars.width - stars.paddingLeft - stars.paddingRight) * 3.5f / 5
        app.tapAt(stars, x, stars.height / 2f)
        prompt.findViewById<View>(R.id.confirmButton).performClick()
        app.waitUntil("the rating on the server") { app.server.state.recipe(203).userRating == 4 }
    }
}
