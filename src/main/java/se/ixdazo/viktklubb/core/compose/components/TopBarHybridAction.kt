/*
 * A stateless no-op callback: invoking it does nothing and returns Unit.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.runtime.Stable

@Stable
internal object TopBarHybridActionCallback: () -> Unit {
    override fun invoke() {

    }
}
