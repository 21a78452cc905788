/*
 * Integer ranks for achievement kinds, from first partial goal up to final.
 */
package se.ixdazo.viktklubb.features.achievements

object AchievementImportance {
    const val FIRST = 0
    const val ANOTHER_PARTIAL = 1
    const val FINAL = 2
}
