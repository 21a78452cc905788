/*
 * Builds an ArticleRepository for Koin from the scope's Repositories instance; resolution fails
 * with a Koin exception if Repositories has no definition.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.articles.article.ArticleRepository

internal object ArticleRepositoryDefinition :
  Function2<Scope, DefinitionParameters, ArticleRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ArticleRepository {
    return ArticleRepository(scope.get<Repositories>())
  }
}
