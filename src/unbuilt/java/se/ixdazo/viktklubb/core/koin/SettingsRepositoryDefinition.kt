package se.ixdazo.viktklubb.core.koin

import com.oblera.account.webflows.client.RetrofitClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.network.ShipApi
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.settings.SettingsRepository

internal object SettingsRepositoryDefinition : (Scope, DefinitionParameters) -> SettingsRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsRepository {
    // Needs only shared providers. Injection parameters are ignored, so callers cannot pass in a
    // different client here.
    return SettingsRepository(
      scope.get<ContextResourcesProvider>(),
      scope.get<RetrofitClient<ShipApi>>(),
      scope.get<ApiService>()
    )
  }
}
