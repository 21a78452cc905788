/*
 * Keeps composable lambdas as object fields, so each is built only once and every read returns
 * that same instance. The fields typed with a RowScope receiver can only be invoked inside a row's
 * scope, while the other fields need no receiver. All fields but one are built from separate
 * classes.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$TopAppBarKt` {
    internal val lambda_1: @Composable () -> Unit = ComposableSingletonsTopAppBar1()
    internal val lambda_2: @Composable RowScope.() -> Unit = ComposableSingletonsTopAppBar4()
    internal val lambda_3: @Composable () -> Unit = ComposableSingletonsTopAppBar5()
    internal val lambda_4: @Composable RowScope.() -> Unit = ComposableSingletonsTopAppBar6()
    internal val lambda_5: @Composable () -> Unit = ComposableSingletonsTopAppBar7()
    internal val lambda_6: @Composable RowScope.() -> Unit = ComposableSingletonsTopAppBar8()
    /**
     * Reads lambda_6 each time this lambda runs and passes it as the actions of a TopNavBar with a
     * fixed title.
     */
    internal val lambda_7: @Composable () -> Unit = { TopNavBar(title = "Title", actions = lambda_6) }
    internal val lambda_8: @Composable RowScope.() -> Unit = ComposableSingletonsTopAppBar10()
    internal val lambda_9: @Composable () -> Unit = ComposableSingletonsTopAppBar11()
    internal val lambda_10: @Composable RowScope.() -> Unit = ComposableSingletonsTopAppBar2()
    internal val lambda_11: @Composable () -> Unit = ComposableSingletonsTopAppBar3()
}
