/*
 * Gives PlannedFoodRepository only the Android context registered with Koin and ignores any
 * injection parameters.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.search.plannedfood.PlannedFoodRepository

internal object PlannedFoodRepositoryDefinition : (Scope, DefinitionParameters) -> PlannedFoodRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PlannedFoodRepository {
    // androidContext() fails if Koin was started without an Android context.
    return PlannedFoodRepository(
      scope.androidContext()
    )
  }
}
