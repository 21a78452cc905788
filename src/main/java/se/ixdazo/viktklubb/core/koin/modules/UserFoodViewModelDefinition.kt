/*
 * Supplies Koin with a definition that constructs a UserFoodViewModel without any dependencies.
 * The scope and parameters go unread.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.search.useritems.UserFoodViewModel

internal object UserFoodViewModelDefinition : Function2<Scope, ParametersHolder, UserFoodViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        UserFoodViewModel()
}
