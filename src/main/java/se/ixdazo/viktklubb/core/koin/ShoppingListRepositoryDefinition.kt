/*
 * Supplies ShoppingListRepository with the resource provider from the calling scope; the injection
 * parameters are not read, so every caller gets an instance built the same way.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListRepository

internal object ShoppingListRepositoryDefinition : (Scope, DefinitionParameters) -> ShoppingListRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ShoppingListRepository {
    return ShoppingListRepository(
      scope.get<ContextResourcesProvider>()
    )
  }
}
