/*
 * Holds two shared composable lambdas that each draw RoundImageTextBoxContent from
 * roundImageTextBoxDataMock(). The first leaves the size preset at its default, and the second
 * passes ScreenSizePreset.SMALL. Each is built once per object with composableLambdaInstance and
 * is read through its field or its getter, so repeated reads give the same instance.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

/**
 * Singleton composable lambdas rendering the mock round image text box data.
 * Each lambda skips its body when its inputs are unchanged and the composer allows skipping.
 */
object `ComposableSingletons$RoundImageTextBoxContentKt` {
    /**
     * Built once with a fixed key and tracking off; unlike lambda_2, it sends no trace events
     * around its body.
     */
    @JvmField
    var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        1195488809, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Masking changed with 0xb keeps bits 0, 1 and 3. A result of 2 while
                // composer.skipping is true lets the composer jump past the group. Example:
                // changed 6 masks to 2 and may skip, while changed 3 masks to 3 and runs the body.
                composer.skipToGroupEnd()
            } else {
                // Under the Compose calling convention the last value is the default mask. Here 2
                // sets the bit for the second parameter, so that parameter takes its declared
                // default and the null passed is not used.
                RoundImageTextBoxContent(
                    roundImageTextBoxDataMock(),
                    null,
                    composer,
                    0,
                    2
                )
            }
        }) as (Composer, Int) -> Unit

    @JvmField
    var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        -1169691114, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1169691114, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$RoundImageTextBoxContentKt.lambda-2.<anonymous> (RoundImageTextBoxContent.kt:118)"
                    )
                }
                // The value 48 sets the change bits in the second argument's slot for the constant
                // SMALL preset, and the default mask 0 means both arguments count as passed.
                RoundImageTextBoxContent(
                    roundImageTextBoxDataMock(),
                    ScreenSizePreset.SMALL,
                    composer,
                    48,
                    0
                )
                // Closes the section opened above when a trace is in progress, so start and end
                // stay paired.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * Both getters return whatever the var field holds when they are called, so a reassignment of
     * the field is seen through them too.
     */
    internal fun getLambda_1(): (Composer, Int) -> Unit = lambda_1

    internal fun getLambda_2(): (Composer, Int) -> Unit = lambda_2
}
