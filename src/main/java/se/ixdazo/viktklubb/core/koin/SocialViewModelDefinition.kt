/*
 * Provides the Koin definition for SocialViewModel, whose only constructor argument is the
 * ArticlesRepository resolved from the scope given to invoke.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.social.SocialViewModel

internal object SocialViewModelDefinition : Function2<Scope, DefinitionParameters, SocialViewModel> {

    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): SocialViewModel {
        // Values in parameters are ignored.
        return SocialViewModel(
            koinScope.get<ArticlesRepository>(),
        )
    }
}
