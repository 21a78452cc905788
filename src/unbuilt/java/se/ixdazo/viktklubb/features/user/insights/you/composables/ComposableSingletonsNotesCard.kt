/*
 * Holds two composable lambdas that show NotesCard around the same mock text, one with a tap
 * handler and one without.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable

/** Shared composable content for NotesCard, built from mock data. */
object `ComposableSingletons$NotesCardKt` {
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_1: @Composable () -> Unit = {
        NotesCard(onTap = { }) {
            MockText(text = "bildsalva at billund")
        }
    }

    /**
     * Leaves out onTap, so NotesCard's default value for that parameter applies.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_2: @Composable () -> Unit = {
        NotesCard { MockText(text = "bildsalva at billund") }
    }
}
