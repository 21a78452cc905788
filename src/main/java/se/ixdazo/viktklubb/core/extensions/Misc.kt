package se.ixdazo.viktklubb.core.extensions

/**
 * Combine non-nullable variables into array. Returns null if any argument is null
 */
fun <T> Any.combine(vararg elements: T?): Array<T>? {
    return if (elements.contains(null)) {
        null
    } else {
        // The cast holds because the check above ruled out every null element.
        @Suppress("UNCHECKED_CAST")
        elements as Array<T>
    }
}
