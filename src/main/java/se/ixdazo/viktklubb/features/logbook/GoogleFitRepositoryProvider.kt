/*
 * Resolves a GoogleFitRepository from the Koin default scope of the given component on every
 * invoke, passing the optional qualifier and parameters through. Whether calls share one instance
 * depends on how the definition is declared.
 */
package se.ixdazo.viktklubb.features.logbook

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository

class GoogleFitRepositoryProvider(private val koinComponent: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GoogleFitRepository {
    override operator fun invoke(): GoogleFitRepository {
        return koinComponent.getDefaultScope().get<GoogleFitRepository>(GoogleFitRepository::class, qualifier, parameters)
    }

}
