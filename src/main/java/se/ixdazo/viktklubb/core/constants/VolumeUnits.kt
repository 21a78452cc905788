/*
 * Defines volume unit abbreviations as string constants and as one list.
 */
package se.ixdazo.viktklubb.core.constants

object VolumeUnits {

    const val ML = "ml"
    const val KRM = "krm"
    const val TSK = "tsk"
    const val MSK = "msk"
    const val CL = "cl"
    const val DL = "dl"
    const val L = "l"

    /**
     * Builds a new list on each access, in declaration order.
     */
    val all: List<String>
        get() = listOf(ML, KRM, TSK, MSK, CL, DL, L)
}
