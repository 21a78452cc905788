package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryRepository

internal object ActivitySummaryRepositoryDefinition : (Scope, DefinitionParameters) -> ActivitySummaryRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivitySummaryRepository {
    // Injection parameters passed by callers are ignored.
    return ActivitySummaryRepository(
      scope.get<ApiService>(),
      scope.get<ContextResourcesProvider>(),
      scope.get<UnitsProvider>()
    )
  }
}
