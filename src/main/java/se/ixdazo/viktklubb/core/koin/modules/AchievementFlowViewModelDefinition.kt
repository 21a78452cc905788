/*
 * Supplies Koin with a fresh AchievementFlowViewModel on every invoke, as a function object that
 * stands in for a definition lambda.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel

internal object AchievementFlowViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AchievementFlowViewModel> {
    /**
     * scope.get() takes its type from the constructor parameter it fills.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): AchievementFlowViewModel =
            AchievementFlowViewModel(scope.get())
}
