/*
 * Builds a PersonalDetailsViewModel for Koin from a UserRepository and a UnitFormatter, both
 * looked up in the scope performing the resolution.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.user.profile.personaldetails.PersonalDetailsViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object PersonalDetailsViewModelFactory : Function2<Scope, ParametersHolder, PersonalDetailsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonalDetailsViewModel {
        // The user repository goes first and the formatter second, matching the constructor.
        return PersonalDetailsViewModel(scope.get(UserRepository::class), scope.get(UnitFormatter::class))
    }
}
