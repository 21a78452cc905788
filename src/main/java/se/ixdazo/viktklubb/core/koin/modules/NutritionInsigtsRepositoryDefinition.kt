/*
 * Builds a NutritionInsigtsRepository for Koin by resolving all four constructor dependencies from
 * the scope, without using injection parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionInsigtsRepository

internal object NutritionInsigtsRepositoryDefinition : Function2<Scope, ParametersHolder, NutritionInsigtsRepository> {
    /**
     * get() reads its target type from each parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NutritionInsigtsRepository =
        NutritionInsigtsRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
