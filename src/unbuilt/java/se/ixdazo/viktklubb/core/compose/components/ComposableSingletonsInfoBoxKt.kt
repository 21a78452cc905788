/*
 * Holds six composable lambdas. lambda_1 draws a tinted remove icon, and lambda_2 to lambda_6 each
 * draw one InfoBox preview, varying its type, icon, text and two boolean flags.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$InfoBoxKt` {
    /**
     * Each key equals the one its body passes to traceEventStart, for example -162147345 for
     * lambda_1, so each key must stay paired with its body.
     */
    internal val lambda_1 = composableLambdaInstance(-162147345, false,
        `ComposableSingletons$InfoBoxKt$1`) as Function2<Composer, Int, Unit>

    internal val lambda_2 = composableLambdaInstance(-1107994298, false,
        `ComposableSingletons$InfoBoxKt$2`) as Function2<Composer, Int, Unit>

    internal val lambda_3 = composableLambdaInstance(296769504, false,
        `ComposableSingletons$InfoBoxKt$3`) as Function2<Composer, Int, Unit>

    internal val lambda_4 = composableLambdaInstance(-573402346, false,
        `ComposableSingletons$InfoBoxKt$4`) as Function2<Composer, Int, Unit>

    internal val lambda_5 = composableLambdaInstance(1335931717, false,
        `ComposableSingletons$InfoBoxKt$5`) as Function2<Composer, Int, Unit>

    internal val lambda_6 = composableLambdaInstance(-1385940282, false,
        `ComposableSingletons$InfoBoxKt$6`) as Function2<Composer, Int, Unit>
}
