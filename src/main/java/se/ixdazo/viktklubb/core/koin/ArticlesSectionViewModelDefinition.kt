/*
 * Creates an ArticlesSectionViewModel from two dependencies found in the Koin scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.articles.ArticlesSectionViewModel

/**
 * Each get() takes its type from the constructor parameter in that position.
 */
internal val ArticlesSectionViewModelDefinition: Scope.(DefinitionParameters) -> ArticlesSectionViewModel = {
    ArticlesSectionViewModel(get(), get())
}
