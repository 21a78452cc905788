/*
 * Builds a ReportRecipeRepository for Koin whose only dependency, api, is resolved from the
 * calling scope by its parameter type; injection parameters are ignored.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.reportrecipe.ReportRecipeRepository

object ReportRecipeRepositoryDefinition : Function2<Scope, ParametersHolder, ReportRecipeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportRecipeRepository =
        ReportRecipeRepository(
            api = scope.get()
        )
}
