/*
 * Looks up a foodstuff by its raw code through the food repository.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.model.Foodstuff

internal suspend fun LoggingHqViewModel.loadFoodstuff(codeRawValue: String): Foodstuff {
    return foodRepository.getFoodStuffWithCode(code = codeRawValue)
}
