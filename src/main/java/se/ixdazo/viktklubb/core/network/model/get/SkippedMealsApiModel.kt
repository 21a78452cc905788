/*
 * Lists the skipped meal entries for one date, which is held as a string.
 */
package se.ixdazo.viktklubb.core.network.model.get

import se.ixdazo.viktklubb.model.Date

data class SkippedMealsApiModel(val date: String, val skipped: List<String>) {
    companion object {
        /**
         * Builds a record with no skipped meals for the day, formatting its date through
         * toApiPathDate.
         */
        fun empty(day: Date): SkippedMealsApiModel {
            return SkippedMealsApiModel(day.toApiPathDate(), emptyList())
        }
    }
}
