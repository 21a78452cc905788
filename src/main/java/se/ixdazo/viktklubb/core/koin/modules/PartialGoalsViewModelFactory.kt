/*
 * Creates a PartialGoalsViewModel for Koin, combining the scope's PartialGoalsRepository with its
 * UnitFormatter.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsRepository
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object PartialGoalsViewModelFactory : (Scope, ParametersHolder) -> PartialGoalsViewModel {
    /**
     * The ParametersHolder p2 is ignored, so values passed at injection time do not reach the view
     * model.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): PartialGoalsViewModel {
        return PartialGoalsViewModel(scope.get<PartialGoalsRepository>(), scope.get<UnitFormatter>())
    }
}
