/*
 * Creates a UnitFormatter bound to the Android context registered with Koin; injection parameters
 * are unused.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object UnitFormatterDefinition : (Scope, DefinitionParameters) -> UnitFormatter {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UnitFormatter {
    return UnitFormatter(scope.androidContext())
  }
}
