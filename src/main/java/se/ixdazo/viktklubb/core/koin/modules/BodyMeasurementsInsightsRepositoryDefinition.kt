/*
 * Builds a BodyMeasurementsInsightsRepository for Koin from three dependencies resolved in the
 * given scope; call parameters are ignored.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.user.insights.body.BodyMeasurementsInsightsRepository

internal object BodyMeasurementsInsightsRepositoryDefinition : Function2<Scope, ParametersHolder, BodyMeasurementsInsightsRepository> {
    /**
     * Each get() takes its type from the constructor parameter it fills.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BodyMeasurementsInsightsRepository = BodyMeasurementsInsightsRepository(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
