/*
 * Gives Koin a factory for ProfileViewModel, which is built from a single ProfileRepository taken
 * from the calling scope.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.profile.ProfileRepository
import se.ixdazo.viktklubb.features.profile.ProfileViewModel

internal object ProfileViewModelDefinition : (Scope, DefinitionParameters) -> ProfileViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileViewModel {
        // Every call constructs a new ViewModel; scope.get throws if ProfileRepository has no
        // binding.
        return ProfileViewModel(
            scope.get<ProfileRepository>()
        )
    }
}
