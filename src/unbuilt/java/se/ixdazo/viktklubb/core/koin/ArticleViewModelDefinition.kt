package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.articles.article.ArticleRepository
import se.ixdazo.viktklubb.features.articles.article.ArticleViewModel

internal object ArticleViewModelDefinition : (Scope, DefinitionParameters) -> ArticleViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): ArticleViewModel {
        // The only dependency is ArticleRepository; unlike most of these definitions, no Tracking
        // is requested.
        return ArticleViewModel(
            viewModel.get<ArticleRepository>()
        )
    }
}
