/*
 * Defines the weight unit strings g, hg and kg and a list of them.
 */
package se.ixdazo.viktklubb.core.constants

object WeightUnits {

    const val G: String = "g"
    const val HG: String = "hg"
    const val KG: String = "kg"

    val all: List<String>
        get() = listOf(G, HG, KG)
}
