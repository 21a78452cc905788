/*
 * Describes the object an analytics event concerns; toString prints four fields on separate lines
 * and leaves out accessLevel.
 */
package se.ixdazo.viktklubb.core.analytics

data class EventObject(
    val type: EventObjectType,
    val name: String,
    val category: String? = null,
    val accessLevel: EventObjectAccessLevel = EventObjectAccessLevel.Paid,
    val url: String? = null
) {
    override fun toString(): String =
        "object.type = $type\nobject.name = $name\nobject.category = $category\nobject.url = $url"
}
