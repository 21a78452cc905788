/*
 * Describes where an analytics event came from: a name, an object type that defaults to PAGE, and
 * optional url, content and source. It is Parcelable, so it can be passed in a Bundle or an
 * Intent. The companion has one factory per object type, plus fixed presets for named entry
 * points. toString prints every field on its own line.
 */
package se.ixdazo.viktklubb.core.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventOrigin(
    val name: String,
    val type: EventObjectType = EventObjectType.PAGE,
    val url: String? = null,
    val content: String? = null,
    val source: String? = null
) : Parcelable {
    override fun toString(): String {
        return """
           origin.type = $type
           origin.name = $name
           origin.url = $url
           origin.source = $source
           origin.content = $content
        """.trimIndent()
    }

    companion object {
        fun page(name: String) = EventOrigin(name, EventObjectType.PAGE)
        fun button(name: String) = EventOrigin(name, EventObjectType.BUTTON)
        fun item(name: String) = EventOrigin(name, EventObjectType.ITEM)
        fun content(name: String) = EventOrigin(name, EventObjectType.CONTENT)
        fun search(name: String) = EventOrigin(name, EventObjectType.SEARCH)
        fun deepLink(name: String) = EventOrigin(name, EventObjectType.DEEP_LINK)

        /**
         * Presets that pass only a name get the default PAGE type; campaign and plusMenu are the
         * only presets that set a different type.
         */
        fun featured() = EventOrigin("Featured")
        @JvmStatic fun barcode() = EventOrigin("Barcode")
        fun copy() = EventOrigin("Copy")
        @JvmStatic fun createRecipe() = EventOrigin("Create recipe")
        fun plannedMenu() = EventOrigin("Planned menu")
        fun commonlyLogged() = EventOrigin("Commonly logged")
        fun campaign() = EventOrigin("Campaign", EventObjectType.DEEP_LINK)
        /**
         * Unlike the other presets, plusMenu is a property, so every caller shares this one
         * instance.
         */
        val plusMenu = EventOrigin("Plus menu item", EventObjectType.BUTTON)
        fun logbook() = EventOrigin("Logbook")
        fun preview() = EventOrigin("Preview", EventObjectType.PAGE)
    }
}
