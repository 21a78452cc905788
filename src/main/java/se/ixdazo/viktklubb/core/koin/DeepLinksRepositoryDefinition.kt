/*
 * Supplies Koin with a DeepLinksRepository built on the Android Context registered with the Koin
 * application; the definition parameters are unused.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.DeepLinksRepository

internal object DeepLinksRepositoryDefinition :
  Function2<Scope, DefinitionParameters, DeepLinksRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DeepLinksRepository {
    return DeepLinksRepository(scope.androidContext())
  }
}
