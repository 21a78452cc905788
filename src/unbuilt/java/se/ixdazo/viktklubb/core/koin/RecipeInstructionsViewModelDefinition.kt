package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsViewModel

/**
 * Creates a RecipeInstructionsViewModel from unqualified scope lookups.
 */
internal object RecipeInstructionsViewModelDefinition : Function2<Scope, DefinitionParameters, RecipeInstructionsViewModel> {
    /**
     * The parameters argument is unused, so any values passed at injection are dropped.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RecipeInstructionsViewModel(scope.get(UtilsRepository::class, null, null))
}
