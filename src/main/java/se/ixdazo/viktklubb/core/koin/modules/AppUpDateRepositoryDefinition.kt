/*
 * Builds an AppUpDateRepository for Koin, resolving its res dependency from the calling scope by
 * the constructor's parameter type; the injection parameters go unused.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.appupdate.AppUpDateRepository

object AppUpDateRepositoryDefinition : Function2<Scope, ParametersHolder, AppUpDateRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppUpDateRepository =
        AppUpDateRepository(
            res = scope.get()
        )
}
