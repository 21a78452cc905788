/*
 * Creates a GratificationResolver for Koin from the Android context and one scope lookup, both
 * passed positionally.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.GratificationResolver

object GratificationResolverDefinition : Function2<Scope, ParametersHolder, GratificationResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GratificationResolver {
        return GratificationResolver(
            scope.androidContext(),
            scope.get()
        )
    }
}
