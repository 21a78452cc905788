/*
 * Koin definition that builds a ConsentRepository from the Repositories instance in the passed
 * scope; injection parameters are not read.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.healthconsent.ConsentRepository

internal object ConsentRepositoryFactory : Function2<Scope, DefinitionParameters, ConsentRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConsentRepository =
            ConsentRepository(scope.get(Repositories::class))
}
