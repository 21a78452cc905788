package se.ixdazo.viktklubb.features.search

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import scannerdevice.ScannerDevice
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorActivity
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.features.logging.barcodescanner.CodeScannerActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffActivity
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffConfirmationFragment
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffIssueType
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffRepository
import se.ixdazo.viktklubb.features.search.activity.ActivitySearchActivity
import se.ixdazo.viktklubb.features.search.activity.TrainingSessionSearchActivity
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivity
import se.ixdazo.viktklubb.features.search.favourites.FavouritesActivity
import se.ixdazo.viktklubb.features.search.food.FoodSearchActivity
import se.ixdazo.viktklubb.features.search.foodstuff.FoodstuffSearchActivity
import se.ixdazo.viktklubb.features.search.useritems.UserFoodActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory

/** The search part's jobs, from a signed-in app against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class SearchJobsTest {

    private fun AppDriver.signedIn(): NavigationActivity {
        val welcome = welcome()
        signIn(welcome)
        return launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java))
    }

    @Test
    fun foodSearchFindsTheServersFoodstuffAndKeepsItAsALatestSearch(): Unit = AppDriver().use { app ->
        val home = app.signedIn()
        FoodSearchActivity.start(home, SectionCategory.BREAKFAST, Date.now(), query = "Banan")
        val search = app.launch(FoodSearchActivity::class.java, app.started(home, FoodSearchActivity::class.java))
        // The search field shows the query too.
        app.waitUntil("Banan among the results") { app.laidOutTexts(search).count { it == "Banan" } > 1 }
        app.click(search, "Banan")
        assertEquals(103L, app.started(search, LogFoodstuffActivity::class.java).getLongExtra("com.oblera.ship_food_stuff_id", -1))
        val latest = GlobalContext.get().get<LatestSearchesRepository>()
        app.waitUntil("the latest search") {
            runBlocking { latest.getLatestFoodSearches(SearchResourceType.FOODSTUFF, SectionCategory.BREAKFAST) }.any { it.foodId == 103L }
        }
    }

    @Test
    fun scannedKnownCodeOpensItsFoodstuff(): Unit = AppDriver().use { app ->
        app.signedIn()
        ScannerDevice.codeInView = "7038010000102"
        val scanner = app.launch(CodeScannerActivity::class.java, CodeScannerActivity.getLauncherIntent(app.app, EventOrigin.barcode()))
        val log = app.started(scanner, LogFoodstuffActivity::class.java)
        assertEquals(101L, log.getLongExtra("com.oblera.ship_food_stuff_id", -1))
        assertEquals("7038010000102", log.getStringExtra("com.oblera.ship_GTIN_CODE"))
    }

    @Test
    fun unknownCodeIsConnectedToTheChosenFoodstuff(): Unit = AppDriver().use { app ->
        app.signedIn()
        ScannerDevice.codeInView = "4006381333931"
        val scanner = app.launch(CodeScannerActivity::class.java, CodeScannerActivity.getLauncherIntent(app.app, EventOrigin.barcode()))
        app.waitUntil("the unknown-code dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val search = app.launch(FoodstuffSearchActivity::class.java, app.started(scanner, FoodstuffSearchActivity::class.java))
        search.viewModel.onQueryChanged(TextFieldValue("Tomat"))
        app.waitUntil("Tomat among the results") { "Tomat" in app.texts(search) }
        app.click(search, "Tomat")
        app.waitUntil("the code connected on the server") { "4006381333931" in app.server.state.foodstuffs.getValue(108L).userGtins }
    }

    @Test
    fun createdFoodstuffIsSavedOnTheServer(): Unit = AppDriver().use { app ->
        app.signedIn()
        val intent = FoodstuffCreatorActivity.getLauncherIntent(app.app, foodstuffName = "Min gröt", origin = EventOrigin.button("Test"))
        val creator = app.launch(FoodstuffCreatorActivity::class.java, intent)
        val form = ViewModelProvider(creator)[FoodstuffCreatorViewModel::class.java]
        form.kcalPer100gValidator.value = 150
        form.onSaveClicked()
        app.waitUntil("the foodstuff on the server") { app.server.state.foodstuffs.values.any { it.user && it.name == "Min gröt" && it.kcalPer100g == 150.0 } }
        app.waitUntil("the creator to close") { creator.isFinishing }
    }

    @Test
    fun favouritesListTheUsersFavouriteFoodstuffs(): Unit = AppDriver().use { app ->
        app.server.state.favouriteFoodstuffs += 109L
        val home = app.signedIn()
        FavouritesActivity.start(home, SectionCategory.SUPPER, Date.now(), EventOrigin.button("Test"))
        val favourites = app.launch(FavouritesActivity::class.java, app.started(home, FavouritesActivity::class.java))
        app.waitUntil("Laks among the favourites") { "Laks" in app.texts(favourites) }
    }

    @Test
    fun trainingSearchOpensTheChosenExerciseForLogging(): Unit = AppDriver().use { app ->
        val home = app.signedIn()
        TrainingSessionSearchActivity.start(home, Date.now(), query = "Jogg")
        val search = app.launch(TrainingSessionSearchActivity::class.java, app.started(home, TrainingSessionSearchActivity::class.java))
        app.waitUntil("Jogging among the results") { "Jogging" in app.texts(search) }
        app.click(search, "Jogging")
        app.started(search, ManualTrainingSessionActivity::class.java)
        assertTrue(search.findViewById<SearchField>(R.id.searchViewAtActivitySearchActivity).text.isNotEmpty())
    }

    @Test
    fun activitySearchListsTheStrengthExerciseAndOpensItForLogging(): Unit = AppDriver().use { app ->
        val home = app.signedIn()
        ActivitySearchActivity.start(home, Date.now(), query = "Styrke")
        val search = app.launch(ActivitySearchActivity::class.java, app.started(home, ActivitySearchActivity::class.java))
        app.waitUntil("Styrketrening among the results") { "Styrketrening" in app.laidOutTexts(search) }
        app.click(search, "Styrketrening")
        app.started(search, ManualTrainingSessionActivity::class.java)
    }

    @Test
    fun loggingHqShowsTheMealsFrequentlyLoggedFood(): Unit = AppDriver().use { app ->
        val home = app.signedIn()
        LoggingHqActivity.start(home, SectionCategory.BREAKFAST, Date.now(), false)
        val hq = app.launch(LoggingHqActivity::class.java, app.started(home, LoggingHqActivity::class.java))
        app.waitUntil("Havregryn among the frequently logged") { "Havregryn" in app.texts(hq) }
    }

    @Test
    fun commonlyLoggedListsTheMealsHistory(): Unit = AppDriver().use { app ->
        val home = app.signedIn()
        CommonlyLoggedActivity.start(home, SectionCategory.BREAKFAST, Date.now(), EventOrigin.button("Test"))
        val list = app.launch(CommonlyLoggedActivity::class.java, app.started(home, CommonlyLoggedActivity::class.java))
        app.waitUntil("Lettmelk in the list") { "Lettmelk" in app.texts(list) }
    }

    @Test
    fun commonlyLoggedActivitiesListTheExerciseHistory(): Unit = AppDriver().use { app ->
        val home = app.signedIn()
        CommonlyLoggedActivity.start(home, SectionCategory.MOTION, Date.now(), EventOrigin.button("Test"))
        val list = app.launch(CommonlyLoggedActivity::class.java, app.started(home, CommonlyLoggedActivity::class.java))
        app.waitUntil("Jogging in the list") { "Jogging" in app.texts(list) }
    }

    @Test
    fun userFoodListsTheUsersOwnFoodstuffs(): Unit = AppDriver().use { app ->
        val home = app.signedIn()
        UserFoodActivity.start(home, SectionCategory.SUPPER, Date.now(), EventOrigin.button("Test"))
        val own = app.launch(UserFoodActivity::class.java, app.started(home, UserFoodActivity::class.java))
        app.waitUntil("the user's foodstuff") { "Mormors kjøttkaker" in app.texts(own) }
    }

    @Test
    fun foodstuffReportsCarryOnlyTheReportedIssue(): Unit = AppDriver().use { app ->
        app.signedIn()
        val reports = GlobalContext.get().get<ReportFoodstuffRepository>()
        runBlocking {
            reports.reportFoodstuff(103L, ReportFoodstuffIssueType.INCORRECT_UNIT, unitName = "st", amount = 120)
            reports.reportFoodstuff(103L, ReportFoodstuffIssueType.INCORRECT_CALORIES, calories = 89, caloriesPer = "g")
        }
        val sent = app.server.state.reports.map { it.toString() }
        assertTrue(sent[0], "\"name\":\"st\"" in sent[0] && "otherUnitSize" !in sent[0] && "kcal" !in sent[0])
        assertTrue(sent[1], "\"kcal\":89" in sent[1] && "unit" !in sent[1])
        assertTrue(runCatching { runBlocking { reports.reportFoodstuff(103L, "no_such_issue") } }.isFailure)
    }

    @Test
    fun reportedFoodstuffNameReachesTheServerAndTheConfirmationShows(): Unit = AppDriver().use { app ->
        val home = app.signedIn()
        val banana = runBlocking { GlobalContext.get().get<FoodRepository>().getFoodstuff(103L) }
        ReportFoodstuffActivity.start(home, banana, ReportFoodstuffIssueType.INCORRECT_NAME, EventOrigin.button("Test"))
        val report = app.launch(ReportFoodstuffActivity::class.java, app.started(home, ReportFoodstuffActivity::class.java))
        report.viewModel.correctFoodNameData.value = "Banan, mogen"
        report.viewModel.onReportFoodstuffClicked()
        app.waitUntil("the report on the server") { app.server.state.reports.any { "Banan, mogen" in it.toString() } }
        app.waitUntil("the confirmation") {
            report.supportFragmentManager.findFragmentById(R.id.reportFoodstuffFragmentContainerView)
                ?.childFragmentManager?.primaryNavigationFragment is ReportFoodstuffConfirmationFragment
        }
    }
}
