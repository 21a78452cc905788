/*
 * Supplies Koin with a factory for ArticleViewModel, written as a singleton object that implements
 * the (Scope, DefinitionParameters) function type.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.articles.article.ArticleViewModel
import se.ixdazo.viktklubb.features.deeplink.DeepLinksRepository

internal object ArticleViewModelDefinition : (Scope, DefinitionParameters) -> ArticleViewModel {
    /**
     * Resolves the articles, deep-link, diary, user and insights repositories by type, in that
     * order, and constructs a new ViewModel on every call; an unbound type makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ArticleViewModel {
        // Unlike most of these definitions, no Tracking is requested.
        return ArticleViewModel(
            scope.get<ArticlesRepository>(),
            scope.get<DeepLinksRepository>(),
            scope.get<DiaryRepository>(),
            scope.get<UserRepository>(),
            scope.get<InsightsRepository>()
        )
    }
}
