/*
 * Describes a health consent template as read from the network: a key of id and version, its
 * creation time, one content block per language, and display metadata.
 */
package se.ixdazo.viktklubb.core.network.model.get

import java.util.Locale

data class HealthConsentTemplateApiModel(
    val key: Key,
    val createdAt: String,
    val code: String?,
    val controllerId: String?,
    val contents: List<LocalizedContent>,
    val backwardCompatible: Boolean,
    val metaData: MetaData
) {

    data class LocalizedContent(
        val language: String,
        val content: Content
    ) {
        // Builds the locale from a "language-country" tag
        val locale: Locale
            get() {
                val localeParts = language.split('-')

                // Recomputed on every read: for example "sv-SE" splits into ["sv", "SE"] and
                // yields Locale("sv", "SE"); any parts after the second are ignored.
                return Locale(localeParts[0], localeParts[1])
            }
    }

    data class Content(
        val title: String,
        val description: String,
        val content: String,
        val boilerplate: String
    )

    data class Key(
        val id: String,
        val ver: Int
    )

    data class MetaData(
        val displayedIn: String?,
        val userState: String?,
        val category: String?
    )
}
