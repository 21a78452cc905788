/*
 * Holds start, end, top and bottom padding, each defaulting to 0; all() sets every side to one
 * value, e.g. all(4) gives 4 on all four.
 */
package se.ixdazo.viktklubb.core.databinding

data class Padding(
    val paddingStart: Int = 0,
    val paddingEnd: Int = 0,
    val paddingTop: Int = 0,
    val paddingBottom: Int = 0,
) {
    companion object {
        fun all(padding: Int): Padding {
            return Padding(
                paddingStart = padding,
                paddingEnd = padding,
                paddingTop = padding,
                paddingBottom = padding
            )
        }
    }
}
