/*
 * Assembles a MealSummaryViewModel by resolving four collaborators from the given Koin scope and
 * passing them straight to its constructor. The four are MealSummaryRepository, UtilsRepository,
 * DiaryRepository and GratificationResolver.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryRepository
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryViewModel

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet8 : Function2<Scope, ParametersHolder, MealSummaryViewModel> {
    /**
     * Arguments are positional, so the get calls must stay in the constructor's parameter order.
     * Kotlin evaluates them left to right, and the first type without a definition makes scope.get
     * throw, leaving the view model unbuilt.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MealSummaryViewModel = MealSummaryViewModel(
        scope.get<MealSummaryRepository>(),
        scope.get<UtilsRepository>(),
        scope.get<DiaryRepository>(),
        scope.get<GratificationResolver>(),
    )
}
