/*
 * Builds a FinalAchievementViewModel from the scope's DefaultRepository. As a Function2 of Scope
 * and DefinitionParameters, it has the shape of a Koin definition lambda.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.achievements.FinalAchievementViewModel

internal object FinalAchievementViewModelDefinition : Function2<Scope, DefinitionParameters, FinalAchievementViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = FinalAchievementViewModel(scope.get(DefaultRepository::class, null, null))
}
