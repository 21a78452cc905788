package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.articles.ArticlesRepository

internal object ArticlesRepositoryDefinition : (Scope, DefinitionParameters) -> ArticlesRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ArticlesRepository {
    // Depends only on the aggregate, so any change to Repositories' dependencies reaches here.
    return ArticlesRepository(
      scope.get<Repositories>()
    )
  }
}
