/*
 * Looks up the localized question text for each create-button id, supplies the create icon, and
 * picks the analytics origin depending on whether a search query is present. All strings and the
 * drawable are read through the injected resources provider, so the class holds no state of its
 * own beyond it.
 */
package se.ixdazo.viktklubb.features.search.useritems

import android.graphics.drawable.Drawable

import java.security.InvalidParameterException

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

class UserFoodRepository(
    private val res: ContextResourcesProvider
) {

    /**
     * Several ids share a resource: both NO_RESULTS ids give the same label, and both LAST_ITEM
     * ids give the same label. The two INITIAL ids also share one label. Any id outside the eight
     * constants, including an empty id, returns an empty string rather than failing.
     */
    fun getCreateFoodLabelText(id: String): String {
        return when (id) {
            ID_CREATE_RECIPE_BUTTON_NO_RESULTS -> res.getString(R.string.label_no_user_food_found_button_question)
            ID_CREATE_RECIPE_BUTTON_LAST_ITEM -> res.getString(R.string.label_scrolled_to_the_bottom_question)
            ID_CREATE_RECIPE_BUTTON_INITIAL -> res.getString(R.string.label_create_food_button_question)
            ID_CREATE_FOODSTUFF_BUTTON_INITIAL -> res.getString(R.string.label_create_food_button_question)
            ID_CREATE_FOODSTUFF_BUTTON_INITIAL_NO_ITEMS -> res.getString(R.string.label_no_foodstuffs_yet_button_question)
            ID_CREATE_RECIPE_BUTTON_INITIAL_NO_ITEMS -> res.getString(R.string.label_no_recipes_yet_button_question)
            ID_CREATE_FOODSTUFF_BUTTON_NO_RESULTS -> res.getString(R.string.label_no_user_food_found_button_question)
            ID_CREATE_FOODSTUFF_BUTTON_LAST_ITEM -> res.getString(R.string.label_scrolled_to_the_bottom_question)
            else -> ""
        }
    }

    fun getCreateButtonIcon(): Drawable? {
        return res.getDrawable(R.drawable.ic_create_black_14dp)
    }

    /**
     * A non-empty query such as "oat" gives a search origin. A null or empty query gives a button
     * origin. Both carry the same label text, so only the origin kind tells the two cases apart.
     */
    internal fun getEventOriginForLogging(query: String?) =
        when (!query.isNullOrEmpty()) {
            true -> EventOrigin.search("User items item view")
            false -> EventOrigin.button("User items item view")
            else -> throw InvalidParameterException()
        }

    /**
     * Each constant's value is identical to its name, so a caller may compare against either the
     * constant or its literal text.
     */
    companion object {
        const val ID_CREATE_RECIPE_BUTTON_NO_RESULTS = "ID_CREATE_RECIPE_BUTTON_NO_RESULTS"
        const val ID_CREATE_RECIPE_BUTTON_INITIAL  = "ID_CREATE_RECIPE_BUTTON_INITIAL"
        const val ID_CREATE_FOODSTUFF_BUTTON_INITIAL = "ID_CREATE_FOODSTUFF_BUTTON_INITIAL"
        const val ID_CREATE_RECIPE_BUTTON_LAST_ITEM = "ID_CREATE_RECIPE_BUTTON_LAST_ITEM"
        const val ID_CREATE_FOODSTUFF_BUTTON_INITIAL_NO_ITEMS = "ID_CREATE_FOODSTUFF_BUTTON_INITIAL_NO_ITEMS"
        const val ID_CREATE_RECIPE_BUTTON_INITIAL_NO_ITEMS = "ID_CREATE_RECIPE_BUTTON_INITIAL_NO_ITEMS"
        const val ID_CREATE_FOODSTUFF_BUTTON_NO_RESULTS = "ID_CREATE_FOODSTUFF_BUTTON_NO_RESULTS"
        const val ID_CREATE_FOODSTUFF_BUTTON_LAST_ITEM = "ID_CREATE_FOODSTUFF_BUTTON_LAST_ITEM"

    }
}
