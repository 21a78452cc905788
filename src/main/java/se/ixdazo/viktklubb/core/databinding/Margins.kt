/*
 * Holds start, end, top and bottom margins, each defaulting to 0; all() sets every side to one
 * value, e.g. all(8) gives 8 on all four.
 */
package se.ixdazo.viktklubb.core.databinding

data class Margins(
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    val marginTop: Int = 0,
    val marginBottom: Int = 0,
) {
    companion object {
        fun all(margin: Int): Margins {
            return Margins(
                marginStart = margin,
                marginEnd = margin,
                marginTop = margin,
                marginBottom = margin
            )
        }
    }
}
