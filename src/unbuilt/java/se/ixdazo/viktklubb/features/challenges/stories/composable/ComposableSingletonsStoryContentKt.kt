/*
 * Holds eight shared composable lambdas, and each one draws a single story box type from its mock
 * data: text, photo text, round image text, image quote, quote, a do box, a don't box and a story
 * guide. They all follow the same flow. When the changed bits and composer.skipping allow it, the
 * group is skipped; otherwise a trace section opens if tracing is on, the content composable runs,
 * and the section closes. Each instance is created once per object and read through its field or
 * its getter.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Singleton composable lambdas rendering each story box type with its mock data.
 * Each lambda skips its body when its inputs are unchanged and the composer allows skipping.
 */
object `ComposableSingletons$StoryContentKt` {
    /**
     * The key 952043546 is also passed to traceEventStart, which ties this lambda's trace events
     * to its group.
     */
    @JvmField
    var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        952043546, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // The 0xb mask keeps bits 0, 1 and 3 of changed, and only the value 2 lets a
                // skipping composer jump to the group end. Example: changed 2 skips, while changed
                // 1 or 9 masks to itself and runs the body.
                composer.skipToGroupEnd()
            } else {
                // Trace events are sent only while a trace is being recorded. The label names the
                // source file and position of this lambda's body.
                if (isTraceInProgress()) {
                    traceEventStart(
                        952043546, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$StoryContentKt.lambda-1.<anonymous> (StoryContent.kt:47)"
                    )
                }
                // TextBoxContent_3IgeMak takes one more argument than the other box composables
                // here. The default mask 6, binary 110, sets bits 1 and 2, so the second and third
                // parameters both take their declared defaults and neither 0L nor null is used.
                TextBoxContent_3IgeMak(textBoxDataMock(), 0L, null, composer, 0, 6)
                // Ends the section opened above when a trace is in progress, keeping start and end
                // paired.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    @JvmField
    var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        910543362, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        910543362, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$StoryContentKt.lambda-2.<anonymous> (StoryContent.kt:55)"
                    )
                }
                // Default mask 2 leaves the second parameter at its declared default, so only the
                // photo text data is applied.
                PhotoTextBoxContent(photoTextBoxDataMock(), null, composer, 0, 2)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    @JvmField
    var lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        -157325075, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -157325075, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$StoryContentKt.lambda-3.<anonymous> (StoryContent.kt:63)"
                    )
                }
                // This is the same call as lambda_1 in
                // ComposableSingletons$RoundImageTextBoxContentKt, but here it is wrapped in trace
                // events.
                RoundImageTextBoxContent(roundImageTextBoxDataMock(), null, composer, 0, 2)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    @JvmField
    var lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        -2143445082, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2143445082, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$StoryContentKt.lambda-4.<anonymous> (StoryContent.kt:71)"
                    )
                }
                // Image quote box with its mock data; mask 2 again defers the second parameter to
                // its default.
                ImageQuoteBoxContent(imageQuoteBoxDataMock(), null, composer, 0, 2)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    @JvmField
    var lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(
        -783310555, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -783310555, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$StoryContentKt.lambda-5.<anonymous> (StoryContent.kt:79)"
                    )
                }
                // Quote box with its mock data, using the same default mask as the other
                // two-argument box calls.
                QuoteBoxContent(quoteBoxDataMock(), null, composer, 0, 2)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    @JvmField
    var lambda_6: (Composer, Int) -> Unit = composableLambdaInstance(
        1740706620, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1740706620, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$StoryContentKt.lambda-6.<anonymous> (StoryContent.kt:87)"
                    )
                }
                // DoDontBoxContent draws both the do box here and the don't box in lambda_7; only
                // the data passed differs.
                DoDontBoxContent(doBoxDataMock(), null, composer, 0, 2)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    @JvmField
    var lambda_7: (Composer, Int) -> Unit = composableLambdaInstance(
        1514261046, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1514261046, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$StoryContentKt.lambda-7.<anonymous> (StoryContent.kt:95)"
                    )
                }
                // Same composable as lambda_6 but with the don't data, so a change to
                // DoDontBoxContent shows up in both lambdas.
                DoDontBoxContent(dontBoxDataMock(), null, composer, 0, 2)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    @JvmField
    var lambda_8: (Composer, Int) -> Unit = composableLambdaInstance(
        -169568963, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -169568963, changed, -1,
                        "se.ixdazo.viktklubb.features.challenges.stories.composable.ComposableSingletons\$StoryContentKt.lambda-8.<anonymous> (StoryContent.kt:103)"
                    )
                }
                // Story guide content, the last of the eight box types, with the second parameter
                // again left to its default.
                StoryGuideContent(storyGuideDataMock(), null, composer, 0, 2)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as (Composer, Int) -> Unit

    internal fun getLambda_1(): (Composer, Int) -> Unit = lambda_1

    internal fun getLambda_2(): (Composer, Int) -> Unit = lambda_2

    internal fun getLambda_3(): (Composer, Int) -> Unit = lambda_3

    internal fun getLambda_4(): (Composer, Int) -> Unit = lambda_4

    internal fun getLambda_5(): (Composer, Int) -> Unit = lambda_5

    internal fun getLambda_6(): (Composer, Int) -> Unit = lambda_6

    internal fun getLambda_7(): (Composer, Int) -> Unit = lambda_7

    internal fun getLambda_8(): (Composer, Int) -> Unit = lambda_8
}
