/*
 * Koin definition that builds a CtApiRepository from the scope's ApiModelConverter,
 * CtSessionProvider and Tracking.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.network.CtSessionProvider
import se.ixdazo.viktklubb.core.repository.ApiModelConverter
import se.ixdazo.viktklubb.core.repository.CtApiRepository

/**
 * Function2 over Scope and DefinitionParameters matches the shape of Koin's definition lambda, so
 * this object can be passed where one is expected.
 */
internal object CtApiRepositoryFactory : Function2<Scope, DefinitionParameters, CtApiRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CtApiRepository =
            CtApiRepository(
                    scope.get<ApiModelConverter>(),
                    scope.get<CtSessionProvider>(),
                    scope.get<Tracking>()
            )
}
