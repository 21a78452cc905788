package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object UnitsProviderDefinition :
    Function2<Scope, DefinitionParameters, UnitsProvider> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UnitsProvider {
    // Both dependencies come from the scope, so ContextResourcesProvider and UnitFormatter must be
    // defined before this is requested.
    return UnitsProvider(
        resources = scope.get<ContextResourcesProvider>(),
        formatter = scope.get<UnitFormatter>(),
    )
  }
}
