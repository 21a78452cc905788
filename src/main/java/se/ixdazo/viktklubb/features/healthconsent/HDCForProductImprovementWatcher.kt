/*
 * Contract for a lifecycle owner that asks about and checks product-improvement health consent.
 */
package se.ixdazo.viktklubb.features.healthconsent

import androidx.lifecycle.LifecycleOwner

interface HDCForProductImprovementWatcher : LifecycleOwner {

    fun askForHDCForProductImprovement()

    fun checkProductImprovementHDC()

}
