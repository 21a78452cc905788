package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.rating.RatingDialogViewModel

/**
 * Explicit type arguments pin the bindings; a missing binding throws when this definition runs.
 */
internal val RatingDialogViewModelDefinition: Scope.(DefinitionParameters) -> RatingDialogViewModel = {
    RatingDialogViewModel(get<DefaultRepository>(), get<Tracking>())
}
