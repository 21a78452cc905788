/*
 * Builds a StartWeightChangesReviewViewModel for Koin from the UserRepository and UnitFormatter
 * resolved in the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.weightplan.StartWeightChangesReviewViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object StartWeightChangesReviewViewModelFactory : (Scope, ParametersHolder) -> StartWeightChangesReviewViewModel {
    /**
     * Shares the UserRepository dependency with StartWeightChangeViewModelFactory and adds a
     * UnitFormatter; parameters passed in are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = StartWeightChangesReviewViewModel(scope.get<UserRepository>(), scope.get<UnitFormatter>())
}
