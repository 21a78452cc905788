/*
 * Creates a StartWeightChangeViewModel for Koin using the UserRepository found in the resolving
 * scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.weightplan.StartWeightChangeViewModel

internal object StartWeightChangeViewModelFactory : (Scope, ParametersHolder) -> StartWeightChangeViewModel {
    /**
     * The parameters argument is unused, and the return type is inferred from the expression body.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = StartWeightChangeViewModel(scope.get<UserRepository>())
}
