/*
 * Supplies Koin with a FastLogFoodRepository wrapping the registered Android Context.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.FastLogFoodRepository

internal object FastLogFoodRepositoryDefinition :
  Function2<Scope, DefinitionParameters, FastLogFoodRepository> {

  /**
   * Koin fails here if it was started without an Android context.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FastLogFoodRepository {
    return FastLogFoodRepository(scope.androidContext())
  }
}
