package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository

/**
 * Repositories is resolved from whichever scope Koin passes when this definition runs.
 */
internal object FoodstuffRepositoryFactory : Function2<Scope, DefinitionParameters, FoodstuffRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FoodstuffRepository =
            FoodstuffRepository(scope.get(Repositories::class))
}
