/*
 * Reads a data-binding Observable as an ObservableField; any other kind of Observable yields null
 * instead of a cast error.
 */
package se.ixdazo.viktklubb.core.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableField

@Suppress("UNCHECKED_CAST")
fun <T> Observable.toObservableField(): ObservableField<T>? = (this as? ObservableField<T>)

fun <T> Observable.getObservableFieldValue(): T? = toObservableField<T>()?.get()
