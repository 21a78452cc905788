package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.error.ExceptionsProvider
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object UtilsRepositoryDefinition : Function2<Scope, DefinitionParameters, UtilsRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UtilsRepository {
    // Needs the Android context plus three scope definitions; if any is absent Koin throws here
    // and no UtilsRepository is created. Named arguments keep this call independent of parameter
    // order.
    return UtilsRepository(
      context = scope.androidContext(),
      unitFormatter = scope.get<UnitFormatter>(),
      resources = scope.get<ContextResourcesProvider>(),
      exceptions = scope.get<ExceptionsProvider>(),
    )
  }
}
