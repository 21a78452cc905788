/*
 * Builds the single IllustratedButton preview lambda once; key 787523322 here is the same key its
 * body passes to traceEventStart.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$IllustratedButtonKt` {
    internal val lambda_1 = composableLambdaInstance(787523322, false,
        `ComposableSingletons$IllustratedButtonKt$1`) as Function2<Composer, Int, Unit>
}
