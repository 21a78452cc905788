/*
 * Provides Koin with an UpcomingGoalViewModel built from one dependency resolved in the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.achievements.upcoming.UpcomingGoalViewModel

internal object UpcomingGoalViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, UpcomingGoalViewModel> {
    /**
     * Koin throws here if that dependency's type has no definition.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): UpcomingGoalViewModel =
            UpcomingGoalViewModel(scope.get())
}
