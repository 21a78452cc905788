package se.ixdazo.viktklubb.features.logging.recipe

class OnTheFlyRecipeCopy internal constructor(private val model: LogRecipeViewModel) {
    /**
     * Copies model.recipe as it is at call time; throws if null.
     */
    internal suspend operator fun invoke() =
        model.foodRepository.makeOnTheFlyHiddenRecipeCopy(model.recipe!!)
}
