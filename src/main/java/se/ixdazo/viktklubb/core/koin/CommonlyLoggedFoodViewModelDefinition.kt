/*
 * Supplies Koin with a factory for CommonlyLoggedFoodViewModel, resolving every constructor
 * argument by type from the scope it is invoked with.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedRepository

internal object CommonlyLoggedFoodViewModelDefinition : (Scope, DefinitionParameters) -> CommonlyLoggedFoodViewModel {
    /**
     * UtilsRepository is requested before DiaryRepository here, the reverse of the activity
     * variant. Keep the lookups aligned with this constructor when either class changes. A lookup
     * with no binding throws, so no ViewModel is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonlyLoggedFoodViewModel {
        // Four lookups in constructor order.
        return CommonlyLoggedFoodViewModel(
            scope.get<CommonlyLoggedRepository>(),
            scope.get<UtilsRepository>(),
            scope.get<DiaryRepository>(),
            scope.get<GratificationResolver>()
        )
    }
}
