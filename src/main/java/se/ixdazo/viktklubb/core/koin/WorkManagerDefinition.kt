/*
 * Exposes WorkManager through Koin by calling WorkManager.getInstance with the Android context, so
 * this returns the library's process-wide instance rather than constructing a new one.
 */
package se.ixdazo.viktklubb.core.koin

import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WorkManagerDefinition : (Scope, DefinitionParameters) -> WorkManager {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): WorkManager {
    return WorkManager.getInstance(scope.androidContext())
  }
}
