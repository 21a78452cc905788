/*
 * Holds four composable lambdas, each built on first use of the object by wrapping a body object
 * with composableLambdaInstance under a fixed key, with tracked set to false.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$IconifiedTextGroupKt` {
    /**
     * The cast lets callers invoke each lambda directly as Function2<Composer, Int, Unit>, passing
     * a composer and changed flags.
     */
    internal val lambda_1 = composableLambdaInstance(-1339222993, false,
        `ComposableSingletons$IconifiedTextGroupKt$1`) as Function2<Composer, Int, Unit>

    internal val lambda_2 = composableLambdaInstance(-292610573, false,
        `ComposableSingletons$IconifiedTextGroupKt$2`) as Function2<Composer, Int, Unit>

    internal val lambda_3 = composableLambdaInstance(1951515277, false,
        `ComposableSingletons$IconifiedTextGroupKt$3`) as Function2<Composer, Int, Unit>

    internal val lambda_4 = composableLambdaInstance(-1296839599, false,
        `ComposableSingletons$IconifiedTextGroupKt$4`) as Function2<Composer, Int, Unit>
}
