/*
 * Defines the default id that ViewState.Content uses when none is given.
 */
@file:JvmName("ViewStateKt")

package se.ixdazo.viktklubb.core.compose

const val VIEW_STATE_CONTEND_DEFAULT_ID = "content"
