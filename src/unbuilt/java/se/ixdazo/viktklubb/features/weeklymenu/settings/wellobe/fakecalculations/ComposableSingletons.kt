/*
 * Shows the progress text section while inProgress is true and the done text section otherwise.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.fakecalculations

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val lambda1: @Composable (Boolean) -> Unit =
    { inProgress ->
        if (inProgress) {
            ProgressTextSection()
        } else {
            DoneTextSection()
        }
    }
