/*
 * Assembles a GoogleFitRepository for Koin from the Android context and seven other scope lookups,
 * ignoring injection parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository

object GoogleFitRepositoryDefinition : Function2<Scope, ParametersHolder, GoogleFitRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoogleFitRepository =
        GoogleFitRepository(
            context = scope.androidContext(),
            res = scope.get(),
            units = scope.get(),
            api = scope.get(),
            gsonProvider = scope.get(),
            googleFitSyncRequestBuilder = scope.get(),
            workManager = scope.get(),
            tracking = scope.get()
        )
}
