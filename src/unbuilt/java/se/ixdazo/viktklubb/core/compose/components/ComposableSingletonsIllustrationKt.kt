package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$IllustrationKt` {
    /**
     * This key must equal the traceEventStart key in its body.
     */
    internal val lambda_1 = composableLambdaInstance(1873600345, false,
        `ComposableSingletons$IllustrationKt$1`) as Function2<Composer, Int, Unit>
}
