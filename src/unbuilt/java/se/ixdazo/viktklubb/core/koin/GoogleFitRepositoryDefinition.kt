package se.ixdazo.viktklubb.core.koin

import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository

internal object GoogleFitRepositoryDefinition : (Scope, DefinitionParameters) -> GoogleFitRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GoogleFitRepository {
    // Arguments are positional and must follow the constructor's order. Every dependency,
    // including the work request builder, must already be registered in Koin, or get throws when
    // this is resolved.
    return GoogleFitRepository(
      scope.androidContext(),
      scope.get<ContextResourcesProvider>(),
      scope.get<UnitsProvider>(),
      scope.get<ApiService>(),
      scope.get<GsonProvider>(),
      scope.get<PeriodicWorkRequest.Builder>(),
      scope.get<WorkManager>(),
      scope.get<Tracking>()
    )
  }
}
