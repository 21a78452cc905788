/*
 * Creates a PartialAchievementViewModel with the DefaultRepository resolved from the Koin scope.
 * Koin throws an exception if that repository has no unqualified definition.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.achievements.PartialAchievementViewModel

internal object PartialAchievementViewModelDefinition : Function2<Scope, DefinitionParameters, PartialAchievementViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PartialAchievementViewModel(scope.get(DefaultRepository::class, null, null))
}
