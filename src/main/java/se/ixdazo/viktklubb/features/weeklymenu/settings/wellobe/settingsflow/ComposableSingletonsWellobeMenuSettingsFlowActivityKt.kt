/*
 * Holds one stored composable lambda that draws Content at MenuSettingsStep.step1, passing five
 * empty callbacks and the preview state holders for proteins, cooking skill and challenges, so the
 * step renders without live data or handlers.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.MenuSettingsStep
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.ChallengesStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills.CookingSkillStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsStateHolder

/**
 * Being an object, its lambda is created once on first access and the same instance is reused
 * afterwards.
 */
object ComposableSingletonsWellobeMenuSettingsFlowActivityKt {
    // Preview of the first settings step with no-op callbacks and preview state holders
    internal val `lambda-1`: @Composable () -> Unit = {
        Content(
            MenuSettingsStep.step1,
            { },
            { },
            { },
            { },
            { },
            MenuProteinsStateHolder.PreviewStateHolder,
            CookingSkillStateHolder.PreviewStateHolder,
            ChallengesStateHolder.PreviewStateHolder,
        )
    }
}
