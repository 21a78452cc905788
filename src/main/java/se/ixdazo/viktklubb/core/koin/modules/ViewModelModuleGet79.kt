/*
 * Builds a ChallengesViewModel from the WeeklyMenuRepository resolved in the supplied Koin scope.
 * This gives Koin a stateless function object it can call whenever the view model is requested.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.ChallengesViewModel

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet79 : Function2<Scope, ParametersHolder, ChallengesViewModel> {
    /**
     * Resolution happens at call time, so a missing WeeklyMenuRepository binding fails here, when
     * the view model is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChallengesViewModel = ChallengesViewModel(
        scope.get<WeeklyMenuRepository>(),
    )
}
