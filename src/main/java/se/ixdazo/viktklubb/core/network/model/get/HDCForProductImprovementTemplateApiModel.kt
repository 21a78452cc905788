/*
 * Holds one versioned template as a tree of immutable data classes: a key, a list of purpose and
 * data-category pairs, one content block per language tag, and display metadata.
 */
package se.ixdazo.viktklubb.core.network.model.get

import java.util.Locale

data class HDCForProductImprovementTemplateApiModel(
    val key: Key,
    val createdAt: String,
    val code: String,
    val controllerId: String,
    val activities: List<ActivitiesItem>,
    val contents: List<LocalizedContent>,
    val metadata: MetaData,
    val backwardCompatible: Boolean,
) {
    data class Key(
        val id: String,
        val ver: Int,
    )

    data class ActivitiesItem(
        val purpose: String,
        val dataCategory: String,
    )

    data class LocalizedContent(
        val language: String,
        val content: Content,
    ) {
        /**
         * Recomputed on every read by splitting the tag on hyphens, so "sv-SE" becomes
         * Locale("sv", "SE"); a tag with no hyphen throws IndexOutOfBoundsException, and any parts
         * after the second are ignored.
         */
        val locale: Locale
            get() = language.split('-').let { Locale(it[0], it[1]) }
    }

    data class Content(
        val title: String,
        val description: String,
        val content: String,
        val boilerplate: String,
    )

    data class MetaData(
        val displayedIn: String,
        val userState: String,
        val category: String,
    )
}
