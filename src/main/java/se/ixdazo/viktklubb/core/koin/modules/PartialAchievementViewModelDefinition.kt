/*
 * Builds a PartialAchievementViewModel for Koin from a single dependency fetched out of the
 * invoking scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.achievements.partial.PartialAchievementViewModel

internal object PartialAchievementViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PartialAchievementViewModel> {
    /**
     * A new instance is returned on each call, and this object caches nothing.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): PartialAchievementViewModel =
            PartialAchievementViewModel(scope.get())
}
