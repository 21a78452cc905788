package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedRepository

/**
 * Any failing get aborts construction before the ViewModel exists.
 */
internal object CommonlyLoggedFoodViewModelDefinition : (Scope, DefinitionParameters) -> CommonlyLoggedFoodViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): CommonlyLoggedFoodViewModel {
        // Four lookups in constructor order.
        return CommonlyLoggedFoodViewModel(
            viewModel.get<CommonlyLoggedRepository>(),
            viewModel.get<UtilsRepository>(),
            viewModel.get<DiaryRepository>(),
            viewModel.get<GratificationResolver>()
        )
    }
}
