/*
 * Result of logging a waist measurement; it carries only a gratification list, which defaults to
 * empty but may be null.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class LogWaistResponseApiModel(
    val gratifications: List<GratificationApiModel>? = emptyList()
)
