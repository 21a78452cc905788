package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.BodyMeasurementRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logging.weight.LogWeightViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Creates a LogWeightViewModel from the body measurement and user repositories, Google Fit, the
 * unit formatter and the gratification resolver.
 */
internal object LogWeightViewModelDefinition : Function2<Scope, DefinitionParameters, LogWeightViewModel> {
    /**
     * Koin throws if any type has no unqualified definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LogWeightViewModel(
        scope.get(BodyMeasurementRepository::class, null, null),
        scope.get(UserRepository::class, null, null),
        scope.get(GoogleFitRepository::class, null, null),
        scope.get(UnitFormatter::class, null, null),
        scope.get(GratificationResolver::class, null, null)
    )
}
