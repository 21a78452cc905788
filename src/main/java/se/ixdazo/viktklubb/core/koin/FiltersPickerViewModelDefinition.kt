/*
 * Gives Koin a factory for FiltersPickerViewModel that pulls its dependencies from the calling
 * scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersPickerViewModel

internal object FiltersPickerViewModelDefinition : (Scope, DefinitionParameters) -> FiltersPickerViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FiltersPickerViewModel {
        // Builds a new ViewModel from DefaultRepository and the Tracking instance; a missing
        // binding for either makes scope.get throw.
        return FiltersPickerViewModel(
            scope.get<DefaultRepository>(),
            scope.get<Tracking>()
        )
    }
}
