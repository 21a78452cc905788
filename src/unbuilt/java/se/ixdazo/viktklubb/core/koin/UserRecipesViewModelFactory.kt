package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.useritems.UserFoodRepository
import se.ixdazo.viktklubb.features.search.useritems.UserRecipesViewModel

/**
 * Resolves the same UserFoodRepository type as the foodstuffs factory. Whether both get one
 * instance depends on how that type is defined.
 */
internal object UserRecipesViewModelFactory : (Scope, DefinitionParameters) -> UserRecipesViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserRecipesViewModel =
        UserRecipesViewModel(
            repository = scope.get<UserFoodRepository>(),
            searchRepo = scope.get<SearchRepository>(),
            utils = scope.get<UtilsRepository>()
        )
}
