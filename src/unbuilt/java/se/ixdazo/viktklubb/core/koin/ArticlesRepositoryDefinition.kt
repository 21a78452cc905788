package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.articles.ArticlesRepository

internal object ArticlesRepositoryDefinition : (Scope, DefinitionParameters) -> ArticlesRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ArticlesRepository {
    return ArticlesRepository(
      scope.get<ApiService>(),
      scope.get<ContextResourcesProvider>()
    )
  }
}
