/*
 * Builds a GetStartedChallengeViewModel around the ChallengesRepository resolved from the given
 * Koin scope. Construction is exposed as a stateless function object that Koin calls per request.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.challenges.ChallengesRepository
import se.ixdazo.viktklubb.features.challenges.getstarted.GetStartedChallengeViewModel

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet88 : Function2<Scope, ParametersHolder, GetStartedChallengeViewModel> {
    /**
     * A fresh view model is created on every call, and only the repository lookup depends on the
     * scope's definitions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetStartedChallengeViewModel =
        GetStartedChallengeViewModel(
            scope.get<ChallengesRepository>(),
        )
}
