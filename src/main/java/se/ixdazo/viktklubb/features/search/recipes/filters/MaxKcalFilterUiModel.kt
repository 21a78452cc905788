/*
 * Holds the max-kcal filter's slider step and its display text; a step equal to STEPS, which
 * initial() sets, means no limit is chosen.
 */
package se.ixdazo.viktklubb.features.search.recipes.filters

data class MaxKcalFilterUiModel(
    val step: Int,
    val kcalText: String,
) {
    /**
     * This is false only when step equals STEPS, for example 21.
     */
    val hasValue: Boolean
        get() = step != STEPS

    companion object {
        const val STEPS = 21
        const val INITIAL_VALUE = STEPS
        const val MAX_VALUE = 1000
        const val STEP_SIZE = 50

        fun initial(kcalText: String): MaxKcalFilterUiModel =
            MaxKcalFilterUiModel(
                step = INITIAL_VALUE,
                kcalText = kcalText,
            )
    }
}
