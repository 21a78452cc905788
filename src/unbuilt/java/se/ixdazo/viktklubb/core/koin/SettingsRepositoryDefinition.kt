package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.network.CtSessionProvider
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.CtApiRepository
import se.ixdazo.viktklubb.features.settings.SettingsRepository

internal object SettingsRepositoryDefinition : (Scope, DefinitionParameters) -> SettingsRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsRepository {
    // Needs only shared providers. Injection parameters are ignored, so callers cannot pass in a
    // different session provider here.
    return SettingsRepository(
      scope.get<ContextResourcesProvider>(),
      scope.get<CtApiRepository>(),
      scope.get<CtSessionProvider>()
    )
  }
}
