/*
 * Creates a KcalRestrictedDaysRepository for Koin around the UserRepository resolved from the
 * scope; resolution happens at each invoke, not when this object loads.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysRepository

internal object RepositoryModuleGet126 : Function2<Scope, ParametersHolder, KcalRestrictedDaysRepository> {
    override fun invoke(scope: Scope, par: ParametersHolder) = KcalRestrictedDaysRepository(
        scope.get<UserRepository>()
    )
}
