/*
 * Gives Koin a factory for MealSummaryViewModel, resolving its four constructor arguments by type
 * from the calling scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryRepository
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryViewModel

internal object MealSummaryViewModelDefinition : (Scope, DefinitionParameters) -> MealSummaryViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MealSummaryViewModel {
        // Each call creates a new ViewModel. The meal summary repository comes first, then the
        // utils repository, the diary repository and the gratification resolver.
        return MealSummaryViewModel(
            scope.get<MealSummaryRepository>(),
            scope.get<UtilsRepository>(),
            scope.get<DiaryRepository>(),
            scope.get<GratificationResolver>()
        )
    }
}
