/*
 * Koin factory that constructs ShoppingListLegacyRepository from the Android context alone; it
 * needs Koin started with an Android context and ignores injection parameters.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListLegacyRepository

internal object ShoppingListLegacyRepositoryDefinition : (Scope, DefinitionParameters) -> ShoppingListLegacyRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ShoppingListLegacyRepository {
    return ShoppingListLegacyRepository(
      scope.androidContext()
    )
  }
}
