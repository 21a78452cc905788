/*
 * Supplies Koin with a NutritionRepository built through its no-argument constructor; neither the
 * scope nor the injection parameters are read, so it depends on no other definitions.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionRepository

object NutritionRepositoryDefinition : Function2<Scope, ParametersHolder, NutritionRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NutritionRepository =
        NutritionRepository()
}
