/*
 * Checks the latest-searches rules on a Room database kept in memory: per meal, newest first, one
 * row per food, a bump that moves a row to the front, and a favourite flag set on every copy. Each
 * test writes through LatestSearchesRepository and reads back either through it (names of
 * FOODSTUFF results for a meal) or straight through the DAO.
 */
package se.ixdazo.viktklubb.features.leatestsearches

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.core.localdatabase.LocalDatabase
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.UnitFormatter

/** What the food search keeps of its latest searches, per meal, in the local database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LatestSearchesRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit builds a new test object for each test, so each test starts with its own empty
     * database; main-thread queries are allowed because runBlocking runs on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).allowMainThreadQueries().build()
    private val latest = LatestSearchesRepository(db, UnitFormatter(context))

    private fun result(id: Long, name: String) = FoodSearchResult(
        id = id, name = name, searchResourceType = SearchResourceType.FOODSTUFF, kcal = 89f,
        unit = AmountUnit("g", "g"), amount = 100f, foodType = FoodType.SYSTEM_FOODSTUFF,
    )

    private fun names(meal: SectionCategory) =
        runBlocking { latest.getLatestFoodSearches(SearchResourceType.FOODSTUFF, meal) }.map { it.name }

    @Test
    fun searchesAreKeptPerMealNewestFirstAndOncePerFood() = runBlocking {
        latest.persistFoodSearchResult(result(103, "Banan"), SectionCategory.BREAKFAST)
        // The pause keeps Banan's write and the next ones from sharing the same millisecond, which
        // the newest-first order below relies on.
        Thread.sleep(5)
        latest.persistFoodSearchResult(result(101, "Havregryn"), SectionCategory.BREAKFAST)
        latest.persistFoodSearchResult(result(108, "Tomat"), SectionCategory.LUNCH)
        // Banan is stored again for the same meal: the check below shows it kept once and not
        // moved ahead of Havregryn.
        latest.persistFoodSearchResult(result(103, "Banan"), SectionCategory.BREAKFAST)
        assertEquals(listOf("Havregryn", "Banan"), names(SectionCategory.BREAKFAST))
        assertEquals(listOf("Tomat"), names(SectionCategory.LUNCH))

        Thread.sleep(5)
        // The last of breakfast's results is Banan; bumping its display date moves it to the
        // front, giving Banan, Havregryn.
        latest.bumpUpDisplayDate(getLatestFoodSearches(SectionCategory.BREAKFAST).last())
        assertEquals(listOf("Banan", "Havregryn"), names(SectionCategory.BREAKFAST))
    }

    @Test
    fun favouriteStateChangesOnEveryMealsCopy() = runBlocking {
        latest.persistFoodSearchResult(result(103, "Banan"), SectionCategory.BREAKFAST)
        // One row per name and resource type (unique index): a second copy of a food needs another name.
        latest.persistFoodSearchResult(result(103, "Banan, ekologisk"), SectionCategory.SNACK)
        // One call with the food id 103 flips the flag on both the breakfast and the snack row.
        latest.updateFavouriteState(103, favourite = true)
        assertEquals(listOf(true, true), db.latestSearchDao().getLatestFoodSearches(103L).map { it.favourite })
    }

    private suspend fun getLatestFoodSearches(meal: SectionCategory) =
        latest.getLatestFoodSearches(SearchResourceType.FOODSTUFF, meal)
}
