/*
 * Supplies Koin with a ShortcutsRepository wrapping the Android Context registered at Koin
 * startup; no definition parameters are read.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.shortcuts.ShortcutsRepository

internal object ShortcutsRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ShortcutsRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ShortcutsRepository {
    return ShortcutsRepository(scope.androidContext())
  }
}
