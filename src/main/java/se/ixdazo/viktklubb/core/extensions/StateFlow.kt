/*
 * Reads a StateFlow's current value in Compose, recomposing whenever it changes.
 */
package se.ixdazo.viktklubb.core.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> StateFlow<T>.collectLatestValue(): T {
  return this.collectAsState().value
}
