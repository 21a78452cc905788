/*
 * Checks LatestSearchDao on an in-memory Room build of LocalDatabase. JUnit builds a new test
 * instance for each test, so each test starts with an empty database, and close drops it
 * afterwards. search builds rows that differ only in id, name, shown time, meal and type; the
 * shown time, lastDisplayed, sets the order of the lists. Tests run in runBlocking, which waits
 * until the DAO calls are done.
 */
package se.ixdazo.viktklubb.core.localdatabase

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory

/** The latest searches, kept by LatestSearchDao in LocalDatabase on the device's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {
    /**
     * Kept only in memory, so no row outlives the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), LocalDatabase::class.java
    ).build()
    private val dao = db.latestSearchDao()

    @After
    fun close() = db.close()

    private fun search(foodId: Long, name: String, shown: Long, meal: SectionCategory? = null,
                       type: SearchResourceType = SearchResourceType.FOODSTUFF) =
        LatestFoodSearch(foodId = foodId, name = name, searchResourceType = type, lastDisplayed = Date(shown),
            amount = 100f, localUnitName = "g", kcal = 52f, imageUrl = null, mealCategory = meal)

    @Test
    fun latestSearchesAreNewestFirstPerTypeAndMeal() = runBlocking {
        // Shown times 1000 to 4000 set the order, so newest first gives Pear, Plum, Apple; Soup is
        // a recipe and stays out of foodstuff lists.
        dao.insertFoodSearch(search(1, "Apple", 1_000, SectionCategory.BREAKFAST))
        dao.insertFoodSearch(search(2, "Pear", 3_000, SectionCategory.LUNCH))
        dao.insertFoodSearch(search(3, "Plum", 2_000, SectionCategory.BREAKFAST))
        dao.insertFoodSearch(search(4, "Soup", 4_000, type = SearchResourceType.RECIPE))

        assertEquals(listOf("Pear", "Plum", "Apple"),
            dao.getLatestFoodSearches(SearchResourceType.FOODSTUFF).map { it.name })
        // With a meal given, only the breakfast rows remain, still newest first.
        assertEquals(listOf("Plum", "Apple"),
            dao.getLatestFoodSearches(SearchResourceType.FOODSTUFF, SectionCategory.BREAKFAST).map { it.name })
        // getFoodSearch finds the row by food id, meal and type and returns it with its time and
        // meal intact.
        val plum = dao.getFoodSearch(3, SectionCategory.BREAKFAST, SearchResourceType.FOODSTUFF)
        assertEquals(Date(2_000), plum?.lastDisplayed)
        assertEquals(SectionCategory.BREAKFAST, plum?.mealCategory)
    }

    @Test
    fun theSameNameAndTypeReplacesTheOlderRow() = runBlocking {
        dao.insertFoodSearch(search(1, "Apple", 1_000))
        // A second insert with the same name and type replaces the first row instead of adding
        // one; the newer time and the favourite flag win.
        dao.insertFoodSearch(search(1, "Apple", 5_000).copy(favourite = true))

        // Only one row is left after the replacing insert.
        val rows = dao.getLatestFoodSearches(1)
        assertEquals(1, rows.size)
        assertEquals(Date(5_000), rows.single().lastDisplayed)
        assertTrue(rows.single().foodStatuses.favourite)

        // updateFoodSearch writes a changed copy back to the same row, which the lookup without a
        // meal then finds with kcal 60.
        dao.updateFoodSearch(rows.single().copy(kcal = 60f))
        assertEquals(60f, dao.getFoodSearch(1, SearchResourceType.FOODSTUFF)?.kcal)
    }
}
