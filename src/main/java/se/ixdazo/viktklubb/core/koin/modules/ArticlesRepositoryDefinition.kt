/*
 * Builds an ArticlesRepository for Koin from two scope lookups, api and res, each resolved by its
 * constructor parameter type; parameters passed at injection time are ignored.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.articles.ArticlesRepository

object ArticlesRepositoryDefinition : Function2<Scope, ParametersHolder, ArticlesRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArticlesRepository =
        ArticlesRepository(
            api = scope.get(),
            res = scope.get()
        )
}
