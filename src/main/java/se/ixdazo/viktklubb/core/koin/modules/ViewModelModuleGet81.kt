/*
 * Creates a ShareProgressPreviewViewModel wired to UserRepository, UnitFormatter and
 * ShareProgressRepository. All three are looked up by type in the Koin scope handed to invoke.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.achievements.share.ShareProgressPreviewViewModel
import se.ixdazo.viktklubb.features.achievements.share.ShareProgressRepository
import se.ixdazo.viktklubb.utils.UnitFormatter

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet81 : Function2<Scope, ParametersHolder, ShareProgressPreviewViewModel> {
    /**
     * Each of the three lookups carries no qualifier, so the argument order here is what matches
     * each dependency to its constructor slot. A lookup with no binding throws from scope.get.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShareProgressPreviewViewModel =
        ShareProgressPreviewViewModel(
            scope.get<UserRepository>(),
            scope.get<UnitFormatter>(),
            scope.get<ShareProgressRepository>(),
        )
}
