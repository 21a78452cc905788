/*
 * Creates an UpcomingGoalViewModel from the DefaultRepository held in the Koin scope and ignores
 * any DefinitionParameters. Koin throws if no unqualified repository definition exists.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.achievements.UpcomingGoalViewModel

internal object UpcomingGoalViewModelDefinition : Function2<Scope, DefinitionParameters, UpcomingGoalViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UpcomingGoalViewModel(scope.get(DefaultRepository::class, null, null))
}
