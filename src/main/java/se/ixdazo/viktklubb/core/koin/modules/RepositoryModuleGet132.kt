/*
 * Creates a RecipeCreatorRepository for Koin with no dependencies, so the scope is never consulted
 * and invoke cannot fail on a missing definition.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorRepository

internal object RepositoryModuleGet132 : Function2<Scope, ParametersHolder, RecipeCreatorRepository> {
    override fun invoke(scope: Scope, par: ParametersHolder) = RecipeCreatorRepository()
}
