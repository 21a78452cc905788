package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanRepository
import se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewViewModel

/**
 * Builds a WeightPlanReviewViewModel from the scope's StartWeightPlanRepository. Resolution throws
 * if that type has no Koin definition.
 */
internal object WeightPlanReviewViewModelDefinition : Function2<Scope, DefinitionParameters, WeightPlanReviewViewModel> {

    override fun invoke(koinScope: Scope, parameters: DefinitionParameters): WeightPlanReviewViewModel {
        val repository: StartWeightPlanRepository = koinScope.get<StartWeightPlanRepository>()
        return WeightPlanReviewViewModel(repository)
    }
}
