/*
 * Supplies Koin with a WeightPlanRepository wrapping the registered Android Context; resolving it
 * fails if Koin was started without one.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.weightplan.WeightPlanRepository

internal object WeightPlanRepositoryDefinition :
  Function2<Scope, DefinitionParameters, WeightPlanRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): WeightPlanRepository {
    return WeightPlanRepository(scope.androidContext())
  }
}
