package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivitiesViewModel
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedRepository

/**
 * Needs the same types as CommonlyLoggedFoodViewModelDefinition, in another order.
 */
internal object CommonlyLoggedActivitiesViewModelDefinition : (Scope, DefinitionParameters) -> CommonlyLoggedActivitiesViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommonlyLoggedActivitiesViewModel {
        // Four lookups in constructor order; if any binding is missing, get throws and no
        // ViewModel is built.
        return CommonlyLoggedActivitiesViewModel(
            scope.get<CommonlyLoggedRepository>(),
            scope.get<DiaryRepository>(),
            scope.get<UtilsRepository>(),
            scope.get<GratificationResolver>()
        )
    }
}
