package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryRepository

internal object ActivitySummaryRepositoryDefinition : (Scope, DefinitionParameters) -> ActivitySummaryRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivitySummaryRepository {
    // Same single dependency as MealSummaryRepository. Injection parameters passed by callers are
    // ignored.
    return ActivitySummaryRepository(
      scope.get<Repositories>()
    )
  }
}
