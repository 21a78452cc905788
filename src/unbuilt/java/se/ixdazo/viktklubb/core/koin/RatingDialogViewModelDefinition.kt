package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.rating.RatingDialogViewModel

/**
 * The view model takes no dependencies.
 */
internal val RatingDialogViewModelDefinition: Scope.(DefinitionParameters) -> RatingDialogViewModel = {
    RatingDialogViewModel()
}
