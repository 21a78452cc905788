/*
 * Holds the user's age plus activity levels at work and in spare time; both levels are nullable
 * strings.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class UserAttributesApiModel(
    val age: Int,
    val physicalActivityLevelAtWork: String?,
    val physicalActivityLevelSpareTime: String?
)
