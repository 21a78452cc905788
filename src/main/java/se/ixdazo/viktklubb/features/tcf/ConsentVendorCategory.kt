/*
 * Names two consent vendor categories, each with an id property computed per constant.
 */
package se.ixdazo.viktklubb.features.tcf

enum class ConsentVendorCategory { ANALYTICS, PERSONALIZATION;

    val hardcodedId: String
        get() = when (this) {
            ANALYTICS, PERSONALIZATION -> ""
        }
}
