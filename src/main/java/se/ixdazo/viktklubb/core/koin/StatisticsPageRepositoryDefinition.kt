/*
 * Builds StatisticsPageRepository from the Android context Koin was started with, which must be
 * set before this runs; injection parameters are ignored.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageRepository

internal object StatisticsPageRepositoryDefinition : (Scope, DefinitionParameters) -> StatisticsPageRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): StatisticsPageRepository {
    return StatisticsPageRepository(
      scope.androidContext()
    )
  }
}
