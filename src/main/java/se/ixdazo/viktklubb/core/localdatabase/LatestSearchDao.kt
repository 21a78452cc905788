/*
 * Reads and writes LatestFoodSearch rows: recent lists filtered by resource type, and optionally
 * meal category, newest first; lookups by foodId; and writes that replace rows on conflict.
 */
package se.ixdazo.viktklubb.core.localdatabase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Every filter uses IS, which in SQLite also matches NULL against NULL, so rows with no
 * mealCategory still compare normally. The lists are capped at 25 rows, or 15 with a meal
 * category. A lookup by foodId with no row gives an empty list or null. Both write methods use
 * REPLACE. A row with id 0 gets a new generated id. A row that clashes on name and type replaces
 * the old row.
 */
@Dao
interface LatestSearchDao {
    // Select latest by resource type
    @Query("SELECT * FROM LatestFoodSearch WHERE searchResourceType IS :searchResourceType ORDER BY lastDisplayed DESC LIMIT 25")
    suspend fun getLatestFoodSearches(searchResourceType: SearchResourceType): List<LatestFoodSearch>

    // Select latest by resource type and sectioncategory
    @Query("SELECT * FROM LatestFoodSearch WHERE searchResourceType IS :searchResourceType AND mealCategory IS :mealCategory ORDER BY lastDisplayed DESC LIMIT 15")
    suspend fun getLatestFoodSearches(
        searchResourceType: SearchResourceType,
        mealCategory: SectionCategory,
    ): List<LatestFoodSearch>

    // Select latest by id
    @Query("SELECT * FROM LatestFoodSearch WHERE foodId IS :foodId")
    suspend fun getLatestFoodSearches(foodId: Long): List<LatestFoodSearch>

    // Select by id, resouce type and section category
    @Query("SELECT * FROM LatestFoodSearch WHERE foodId IS :foodId AND mealCategory IS :mealCategory AND searchResourceType IS :searchResourceType ORDER BY lastDisplayed DESC LIMIT 1")
    suspend fun getFoodSearch(
        foodId: Long,
        mealCategory: SectionCategory,
        searchResourceType: SearchResourceType,
    ): LatestFoodSearch?

    // Select by id and resouce type
    @Query("SELECT * FROM LatestFoodSearch WHERE foodId IS :foodId AND searchResourceType IS :searchResourceType ORDER BY lastDisplayed DESC LIMIT 1")
    suspend fun getFoodSearch(
        foodId: Long,
        searchResourceType: SearchResourceType,
    ): LatestFoodSearch?

    // Insert or replace
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFoodSearch(latestFoodSearch: LatestFoodSearch)

    // Insert or replace
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFoodSearch(latestFoodSearch: LatestFoodSearch)
}
