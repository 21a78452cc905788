/*
 * Builds a MealSummaryRepository for Koin from res and api, both resolved from the calling scope
 * by constructor parameter type, with injection parameters unused.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryRepository

object MealSummaryRepositoryDefinition : Function2<Scope, ParametersHolder, MealSummaryRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MealSummaryRepository =
        MealSummaryRepository(
            res = scope.get(),
            api = scope.get()
        )
}
