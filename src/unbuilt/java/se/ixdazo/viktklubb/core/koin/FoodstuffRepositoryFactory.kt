package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository

/**
 * The dependencies are resolved from whichever scope Koin passes when this definition runs.
 */
internal object FoodstuffRepositoryFactory : Function2<Scope, DefinitionParameters, FoodstuffRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FoodstuffRepository =
            FoodstuffRepository(
                scope.get(ContextResourcesProvider::class),
                scope.get(UnitsProvider::class),
                scope.get(UtilsRepository::class)
            )
}
