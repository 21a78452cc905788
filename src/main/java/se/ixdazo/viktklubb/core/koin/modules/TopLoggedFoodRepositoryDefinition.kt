/*
 * Supplies Koin with a TopLoggedFoodRepository built from three scope-resolved dependencies; the
 * parameters holder goes unused.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFoodRepository

internal object TopLoggedFoodRepositoryDefinition : Function2<Scope, ParametersHolder, TopLoggedFoodRepository> {
    /**
     * Argument types come from the constructor, so get() needs no explicit type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TopLoggedFoodRepository =
        TopLoggedFoodRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
