/*
 * Gives Koin a way to create the YouViewModel, which draws on six repositories: its own You data,
 * body measurements, weekly menu, user, insights and notes.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.BodyMeasurementRepository
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.features.notes.NotesRepository
import se.ixdazo.viktklubb.features.user.insights.you.YouRepository
import se.ixdazo.viktklubb.features.user.insights.you.YouViewModel
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository

internal object YouViewModelFactory : Function2<Scope, ParametersHolder, YouViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): YouViewModel {
        // Each repository is resolved from the requesting scope in argument order, and the
        // positions must match the YouViewModel constructor; a missing definition stops creation
        // early.
        return YouViewModel(
            scope.get(YouRepository::class),
            scope.get(BodyMeasurementRepository::class),
            scope.get(WeeklyMenuRepository::class),
            scope.get(UserRepository::class),
            scope.get(InsightsRepository::class),
            scope.get(NotesRepository::class)
        )
    }
}
