/*
 * Supplies Koin with a StartWeightPlanRepository built on the UserRepository resolved from the
 * calling scope, so that repository must be defined in the container when this factory runs.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanRepository

internal object RepositoryModuleGet124 : Function2<Scope, ParametersHolder, StartWeightPlanRepository> {
    override fun invoke(scope: Scope, par: ParametersHolder) = StartWeightPlanRepository(
        scope.get<UserRepository>()
    )
}
