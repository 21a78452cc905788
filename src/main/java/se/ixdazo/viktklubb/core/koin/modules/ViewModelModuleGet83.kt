/*
 * Builds a FiltersViewModel by resolving FoodRepository, SearchRepository and UnitsProvider from
 * the Koin scope. It hands them to the constructor in that order.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersViewModel

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet83 : Function2<Scope, ParametersHolder, FiltersViewModel> {
    /**
     * The three get calls run left to right. A missing binding for any of them throws from
     * scope.get, so the view model is only created when all three resolve.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FiltersViewModel = FiltersViewModel(
        scope.get<FoodRepository>(),
        scope.get<SearchRepository>(),
        scope.get<UnitsProvider>(),
    )
}
