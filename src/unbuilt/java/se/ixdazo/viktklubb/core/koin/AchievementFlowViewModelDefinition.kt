package se.ixdazo.viktklubb.core.koin

import com.google.android.play.core.review.ReviewManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel

/**
 * Needs a Play Core ReviewManager, which must have a definition in this scope.
 */
internal object AchievementFlowViewModelDefinition : Function2<Scope, DefinitionParameters, AchievementFlowViewModel> {
    /**
     * Koin throws if the review manager is missing.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AchievementFlowViewModel(scope.get(ReviewManager::class, null, null))
}
