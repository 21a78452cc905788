/*
 * Groups consent vendor ids into the analytics and personalization categories, built either from a
 * category map or from each category's fixed id.
 */
package se.ixdazo.viktklubb.features.tcf

data class ConsentCategoriesAndIds(
    val analytics: List<String>,
    val personalization: List<String>
) {
    companion object {
        /**
         * A category missing from the map becomes an empty list.
         */
        fun fromMap(map: Map<ConsentVendorCategory, List<String>>) = ConsentCategoriesAndIds(
            map[ConsentVendorCategory.ANALYTICS].orEmpty(), map[ConsentVendorCategory.PERSONALIZATION].orEmpty()
        )

        fun hardcodedData() = ConsentCategoriesAndIds(
            listOf(ConsentVendorCategory.ANALYTICS.hardcodedId),
            listOf(ConsentVendorCategory.PERSONALIZATION.hardcodedId),
        )
    }
}
