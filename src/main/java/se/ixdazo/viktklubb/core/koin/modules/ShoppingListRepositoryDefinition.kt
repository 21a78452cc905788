/*
 * Builds a ShoppingListRepository for Koin, with its resources dependency resolved from the
 * calling scope by parameter type and the injection parameters ignored.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListRepository

object ShoppingListRepositoryDefinition : Function2<Scope, ParametersHolder, ShoppingListRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShoppingListRepository =
        ShoppingListRepository(resources = scope.get())
}
