/*
 * Gives Koin an IngredientsRepository whose single dependency is taken from the resolving scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsRepository

internal object IngredientsRepositoryDefinition : Function2<Scope, ParametersHolder, IngredientsRepository> {
    /**
     * params is unused, so values passed at injection time have no effect.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IngredientsRepository =
        IngredientsRepository(scope.get())
}
