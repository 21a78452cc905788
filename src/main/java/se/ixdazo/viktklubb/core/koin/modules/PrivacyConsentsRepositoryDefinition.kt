/*
 * Builds a PrivacyConsentsRepository for Koin, resolving api and localStorageProvider from the
 * calling scope by their constructor parameter types and ignoring injection parameters.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.tcf.PrivacyConsentsRepository

object PrivacyConsentsRepositoryDefinition : Function2<Scope, ParametersHolder, PrivacyConsentsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrivacyConsentsRepository =
        PrivacyConsentsRepository(
            api = scope.get(),
            localStorageProvider = scope.get()
        )
}
