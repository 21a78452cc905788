package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Uses UserRepository, unlike the start-weight-plan definitions, and passes the UnitFormatter
 * along with it.
 */
internal object WeightPlanViewModelDefinition : Function2<Scope, DefinitionParameters, WeightPlanViewModel> {

    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): WeightPlanViewModel {
        val userData: UserRepository = koinScope.get<UserRepository>()
        val formatter: UnitFormatter = koinScope.get<UnitFormatter>()
        return WeightPlanViewModel(userData, formatter)
    }
}
