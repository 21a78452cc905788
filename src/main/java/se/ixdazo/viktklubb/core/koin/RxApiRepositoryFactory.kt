/*
 * Koin definition that builds an RxApiRepository from the Android context plus the scope's
 * ApiModelConverter, RxSessionProvider and Tracking.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.network.RxSessionProvider
import se.ixdazo.viktklubb.core.repository.ApiModelConverter
import se.ixdazo.viktklubb.core.repository.RxApiRepository

internal object RxApiRepositoryFactory : Function2<Scope, DefinitionParameters, RxApiRepository> {
    /**
     * androidContext() is read first and fails if Koin was started without an Android context; the
     * three gets follow in constructor order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RxApiRepository =
            RxApiRepository(
                    scope.androidContext(),
                    scope.get<ApiModelConverter>(),
                    scope.get<RxSessionProvider>(),
                    scope.get<Tracking>()
            )
}
