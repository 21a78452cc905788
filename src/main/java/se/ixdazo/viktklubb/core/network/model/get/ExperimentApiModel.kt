/*
 * Carries an experiment's two identifiers, its name and its variant, all as strings.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class ExperimentApiModel(
    val sdrnIdentifier: String,
    val identifier: String,
    val variant: String,
    val name: String,
)
