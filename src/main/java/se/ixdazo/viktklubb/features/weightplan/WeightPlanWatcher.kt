/*
 * Declares a single callback for requesting that a program be started for the first time.
 */
package se.ixdazo.viktklubb.features.weightplan

interface WeightPlanWatcher {
    fun requestFirstStartProgram()
}
