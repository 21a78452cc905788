package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.weightplan.WeightPlanRepository
import se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel

/**
 * Uses WeightPlanRepository from the weightplan feature, unlike the start-weight-plan definitions,
 * and passes Tracking along with it.
 */
internal object WeightPlanViewModelDefinition : Function2<Scope, DefinitionParameters, WeightPlanViewModel> {

    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): WeightPlanViewModel {
        val repository: WeightPlanRepository = koinScope.get<WeightPlanRepository>()
        val tracking: Tracking = koinScope.get<Tracking>()
        return WeightPlanViewModel(repository, tracking)
    }
}
