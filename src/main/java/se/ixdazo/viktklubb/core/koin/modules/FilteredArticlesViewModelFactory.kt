/*
 * Creates a FilteredArticlesViewModel for Koin, resolving its only dependency, ArticlesRepository,
 * from the calling scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.articles.FilteredArticlesViewModel

/**
 * The object has the shape of a Koin definition, a function of Scope and ParametersHolder, so the
 * object itself can be registered.
 */
internal object FilteredArticlesViewModelFactory : (Scope, ParametersHolder) -> FilteredArticlesViewModel {
    override fun invoke(scope: Scope, p2: ParametersHolder): FilteredArticlesViewModel {
        // Only the scope is used, so anything passed through p2 never reaches the view model.
        return FilteredArticlesViewModel(scope.get<ArticlesRepository>())
    }
}
