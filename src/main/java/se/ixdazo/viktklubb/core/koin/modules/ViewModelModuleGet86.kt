/*
 * Builds a GratificationViewModel by resolving ChallengesRepository from the supplied Koin scope
 * and passing it to the constructor. This lets Koin create the view model on request.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.challenges.ChallengesRepository
import se.ixdazo.viktklubb.features.gratification.GratificationViewModel

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet86 : Function2<Scope, ParametersHolder, GratificationViewModel> {
    /**
     * A missing ChallengesRepository definition surfaces as an exception from scope.get when the
     * view model is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GratificationViewModel = GratificationViewModel(
        scope.get<ChallengesRepository>(),
    )
}
