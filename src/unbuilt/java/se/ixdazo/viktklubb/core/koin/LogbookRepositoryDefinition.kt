package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.RxApiRepository
import se.ixdazo.viktklubb.features.logbook.LogbookRepository

internal object LogbookRepositoryDefinition : (Scope, DefinitionParameters) -> LogbookRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): LogbookRepository {
    // RxApiRepository is passed separately because Repositories is not built with it.
    return LogbookRepository(
      scope.get<Repositories>(),
      scope.get<RxApiRepository>()
    )
  }
}
