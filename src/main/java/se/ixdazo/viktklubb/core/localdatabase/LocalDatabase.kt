/*
 * Room database at schema version 1 with one table, LatestFoodSearch, and RoomTypeConverters for
 * its Date and enum columns.
 */
package se.ixdazo.viktklubb.core.localdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [LatestFoodSearch::class], version = 1, exportSchema = true)
@TypeConverters(RoomTypeConverters::class)
abstract class LocalDatabase : RoomDatabase() {
    abstract fun latestSearchDao(): LatestSearchDao
}
