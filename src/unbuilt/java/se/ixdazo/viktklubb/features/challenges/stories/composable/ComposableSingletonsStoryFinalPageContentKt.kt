/*
 * Holds two shared composable lambdas that draw StoryFinalPageContent from finalPageDataMock().
 * The first leaves every optional parameter at its default, and the second sets the size preset to
 * ScreenSizePreset.SMALL. Both skip their group when the changed bits and composer.skipping allow
 * it, and both wrap the call in trace events when tracing is on.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

/**
 * Singleton composable lambdas rendering the mock final page data.
 * Each lambda skips its body when its inputs are unchanged and the composer allows skipping.
 */
object `ComposableSingletons$StoryFinalPageContentKt` {
    @JvmField
    var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -771149184, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // When changed masked by 0xb equals 2 and skipping is allowed, the composer jumps
                // to the group end instead of running the body.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -771149184, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$StoryFinalPageContentKt.lambda-1.<anonymous> (StoryFinalPageContent.kt:119)"
                    )
                }
                // Default mask 14 is binary 1110. Bits 1, 2 and 3 mark the three parameters after
                // the data, so all three take their declared defaults and the nulls passed are not
                // used.
                StoryFinalPageContent(
                    finalPageDataMock(),
                    null,
                    null,
                    null,
                    composer,
                    0,
                    14
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    @JvmField
    var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        -608162839, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -608162839, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$StoryFinalPageContentKt.lambda-2.<anonymous> (StoryFinalPageContent.kt:127)"
                    )
                }
                // Default mask 12 is binary 1100, so only the third and fourth parameters default
                // and the SMALL preset is used. The changed value 48 sets the change bits in that
                // second argument's slot.
                StoryFinalPageContent(
                    finalPageDataMock(),
                    ScreenSizePreset.SMALL,
                    null,
                    null,
                    composer,
                    48,
                    12
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * Both getters return whatever the var field holds at call time.
     */
    internal fun getLambda_1(): (Composer, Int) -> Unit = lambda_1

    internal fun getLambda_2(): (Composer, Int) -> Unit = lambda_2
}
