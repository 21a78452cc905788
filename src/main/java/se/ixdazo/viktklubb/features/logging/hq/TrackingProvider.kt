/*
 * Resolves the Tracking instance from Koin each time it is invoked. It uses the component's own
 * scope when it has one, and otherwise the root scope of its Koin container.
 */
package se.ixdazo.viktklubb.features.logging.hq

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import se.ixdazo.viktklubb.core.analytics.Tracking
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in is required because scopeRegistry is marked as internal Koin API.
 */
@OptIn(KoinInternalApi::class)
class TrackingProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Tracking {
    override fun invoke(): Tracking {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(Tracking::class, qualifier, parameters)
    }
}
