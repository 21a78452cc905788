/*
 * Constructs a FinalAchievementViewModel for Koin, pulling its one dependency from the scope it is
 * invoked with.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.achievements.final_.FinalAchievementViewModel

internal object FinalAchievementViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FinalAchievementViewModel> {
    /**
     * Koin throws here if that dependency's type has no definition in the scope.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): FinalAchievementViewModel =
            FinalAchievementViewModel(scope.get())
}
