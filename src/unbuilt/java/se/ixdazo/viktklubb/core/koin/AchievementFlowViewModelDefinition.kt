package se.ixdazo.viktklubb.core.koin

import com.google.android.play.core.review.ReviewManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel

/**
 * Also needs a Play Core ReviewManager, which must have a definition in this scope.
 */
internal object AchievementFlowViewModelDefinition : Function2<Scope, DefinitionParameters, AchievementFlowViewModel> {
    /**
     * The order is repository, review manager, then tracking. Koin throws if any of these is
     * missing.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AchievementFlowViewModel(scope.get(DefaultRepository::class, null, null), scope.get(ReviewManager::class, null, null), scope.get(Tracking::class, null, null))
}
