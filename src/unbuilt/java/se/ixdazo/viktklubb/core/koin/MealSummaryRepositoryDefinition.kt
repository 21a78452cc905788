package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryRepository

internal object MealSummaryRepositoryDefinition : (Scope, DefinitionParameters) -> MealSummaryRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MealSummaryRepository {
    // Resolving this also resolves every repository held by Repositories.
    return MealSummaryRepository(
      scope.get<Repositories>()
    )
  }
}
