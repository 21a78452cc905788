/*
 * Checks whether an ObservableField currently holds null, from either side.
 */
package se.ixdazo.viktklubb.core.extensions

import androidx.databinding.ObservableField

val ObservableField<*>.hasValue get() = get() != null

fun ObservableField<*>.isNull() = get() == null
