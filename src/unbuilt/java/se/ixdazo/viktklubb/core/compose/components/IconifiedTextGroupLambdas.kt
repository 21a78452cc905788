/*
 * Holds composable lambdas for IconifiedTextGroup with the same title and body text: lambda_1 uses
 * the 32dp recipe icon with false, lambda_3 the 24dp icon with true.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import se.ixdazo.viktklubb.R

object `ComposableSingletons$IconifiedTextGroupKt` {

    internal val lambda_1: @Composable () -> Unit = {
        IconifiedTextGroup(
            R.drawable.ic_recipe_32dp,
            "Created by a nutrionist",
            "To give your body the nutrional food it needs.",
            false
        )
    }

    /**
     * Reads lambda_1 when run and passes it as the Surface content, so the group is drawn inside a
     * Surface.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }

    internal val lambda_3: @Composable () -> Unit = {
        IconifiedTextGroup(
            R.drawable.ic_recipe_24dp,
            "Created by a nutrionist",
            "To give your body the nutrional food it needs.",
            true
        )
    }

    /**
     * Wraps lambda_3 in a Surface the same way.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Surface(content = lambda_3)
    }
}
