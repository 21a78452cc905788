package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.logbook.LogbookRepository

object LogbookRepositoryDefinition : Function2<Scope, ParametersHolder, LogbookRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): LogbookRepository {
        // As a factory, each instance also causes new GoogleFitRepository and SettingsRepository
        // instances to be built, since both are factories. NutritionRepository and unitsProvider
        // are singles and stay shared.
        return LogbookRepository(
            apiService = scope.get(),
            googleFitRepository = scope.get(),
            experimentsRepository = scope.get(),
            insightsRepository = scope.get(),
            unitsProvider = scope.get(),
            utilsRepository = scope.get(),
            settingsRepository = scope.get(),
            challengesRepository = scope.get(),
            resourcesProvider = scope.get(),
            nutritionRepository = scope.get(),
            tracking = scope.get()
        )
    }
}
