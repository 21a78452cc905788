/*
 * Wraps construction of a PercentageAchievementViewModel as a Koin definition function, fetching
 * its only dependency from the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.achievements.percentage.PercentageAchievementViewModel

internal object PercentageAchievementViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PercentageAchievementViewModel> {
    /**
     * Type inference picks which definition scope.get() returns.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): PercentageAchievementViewModel =
            PercentageAchievementViewModel(scope.get())
}
