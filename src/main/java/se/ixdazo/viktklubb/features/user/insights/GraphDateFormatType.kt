/*
 * Lists the three date format choices available to insights graphs.
 */
package se.ixdazo.viktklubb.features.user.insights

enum class GraphDateFormatType {
    DAY_AND_MONTH, MONTH, MONTH_AND_YEAR
}
