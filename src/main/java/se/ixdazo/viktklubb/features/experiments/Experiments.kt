/*
 * Holds experiment identifier strings, the list of retired ones, and the SharedPreferences key
 * format for caching a single experiment. ExperimentsRepository builds its per-experiment keys
 * with getExperimentKey and prunes its cached set against decommissionedExperimentsIds.
 */
package se.ixdazo.viktklubb.features.experiments

object Experiments {
    @Deprecated("Decommissioned")
    const val MOOD_WIDGET_BUMP = "mood_widget_bump"

    @Deprecated("Decommissioned")
    const val AB_TEST = "a_a"
    const val GENERIC_FOODSTUFF_SEARCH = "generic_foodstuff_search"

    @Deprecated("Decommissioned")
    const val BUMP_GENERIC_FOODSTUFF = "bump_generic_foodstuff"

    @Deprecated("Decommissioned")
    const val RECIPE_RECOMMENDATIONS_1 = "recipe_rec"
    const val RECIPE_RECOMMENDATIONS_2 = "recipe_rec_aws1"

    @Deprecated("Decommissioned")
    const val HQ_SCAN_ACTION_IN_SEARCH_BAR = "hq_scanner"

    @Deprecated("Decommissioned")
    const val ANDROID_ML_SCANNER = "android_barcode_scanner"

    @Deprecated("Decommissioned")
    const val ARTICLES_ORDERED_BY_READ_STATUS = "food_read_articles"

    @Deprecated("Decommissioned")
    const val MEAL_CARDS_BUTTONS = "meal_cards_buttons"

    /**
     * GENERIC_FOODSTUFF_SEARCH and RECIPE_RECOMMENDATIONS_2 are the constants here without the
     * deprecation mark, and they are left out of this list.
     */
    val decommissionedExperimentsIds = listOf(
        AB_TEST,
        BUMP_GENERIC_FOODSTUFF,
        ARTICLES_ORDERED_BY_READ_STATUS,
        ANDROID_ML_SCANNER,
        HQ_SCAN_ACTION_IN_SEARCH_BAR,
        RECIPE_RECOMMENDATIONS_1,
        MOOD_WIDGET_BUMP,
        MEAL_CARDS_BUTTONS,
    )

    /**
     * For example, "a_a" gives "ship.experiment:a_a".
     */
    fun getExperimentKey(experimentIdentifier: String) =
        "ship.experiment:$experimentIdentifier"
}
