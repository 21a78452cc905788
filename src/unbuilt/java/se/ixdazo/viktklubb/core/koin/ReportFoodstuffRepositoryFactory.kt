package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffRepository

/**
 * The dependencies are looked up when this runs, so a missing definition surfaces only on injection.
 */
internal object ReportFoodstuffRepositoryFactory : Function2<Scope, DefinitionParameters, ReportFoodstuffRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportFoodstuffRepository =
            ReportFoodstuffRepository(
                scope.get(ContextResourcesProvider::class),
                scope.get(ApiService::class)
            )
}
