/*
 * Resolves Tracking from the Koin default scope of the given component each time it is invoked,
 * with the optional qualifier and parameters passed through.
 */
package se.ixdazo.viktklubb.features.logbook

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import se.ixdazo.viktklubb.core.analytics.Tracking

class TrackingProvider(private val koinComponent: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Tracking {
     override operator fun invoke(): Tracking {
        return koinComponent.getDefaultScope().get<Tracking>(Tracking::class, qualifier, parameters)
    }

}
