/*
 * Builds a BookmarkedArticlesViewModel for Koin from the scope's ArticlesRepository, ignoring any
 * parameters passed in.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.articles.BookmarkedArticlesViewModel

internal object BookmarkedArticlesViewModelFactory : (Scope, ParametersHolder) -> BookmarkedArticlesViewModel {
    override fun invoke(scope: Scope, p2: ParametersHolder): BookmarkedArticlesViewModel {
        // Each call constructs a new view model, and resolution fails if the scope holds no
        // ArticlesRepository definition.
        return BookmarkedArticlesViewModel(scope.get<ArticlesRepository>())
    }
}
