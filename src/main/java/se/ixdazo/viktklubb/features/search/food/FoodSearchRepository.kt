/*
 * Resolves the label text for the create-food button from one of three id constants, supplies its
 * icon, and builds the foodstuff tab title from a result count.
 */
package se.ixdazo.viktklubb.features.search.food

import android.graphics.drawable.Drawable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

class FoodSearchRepository(private val res: ContextResourcesProvider) {

    companion object {
        const val ID_CREATE_BUTTON_INITIAL = "ID_CREATE_FOOD_INITIAL"
        const val ID_CREATE_BUTTON_LAST_ITEM = "ID_CREATE_FOOD_LAST_ITEM"
        const val ID_CREATE_BUTTON_NO_RESULTS = "ID_CREATE_FOOD_NO_RESULTS"
    }

    fun getCreateFoodLabelText(id: String): String {
        return when (id) {
            ID_CREATE_BUTTON_NO_RESULTS -> res.getString(R.string.label_no_user_food_found_button_question)
            ID_CREATE_BUTTON_INITIAL -> res.getString(R.string.label_create_food_button_question)
            ID_CREATE_BUTTON_LAST_ITEM -> res.getString(R.string.label_scrolled_to_the_bottom_question)
            else -> ""
        }
    }

    fun getCreateButtonIcon(): Drawable? = res.getDrawable(R.drawable.ic_create_black_14dp)

    /**
     * Counts above 20 are capped: 5 gives the foodstuffs title followed by (5), and 25 gives it
     * followed by (20+). A count of 0 or below returns tabBaseTitle unchanged, and any positive
     * count ignores tabBaseTitle entirely.
     */
    internal fun getTabTitle(tabBaseTitle: String, itemsPresented: Int = 0): String {
        val foodstuffs = res.getString(R.string.tab_search_foodstuffs)
        return if (itemsPresented > 0) {
            return if (itemsPresented > 20) {
                "$foodstuffs ${"(20+)"}"
            } else {
                "$foodstuffs ${"($itemsPresented)"}"
            }
        } else {
            tabBaseTitle
        }
    }
}
