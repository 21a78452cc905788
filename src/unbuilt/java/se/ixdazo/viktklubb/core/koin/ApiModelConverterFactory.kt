package se.ixdazo.viktklubb.core.koin

import android.content.SharedPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.ApiModelConverter
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.UnitsProvider

/**
 * Argument order follows the constructor: resources provider first, then UnitsProvider and
 * SharedPreferences, all resolved from the scope by type.
 */
internal object ApiModelConverterFactory : Function2<Scope, DefinitionParameters, ApiModelConverter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiModelConverter =
            ApiModelConverter(
                    scope.get<ContextResourcesProvider>(),
                    scope.get<UnitsProvider>(),
                    scope.get<SharedPreferences>()
            )
}
