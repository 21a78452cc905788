/*
 * Compose content drawn in a BoxScope that shows a show-case target, using the localized weekly
 * menu tutorial message as its description.
 */
package se.ixdazo.viktklubb.features.food

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.showCase.ShowCaseTargetContent

internal val foodCollapsingContentLambda1: @Composable BoxScope.() -> Unit =
    {
        ShowCaseTargetContent(
            description = stringResource(id = R.string.tutorial_message_weekly_menu)
        )
    }
