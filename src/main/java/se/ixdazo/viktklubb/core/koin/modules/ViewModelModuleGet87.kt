/*
 * Produces a LatestMealsViewModel from DiaryRepository and GratificationResolver. Both are fetched
 * by type from the Koin scope that Koin passes to invoke.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.features.logging.mealsuggestions.LatestMealsViewModel

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet87 : Function2<Scope, ParametersHolder, LatestMealsViewModel> {
    /**
     * The two dependencies are resolved in argument order, with DiaryRepository first. If either
     * has no definition, scope.get throws and no view model is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LatestMealsViewModel = LatestMealsViewModel(
        scope.get<DiaryRepository>(),
        scope.get<GratificationResolver>(),
    )
}
