/*
 * Builds WeightPlanReviewViewModel for Koin, resolving its single constructor dependency from the
 * scope; passed parameters are discarded, not forwarded.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewViewModel

internal val weightPlanReviewViewModelDefinition: Definition<WeightPlanReviewViewModel> =
    { _: ParametersHolder ->
        WeightPlanReviewViewModel(
            get()
        )
    }
