/*
 * One entry whose name may be null but whose sourceType may not.
 */
package se.ixdazo.viktklubb.core.network.model.get

class ThirdPartyApiModel(
	val name: String?,
	val sourceType: String
)
