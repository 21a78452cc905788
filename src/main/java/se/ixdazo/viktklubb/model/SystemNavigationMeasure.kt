/*
 * Holds the status bar and navigation bar heights, with a toString that prints them on two lines.
 */
package se.ixdazo.viktklubb.model

data class SystemNavigationMeasure(
        val statusBarHeight: Int,
        val navBarHeight: Int
) {
        override fun toString(): String {
                return "System nav measures: statusBarHeight: $statusBarHeight\n" +
                        "navBarHeight: $navBarHeight"
        }
}
