/*
 * Carries one Boolean, finishAfterTransition, which is false when the caller omits it.
 */
package se.ixdazo.viktklubb.core

class FinishActivity(val finishAfterTransition: Boolean = false)
