/*
 * Creates a SectionTagsPickerViewModel from three scope lookups: the data binding adapter,
 * DefaultRepository and Tracking, in that order.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerViewModel

internal object SectionTagsPickerViewModelDefinition : Function2<Scope, DefinitionParameters, SectionTagsPickerViewModel> {
    /**
     * If any of the three types has no unqualified definition, the whole creation fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SectionTagsPickerViewModel(scope.get(DefaultDataBindingAdapter::class, null, null), scope.get(DefaultRepository::class, null, null), scope.get(Tracking::class, null, null))
}
