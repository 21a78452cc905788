/*
 * Converts the columns Room cannot store directly. Date becomes a Long from its milliseconds, and
 * the enums become strings. A null value stays null in both directions.
 */
package se.ixdazo.viktklubb.core.localdatabase

import androidx.room.TypeConverter
import java.util.Locale
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory

class RoomTypeConverters {
    @TypeConverter
    fun toDate(dateLong: Long?) = dateLong?.let { Date(it) }

    /**
     * LatestSearchDao sorts by lastDisplayed by comparing these Long values.
     */
    @TypeConverter
    fun fromDate(date: Date?) = date?.milliseconds

    /**
     * valueOf throws IllegalArgumentException when a stored string matches no constant.
     */
    @TypeConverter
    fun toSearchResourceType(searchResourceType: String?) = searchResourceType?.let { SearchResourceType.valueOf(it) }

    @TypeConverter
    fun fromSearchResourceType(searchResourceType: SearchResourceType?) = searchResourceType?.toString()

    /**
     * Written upper-cased in the current locale, read upper-cased in the root locale before valueOf
     * matches a constant.
     */
    @TypeConverter
    fun toSectionCategory(category: String?) = category?.let { SectionCategory.valueOf(it.uppercase(Locale.ROOT)) }

    @TypeConverter
    fun fromSectionCategory(category: SectionCategory?) = category?.toString()?.toUpperCaseCurrentLocale()
}
