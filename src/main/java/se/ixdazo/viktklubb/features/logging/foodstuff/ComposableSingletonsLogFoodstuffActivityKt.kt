/*
 * Holds one composable lambda, run inside a BoxScope, that shows a showcase target labelled with
 * the tutorial description for reporting a foodstuff, read through the current context.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import se.ixdazo.viktklubb.core.compose.components.showCase.ShowCaseTargetContent
import se.ixdazo.viktklubb.utils.TutorialHint

internal object ComposableSingletonsLogFoodstuffActivityKt {
    internal var lambda1: @Composable BoxScope.() -> Unit =
        {
            ShowCaseTargetContent(
                description = TutorialHint.TutorialHintFeature.REPORT_FOODSTUFF.getDescription(LocalContext.current)
            )
        }
}
