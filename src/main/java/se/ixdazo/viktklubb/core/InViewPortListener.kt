/*
 * Callback contract with an enter hook and an exit hook, each taking the view as an untyped Any.
 */
package se.ixdazo.viktklubb.core

interface InViewPortListener {
    fun onViewportEnter(view: Any)
    fun onViewportExit(view: Any)
}
