/*
 * Builds a TagsPickerViewModel from DefaultRepository and Tracking resolved out of the Koin scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerViewModel

internal object TagsPickerViewModelDefinition : Function2<Scope, DefinitionParameters, TagsPickerViewModel> {
    /**
     * Both scope lookups run on every call, and the DefinitionParameters argument is unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TagsPickerViewModel(scope.get(DefaultRepository::class, null, null), scope.get(Tracking::class, null, null))
}
