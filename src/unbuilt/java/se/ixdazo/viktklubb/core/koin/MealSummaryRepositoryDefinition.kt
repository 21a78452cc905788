package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryRepository

internal object MealSummaryRepositoryDefinition : (Scope, DefinitionParameters) -> MealSummaryRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MealSummaryRepository {
    return MealSummaryRepository(
      scope.get<ContextResourcesProvider>(),
      scope.get<ApiService>()
    )
  }
}
