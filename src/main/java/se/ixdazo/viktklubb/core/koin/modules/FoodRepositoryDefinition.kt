/*
 * Koin definition that assembles a FoodRepository from five scope lookups: resources, the API
 * service, the image manager, SharedPreferences and the latest-searches repository.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.ImagesManager
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import android.content.SharedPreferences

internal object FoodRepositoryDefinition : Function2<Scope, ParametersHolder, FoodRepository> {
    /**
     * Each lookup runs when invoke runs, so any dependency not yet created is built by its own
     * definition before this constructor is called.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FoodRepository =
        FoodRepository(
            scope.get<ContextResourcesProvider>(),
            scope.get<ApiService>(),
            scope.get<ImagesManager>(),
            scope.get<SharedPreferences>(),
            scope.get<LatestSearchesRepository>()
        )
}
