/*
 * Returns a new RatingDialogViewModel for Koin, and its constructor takes nothing.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.rating.RatingDialogViewModel

internal object RatingDialogViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, RatingDialogViewModel> {
    /**
     * Both scope and parameters are ignored, so nothing is resolved from Koin.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): RatingDialogViewModel =
            RatingDialogViewModel()
}
