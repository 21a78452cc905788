package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.challenges.ChallengesRepository
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbook.LogbookRepository
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionRepository

internal object LogbookRepositoryDefinition : (Scope, DefinitionParameters) -> LogbookRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): LogbookRepository {
    return LogbookRepository(
      scope.get<ApiService>(),
      scope.get<GoogleFitRepository>(),
      scope.get<ExperimentsRepository>(),
      scope.get<InsightsRepository>(),
      scope.get<UnitsProvider>(),
      scope.get<UtilsRepository>(),
      scope.get<SettingsRepository>(),
      scope.get<ChallengesRepository>(),
      scope.get<ContextResourcesProvider>(),
      scope.get<NutritionRepository>(),
      scope.get<Tracking>()
    )
  }
}
