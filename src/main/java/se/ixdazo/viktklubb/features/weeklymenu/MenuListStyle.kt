/*
 * Enum with two list styles, large cards or a compact list, and no behaviour of its own.
 */
package se.ixdazo.viktklubb.features.weeklymenu

enum class MenuListStyle {
    LARGE_CARDS,
    COMPACT_LIST,
}
