/*
 * Wraps one non-null list of entries and is compared by identity, not value.
 */
package se.ixdazo.viktklubb.core.network.model.get

class ThirdPartiesApiModel(
	val externalSources: List<ThirdPartyApiModel>
)
