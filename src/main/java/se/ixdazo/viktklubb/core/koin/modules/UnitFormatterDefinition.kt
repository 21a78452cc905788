/*
 * Creates a UnitFormatter for Koin from the Android context alone, so it needs Koin to have been
 * started with one and reads nothing else from the scope.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.utils.UnitFormatter

object UnitFormatterDefinition : Function2<Scope, ParametersHolder, UnitFormatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnitFormatter {
        return UnitFormatter(scope.androidContext())
    }
}
