/*
 * Carries an optional start weight and start waist, each defaulting to null.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class ChangeStartParametersApiPostModel(
    val startWeight: Float? = null,
    val startWaist: Float? = null
)
