package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.Foodstuff

internal suspend fun LogbookViewModel.fetchFoodstuff(codeRawValue: String): Foodstuff {
    // The raw code string goes to the search repository unchanged, without trimming or validation.
    return searchRepository.getFoodStuffWithCode(codeRawValue)
}
