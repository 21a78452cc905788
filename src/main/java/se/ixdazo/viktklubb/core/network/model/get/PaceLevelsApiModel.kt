/*
 * Groups the available pace levels with a recommended initial pace given as a float.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class PaceLevelsApiModel(
    val levels: List<PaceLevelApiModel>,
    val recommendedInitialPace: Float
)
