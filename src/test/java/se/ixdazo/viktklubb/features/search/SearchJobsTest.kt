/*
 * Runs whole user journeys through the search screens against the server state held by AppDriver,
 * each test opening its own driver with use so that it is closed afterwards. A test signs in with
 * home(), seeds server state or ScannerDevice.codeInView when it needs to, starts a screen through
 * that screen's start helper, then launches the intent the helper recorded, which started returns.
 * Loading and saving run asynchronously, so results are polled with waitUntil. Checks land on
 * extras of the next started intent or on app.server.state, and some steps call a screen's view
 * model directly instead of going through the UI.
 */
package se.ixdazo.viktklubb.features.search

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import clubserver.Dates
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import scannerdevice.ScannerDevice
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.ConnectionMode
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.databinding.ActivityItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorActivity
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.features.logging.barcodescanner.BarcodeScannerActivity
import se.ixdazo.viktklubb.features.logging.barcodescanner.CodeScannerActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqActivity
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientActivity
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffActivity
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffConfirmationFragment
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffIssueType
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffRepository
import se.ixdazo.viktklubb.features.search.activity.ActivitySearchActivity
import se.ixdazo.viktklubb.features.search.barcodeconnection.BarcodeConnectionSearchActivity
import se.ixdazo.viktklubb.features.search.activity.TrainingSessionSearchActivity
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivitiesFragment
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivity
import se.ixdazo.viktklubb.features.search.favourites.FavouritesActivity
import se.ixdazo.viktklubb.features.search.food.FoodSearchActivity
import se.ixdazo.viktklubb.features.search.foodstuff.FoodstuffSearchActivity
import se.ixdazo.viktklubb.features.search.plannedfood.PlannedFoodActivity
import se.ixdazo.viktklubb.features.search.recipes.RecipesSearchActivity
import se.ixdazo.viktklubb.features.search.useritems.UserFoodActivity
import se.ixdazo.viktklubb.features.search.useritems.UserFoodViewPagerAdapter
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory

/** The search part's jobs, from a signed-in app against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class SearchJobsTest {

    @Test
    fun foodSearchFindsTheServersFoodstuffAndKeepsItAsALatestSearch(): Unit = AppDriver().use { app ->
        val home = app.home()
        // start only records the launch on home; started returns that recorded intent and launch
        // turns it into a running activity, a pattern most tests here repeat.
        FoodSearchActivity.start(home, SectionCategory.BREAKFAST, Date.now(), query = "Banan")
        val search = app.launch(FoodSearchActivity::class.java, app.started(home, FoodSearchActivity::class.java))
        // The search field shows the query too.
        app.waitUntil("Banan among the results") { app.laidOutTexts(search).count { it == "Banan" } > 1 }
        app.click(search, "Banan")
        // The clicked result must open logging for foodstuff 103; the -1 default makes a missing
        // extra fail the assertion instead of throwing.
        assertEquals(103L, app.started(search, LogFoodstuffActivity::class.java).getLongExtra("com.oblera.ship_food_stuff_id", -1))
        val latest = GlobalContext.get().get<LatestSearchesRepository>()
        // The stored search is polled rather than asserted once; runBlocking bridges the
        // suspending repository call into the plain wait condition.
        app.waitUntil("the latest search") {
            runBlocking { latest.getLatestFoodSearches(SearchResourceType.FOODSTUFF, SectionCategory.BREAKFAST) }.any { it.foodId == 103L }
        }
    }

    @Test
    fun scannedKnownCodeOpensItsFoodstuff(): Unit = AppDriver().use { app ->
        app.home()
        // Set before the scanner launches, so this is the code the scanner reads; the server knows
        // it as foodstuff 101.
        ScannerDevice.codeInView = "7038010000102"
        val scanner = app.launch(CodeScannerActivity::class.java, CodeScannerActivity.getLauncherIntent(app.app, EventOrigin.barcode()))
        val log = app.started(scanner, LogFoodstuffActivity::class.java)
        assertEquals(101L, log.getLongExtra("com.oblera.ship_food_stuff_id", -1))
        // This scanner passes the code on with its 13 digits as scanned, unlike the legacy scanner
        // further down.
        assertEquals("7038010000102", log.getStringExtra("com.oblera.ship_GTIN_CODE"))
    }

    @Test
    fun unknownCodeIsConnectedToTheChosenFoodstuff(): Unit = AppDriver().use { app ->
        app.home()
        ScannerDevice.codeInView = "4006381333931"
        val scanner = app.launch(CodeScannerActivity::class.java, CodeScannerActivity.getLauncherIntent(app.app, EventOrigin.barcode()))
        // An unknown code raises an AlertDialog, and its positive button leads to the foodstuff
        // search.
        app.waitUntil("the unknown-code dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val search = app.launch(FoodstuffSearchActivity::class.java, app.started(scanner, FoodstuffSearchActivity::class.java))
        // The query goes straight into the view model instead of being typed.
        search.viewModel.onQueryChanged(TextFieldValue("Tomat"))
        app.waitUntil("Tomat among the results") { "Tomat" in app.texts(search) }
        app.click(search, "Tomat")
        // getValue throws if foodstuff 108 is missing; here the code is stored as scanned, without
        // padding.
        app.waitUntil("the code connected on the server") { "4006381333931" in app.server.state.foodstuffs.getValue(108L).userGtins }
    }

    @Test
    fun createdFoodstuffIsSavedOnTheServer(): Unit = AppDriver().use { app ->
        app.home()
        val intent = FoodstuffCreatorActivity.getLauncherIntent(app.app, foodstuffName = "Min gröt", origin = EventOrigin.button("Test"))
        val creator = app.launch(FoodstuffCreatorActivity::class.java, intent)
        val form = ViewModelProvider(creator)[FoodstuffCreatorViewModel::class.java]
        // Sets the calorie validator's value directly, skipping the text field.
        form.kcalPer100gValidator.value = 150
        form.onSaveClicked()
        // user marks a foodstuff the user created; calories are stored as a Double, hence 150.0.
        app.waitUntil("the foodstuff on the server") { app.server.state.foodstuffs.values.any { it.user && it.name == "Min gröt" && it.kcalPer100g == 150.0 } }
        // After saving, the creator finishes itself.
        app.waitUntil("the creator to close") { creator.isFinishing }
    }

    @Test
    fun favouritesListTheUsersFavouriteFoodstuffs(): Unit = AppDriver().use { app ->
        app.server.state.favouriteFoodstuffs += 109L
        val home = app.home()
        FavouritesActivity.start(home, SectionCategory.SUPPER, Date.now(), EventOrigin.button("Test"))
        val favourites = app.launch(FavouritesActivity::class.java, app.started(home, FavouritesActivity::class.java))
        app.waitUntil("Laks among the favourites") { "Laks" in app.texts(favourites) }
    }

    @Test
    fun trainingSearchOpensTheChosenExerciseForLogging(): Unit = AppDriver().use { app ->
        val home = app.home()
        TrainingSessionSearchActivity.start(home, Date.now(), query = "Jogg")
        val search = app.launch(TrainingSessionSearchActivity::class.java, app.started(home, TrainingSessionSearchActivity::class.java))
        app.waitUntil("Jogging among the results") { "Jogging" in app.texts(search) }
        app.click(search, "Jogging")
        app.started(search, ManualTrainingSessionActivity::class.java)
        // The search field still holds its query after a result has been opened.
        assertTrue(search.findViewById<SearchField>(R.id.searchViewAtActivitySearchActivity).text.isNotEmpty())
    }

    @Test
    fun activitySearchListsTheStrengthExerciseAndOpensItForLogging(): Unit = AppDriver().use { app ->
        val home = app.home()
        ActivitySearchActivity.start(home, Date.now(), query = "Styrke")
        val search = app.launch(ActivitySearchActivity::class.java, app.started(home, ActivitySearchActivity::class.java))
        app.waitUntil("Styrketrening among the results") { "Styrketrening" in app.laidOutTexts(search) }
        app.click(search, "Styrketrening")
        app.started(search, ManualTrainingSessionActivity::class.java)
    }

    @Test
    fun commonlyLoggedActivitiesListTheExerciseHistory(): Unit = AppDriver().use { app ->
        val home = app.home()
        // MOTION makes the list show logged exercise rather than food.
        CommonlyLoggedActivity.start(home, SectionCategory.MOTION, Date.now(), EventOrigin.button("Test"))
        val list = app.launch(CommonlyLoggedActivity::class.java, app.started(home, CommonlyLoggedActivity::class.java))
        app.waitUntil("Jogging in the list") { "Jogging" in app.texts(list) }
    }

    @Test
    fun userFoodListsTheUsersOwnFoodstuffs(): Unit = AppDriver().use { app ->
        val home = app.home()
        UserFoodActivity.start(home, SectionCategory.SUPPER, Date.now(), EventOrigin.button("Test"))
        val own = app.launch(UserFoodActivity::class.java, app.started(home, UserFoodActivity::class.java))
        app.waitUntil("the user's foodstuff") { "Mormors kjøttkaker" in app.texts(own) }
    }

    @Test
    fun foodstuffReportsCarryOnlyTheReportedIssue(): Unit = AppDriver().use { app ->
        app.home()
        val reports = GlobalContext.get().get<ReportFoodstuffRepository>()
        runBlocking {
            // Each call is given only the fields that fit its issue type.
            reports.reportFoodstuff(103L, ReportFoodstuffIssueType.INCORRECT_UNIT, unitName = "st", amount = 120)
            reports.reportFoodstuff(103L, ReportFoodstuffIssueType.INCORRECT_CALORIES, calories = 89, caloriesPer = "g")
        }
        // Reports are checked in the order they were sent, and each report's text doubles as the
        // failure message.
        val sent = app.server.state.reports.map { it.toString() }
        // A unit report must name its unit and carry neither the other unit size nor calories.
        assertTrue(sent[0], "\"name\":\"st\"" in sent[0] && "otherUnitSize" !in sent[0] && "kcal" !in sent[0])
        // A calorie report must carry kcal 89 and nothing about units.
        assertTrue(sent[1], "\"kcal\":89" in sent[1] && "unit" !in sent[1])
        // The overload that takes the issue as a string fails for a name that no issue type has;
        // runCatching turns the thrown failure into isFailure.
        assertTrue(runCatching { runBlocking { reports.reportFoodstuff(103L, "no_such_issue") } }.isFailure)
    }

    @Test
    fun reportedFoodstuffNameReachesTheServerAndTheConfirmationShows(): Unit = AppDriver().use { app ->
        val home = app.home()
        // Foodstuff 103 is loaded through the repository, so the report screen starts with a real
        // item.
        val banana = runBlocking { GlobalContext.get().get<FoodRepository>().getFoodstuff(103L) }
        ReportFoodstuffActivity.start(home, banana, ReportFoodstuffIssueType.INCORRECT_NAME, EventOrigin.button("Test"))
        val report = app.launch(ReportFoodstuffActivity::class.java, app.started(home, ReportFoodstuffActivity::class.java))
        // The corrected name is written straight into the view model's data.
        report.viewModel.correctFoodNameData.value = "Banan, mogen"
        report.viewModel.onReportFoodstuffClicked()
        app.waitUntil("the report on the server") { app.server.state.reports.any { "Banan, mogen" in it.toString() } }
        app.waitUntil("the confirmation") {
            // The confirmation is the primary navigation fragment of the child fragment manager
            // under the report container; both levels may be null while the screen is loading.
            report.supportFragmentManager.findFragmentById(R.id.reportFoodstuffFragmentContainerView)
                ?.childFragmentManager?.primaryNavigationFragment is ReportFoodstuffConfirmationFragment
        }
    }

    /** Signs in and opens the planned menu from its deep link, as the app does. */
    private fun AppDriver.plannedFood(): PlannedFoodActivity {
        // Signing in comes first; openLink then follows the planned menu's deep link and returns
        // the PlannedFoodActivity it lands on.
        home()
        return openLink("menu/planned", PlannedFoodActivity::class.java)
    }

    @Test
    // A taller screen than the default 470dp, so the lunch rows below the action-bar-high toolbar are laid out.
    @Config(qualifiers = "h640dp")
    fun plannedFoodShowsTheDaysMenuAndOpensItForLogging(): Unit = AppDriver().use { app ->
        // Today's lunch on the menu: its first alternative, Grovbrød and Egg.
        app.server.state.menuSelections["${Dates.fmt(LocalDate.now())}/lunch"] = 0
        val planned = app.plannedFood()
        app.waitUntil("the planned lunch") { app.texts(planned).containsAll(listOf("Grovbrød", "Egg")) }
        app.click(planned, "Egg")
        // Clicking Egg opens logging for foodstuff 104.
        assertEquals(104L, app.started(planned, LogFoodstuffActivity::class.java).getLongExtra("com.oblera.ship_food_stuff_id", -1))
    }

    @Test
    fun legacyScannerOpensTheScannedFoodstuff(): Unit = AppDriver().use { app ->
        val home = app.home()
        ScannerDevice.codeInView = "7038010000102"
        // FOODSTUFF_CONNECTION with a meal makes a known code open logging.
        BarcodeScannerActivity.start(home, ConnectionMode.FOODSTUFF_CONNECTION, SectionCategory.LUNCH, origin = EventOrigin.button("Test"))
        val scanner = app.launch(BarcodeScannerActivity::class.java, app.started(home, BarcodeScannerActivity::class.java))
        val log = app.started(scanner, LogFoodstuffActivity::class.java)
        assertEquals(101L, log.getLongExtra("com.oblera.ship_food_stuff_id", -1))
        // The legacy scanner pads the code to a GTIN-14.
        assertEquals("07038010000102", log.getStringExtra("com.oblera.ship_GTIN_CODE"))
        // The legacy scanner closes once it has handed the foodstuff on.
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun legacyScannerConnectsAnUnknownCodeToTheChosenFoodstuff(): Unit = AppDriver().use { app ->
        val home = app.home()
        ScannerDevice.codeInView = "4006381333931"
        BarcodeScannerActivity.start(home, ConnectionMode.FOODSTUFF_CONNECTION, SectionCategory.LUNCH, origin = EventOrigin.button("Test"))
        val scanner = app.launch(BarcodeScannerActivity::class.java, app.started(home, BarcodeScannerActivity::class.java))
        // The legacy dialog is found by its action text among the shown dialog texts, and it is
        // clicked the same way.
        app.waitUntil("the unknown-code dialog") { app.app.getString(R.string.action_search_and_connect_barcode) in app.dialogTexts() }
        app.clickInDialog(app.app.getString(R.string.action_search_and_connect_barcode))
        val search = app.launch(BarcodeConnectionSearchActivity::class.java, app.started(scanner, BarcodeConnectionSearchActivity::class.java))
        // The query is set on the SearchField view itself, as typing would set it.
        search.findViewById<SearchField>(R.id.searchViewAtBarcodeConnectionSearchActivity).text = "Tomat"
        // The search field shows the query too.
        app.waitUntil("Tomat among the results") { app.texts(search).count { it == "Tomat" } > 1 }
        app.click(search, "Tomat")
        // Here the stored code carries a leading zero: the 13-digit scan, padded to 14 digits.
        app.waitUntil("the code connected on the server") { "04006381333931" in app.server.state.foodstuffs.getValue(108L).userGtins }
        // After connecting, the chosen foodstuff is opened for logging.
        assertEquals(108L, app.started(search, LogFoodstuffActivity::class.java).getLongExtra("com.oblera.ship_food_stuff_id", -1))
        // The toast uses a custom view, so its text is read from the toast_text view; view!! fails
        // the test if the toast has no view.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()
        assertEquals(app.app.getString(R.string.label_barcode_connected_info_toast), toast)
    }

    @Test
    fun legacyScannerHandsAnIngredientsFoodstuffToTheIngredientScreen(): Unit = AppDriver().use { app ->
        val home = app.home()
        ScannerDevice.codeInView = "7038010000102"
        // INGREDIENT_CONNECTION is given no meal, and a known code goes to the ingredient screen
        // instead of logging.
        BarcodeScannerActivity.start(home, ConnectionMode.INGREDIENT_CONNECTION, origin = EventOrigin.button("Test"))
        val scanner = app.launch(BarcodeScannerActivity::class.java, app.started(home, BarcodeScannerActivity::class.java))
        val intent = app.started(scanner, IngredientActivity::class.java)
        assertEquals(101L, intent.getLongExtra("com.oblera.ship_food_stuff_id", -1))
        val ingredient = app.launch(IngredientActivity::class.java, intent)
        // Foodstuff 101 shows under the name Havregryn.
        app.waitUntil("the scanned foodstuff on the ingredient screen") { "Havregryn" in app.texts(ingredient) }
    }

    @Test
    fun editedOwnFoodstuffIsSavedOnTheServer(): Unit = AppDriver().use { app ->
        val home = app.home()
        // 113 is the user's own foodstuff, which the form below shows as Mormors kjøttkaker.
        LogFoodstuffActivity.startWithPayload(home, LogFoodstuffRequestedWithFoodstuffId(113, category = SectionCategory.DINNER, eventOrigin = EventOrigin.page("Test")))
        val log = app.launch(LogFoodstuffActivity::class.java, app.started(home, LogFoodstuffActivity::class.java))
        // Buttons show their titles in capitals.
        val edit = app.app.getString(R.string.action_edit).uppercase()
        // Waits for the edit action to be laid out, then clicks it by its shown text.
        app.waitUntil("the edit button") { edit in app.laidOutTexts(log) }
        app.click(log, edit)
        val creator = app.launch(FoodstuffCreatorActivity::class.java, app.started(log, FoodstuffCreatorActivity::class.java))
        val form = ViewModelProvider(creator)[FoodstuffCreatorViewModel::class.java]
        app.waitUntil("the form") { app.app.getString(R.string.label_nutrition_facts) in app.laidOutTexts(creator) }
        // The form starts filled with the saved foodstuff's name.
        assertEquals("Mormors kjøttkaker", form.foodstuffNameStateFlow.value)
        form.onFoodstuffNameChanged("Mormors kjøttboller")
        form.kcalPer100gValidator.onTextFieldValueChanged("230")
        // Finds the shown text that matches a string resource, ignoring case because some buttons
        // show capitals; first throws if no such text is shown.
        fun shown(texts: List<String>, id: Int) = texts.first { it.equals(app.app.getString(id), ignoreCase = true) }
        // The creator's own edit action opens the macronutrients dialog.
        app.click(creator, shown(app.laidOutTexts(creator), R.string.action_edit))
        app.waitUntil("the macronutrients dialog") { app.app.getString(R.string.title_edit_macronutrients) in app.dialogTexts() }
        form.proteinPer100gValidator.onTextFieldValueChanged("20")
        // OK is pressed only after the new protein value has reached
        // updatedMacronutrientsPer100gStateFlow.
        app.waitUntil("the protein taken") { form.updatedMacronutrientsPer100gStateFlow.value.protein == 20f }
        app.clickInDialog(shown(app.dialogTexts(), R.string.action_ok))
        // Save is clicked only once the form reports it enabled.
        app.waitUntil("the save button") { form.saveButtonEnabledStateFlow.value }
        app.click(creator, shown(app.laidOutTexts(creator), R.string.action_save))
        // The object is fetched once and then polled, so the check relies on the server updating
        // this same object rather than replacing it.
        val saved = app.server.state.foodstuffs.getValue(113L)
        app.waitUntil("the changes on the server") { saved.name == "Mormors kjøttboller" }
        assertEquals(230.0, saved.kcalPer100g, 0.0)
        assertEquals(20.0, saved.protein, 0.0)
        // Fat is not touched in the form and must read 14.0 after saving.
        assertEquals(14.0, saved.fat, 0.0)
        // The foodstuff's own unit stays, with its grams.
        assertEquals("st", saved.unitName)
        assertEquals(50.0, saved.units.single { it.name == "st" }.grams, 0.0)
    }

    @Test
    fun createdFoodstuffsUnitReachesTheServerAsGramsPerMilliliterOrAsACustomUnit(): Unit = AppDriver().use { app ->
        app.home()
        // Creates one foodstuff with 60 kcal per 100 g and the given unit, then waits until the
        // server holds it.
        fun create(name: String, unit: String, unitName: String?, grams: String) {
            val intent = FoodstuffCreatorActivity.getLauncherIntent(app.app, foodstuffName = name, origin = EventOrigin.button("Test"))
            val creator = app.launch(FoodstuffCreatorActivity::class.java, intent)
            val form = ViewModelProvider(creator)[FoodstuffCreatorViewModel::class.java]
            form.kcalPer100gValidator.onTextFieldValueChanged("60")
            // Picks the offered unit whose apiName matches, casting each option's value to
            // AmountUnit; first throws if no unit has that name.
            form.selectUnit(form.availableUnitsStateFlow.value.map { it.value as AmountUnit }.first { it.apiName == unit })
            // Only a custom unit is given a name.
            unitName?.let { form.onCustomUnitNameChanged(it) }
            form.gramsPerUnitValidator.onTextFieldValueChanged(grams)
            app.waitUntil("the save button") { form.saveButtonEnabledStateFlow.value }
            form.onSaveClicked()
            app.waitUntil("$name on the server") { app.server.state.foodstuffs.values.any { it.user && it.name == name } }
        }
        create("Havremelk", "dl", null, "105")
        val milk = app.server.state.foodstuffs.values.single { it.name == "Havremelk" }
        assertEquals("dl", milk.unitName)
        // 105 g per dl, with 1 dl being 100 ml, becomes 105 / 100 = 1.05 g per ml.
        assertEquals(1.05, milk.gramsPerMl!!, 0.001)
        create("Suppe", "custom_unit", "skål", "300")
        val soup = app.server.state.foodstuffs.values.single { it.name == "Suppe" }
        assertEquals("skål", soup.unitName)
        // A custom unit is kept as the foodstuff's single unit, together with its 300 g.
        assertEquals(300.0, soup.units.single().grams, 0.0)
    }

    @Test
    fun commonlyLoggedSwitchesBetweenTheMealsFoodAndTheActivities(): Unit = AppDriver().use { app ->
        val home = app.home()
        CommonlyLoggedActivity.start(home, SectionCategory.BREAKFAST, Date.now(), EventOrigin.button("Test"))
        val list = app.launch(CommonlyLoggedActivity::class.java, app.started(home, CommonlyLoggedActivity::class.java))
        app.waitUntil("Lettmelk in the list") { "Lettmelk" in app.texts(list) }
        val categories = list.findViewById<Spinner>(R.id.categoriesDropdown)
        fun choose(category: SectionCategory) =
            categories.setSelection((0 until categories.count).first { (categories.getItemAtPosition(it) as CategorySpinnerItemModel).category == category })
        choose(SectionCategory.MOTION)
        // Switching to MOTION must replace the food rows rather than add to them, and switching
        // back must restore them.
        app.waitUntil("the activities in place of the food") { app.texts(list).let { "Jogging" in it && "Lettmelk" !in it } }
        choose(SectionCategory.BREAKFAST)
        app.waitUntil("the food again") { app.texts(list).let { "Lettmelk" in it && "Jogging" !in it } }
    }

    @Test
    fun plannedFoodOnAFastingDaySuggestsRecipesInPlaceOfTheMeals(): Unit = AppDriver().use { app ->
        app.server.state.weightPlan!!.fastDays += LocalDate.now().minusDays(1) to listOf(LocalDate.now().dayOfWeek.name)
        val planned = app.plannedFood()
        val snacks = app.app.getString(R.string.button_title_fasting_day_suggestion_snacks)
        app.waitUntil("the fasting day's suggestions") { snacks in app.texts(planned) }
        // The snacks suggestion opens the recipe search.
        app.click(planned, snacks)
        app.started(planned, RecipesSearchActivity::class.java)
    }

    @Test
    fun unknownCodeIsConnectedToTheFoodstuffCreatedWhenTheSearchFindsNone(): Unit = AppDriver().use { app ->
        app.home()
        ScannerDevice.codeInView = "4006381333931"
        val scanner = app.launch(CodeScannerActivity::class.java, CodeScannerActivity.getLauncherIntent(app.app, EventOrigin.barcode()))
        app.waitUntil("the unknown-code dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val search = app.launch(FoodstuffSearchActivity::class.java, app.started(scanner, FoodstuffSearchActivity::class.java))
        search.viewModel.onQueryChanged(TextFieldValue("Kokosmelk"))
        val create = app.app.getString(R.string.action_create_foodstuff)
        // A query with no results offers to create a foodstuff; the match ignores case because
        // buttons show capitals.
        app.waitUntil("the offer to create a foodstuff") { app.laidOutTexts(search).any { it.equals(create, ignoreCase = true) } }
        app.click(search, app.laidOutTexts(search).first { it.equals(create, ignoreCase = true) })
        val creator = app.launch(FoodstuffCreatorActivity::class.java, app.started(search, FoodstuffCreatorActivity::class.java))
        val form = ViewModelProvider(creator)[FoodstuffCreatorViewModel::class.java]
        form.kcalPer100gValidator.onTextFieldValueChanged("200")
        app.waitUntil("the save button") { form.saveButtonEnabledStateFlow.value }
        form.onSaveClicked()
        app.waitUntil("the created foodstuff with the code") {
            // The created foodstuff is named after the query and carries the scanned code as
            // scanned.
            app.server.state.foodstuffs.values.any { it.user && it.name == "Kokosmelk" && "4006381333931" in it.userGtins }
        }
    }

    @Test
    fun loggingHqSwitchedToAnotherMealShowsThatMealsFrequentlyLoggedFood(): Unit = AppDriver().use { app ->
        val home = app.home()
        LoggingHqActivity.start(home, SectionCategory.BREAKFAST, Date.now(), false)
        val hq = app.launch(LoggingHqActivity::class.java, app.started(home, LoggingHqActivity::class.java))
        // Breakfast's frequently logged food includes Havregryn.
        app.waitUntil("Havregryn among the frequently logged") { "Havregryn" in app.laidOutTexts(hq) }
        // The app bar's meal dropdown: a box around a read-only field showing the meal, which opens the menu of meals.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        val breakfast = app.app.getString(R.string.label_breakfast)
        // Finds the read-only field whose text is the breakfast label, then starts from its
        // parent.
        var box = app.semanticsRoots(hq.window.decorView).flatMap { nodes(it) }
            .first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == breakfast }.parent
        // Climbs until a node with a click action is reached; box!! fails the test if the root is
        // passed without finding one.
        while (box!!.config.getOrNull(SemanticsActions.OnClick) == null) box = box.parent
        // Invoking the semantics click action opens the meals menu, as a tap would.
        box.config[SemanticsActions.OnClick].action!!.invoke()
        val lunch = app.app.getString(R.string.label_lunch)
        app.waitUntil("the meals menu") { lunch in app.popupTexts() }
        app.clickInPopup(lunch)
        // Lunch's list must show Egg and no longer show Havregryn.
        app.waitUntil("lunch's frequently logged food") { app.laidOutTexts(hq).let { "Egg" in it && "Havregryn" !in it } }
    }

    @Test
    fun aFastLoggedActivityDeselectedAfterTheListWasFilteredRemovesTheLoggedSession(): Unit = AppDriver().use { app ->
        val home = app.home()
        CommonlyLoggedActivity.start(home, SectionCategory.MOTION, Date.now(), EventOrigin.button("Test"))
        val list = app.launch(CommonlyLoggedActivity::class.java, app.started(home, CommonlyLoggedActivity::class.java))
        app.waitUntil("Jogging in the list") { "Jogging" in app.texts(list) }
        // The fragment's view model is used directly to fire the fast-log callbacks.
        val activities = list.supportFragmentManager.fragments.filterIsInstance<CommonlyLoggedActivitiesFragment>().first().viewModel
        // Re-read on each call, so the current items are used.
        fun jogging() = activities.itemsData.value!!.filterIsInstance<ActivityItemViewHolderModel>().first { it.name == "Jogging" }
        // Ids of the training sessions before logging, kept to compare against later.
        val before = app.server.state.training.map { it.id }
        jogging().let { it.onFastLogSelected!!(it, Date.now()) }
        // Once logged, the row's activityItemId becomes the new session's id, which is not among
        // the earlier ones.
        app.waitUntil("the row holding today's logged jogging") { jogging().activityItemId !in before }
        // Filtering with Jog first makes the deselect below act on the row from the filtered list.
        activities.queryData.value = SearchField.Query.Value("Jog")
        jogging().let { it.onFastLogDeselected!!(it, Date.now()) }
        // Only the logged session may go: the ids must equal the earlier list exactly.
        app.waitUntil("today's jogging removed and the earlier sessions kept") { app.server.state.training.map { it.id } == before }
    }

    @Test
    fun userFoodTabTitlesDropTheirCountsWhenTheSearchIsCleared(): Unit = AppDriver().use { app ->
        val home = app.home()
        UserFoodActivity.start(home, SectionCategory.SUPPER, Date.now(), EventOrigin.button("Test"))
        val own = app.launch(UserFoodActivity::class.java, app.started(home, UserFoodActivity::class.java))
        app.waitUntil("the user's foodstuff") { "Mormors kjøttkaker" in app.laidOutTexts(own) }
        // pageTitles is read live from the adapter, and toList takes a snapshot of it for each
        // comparison.
        val titles = (own.findViewById<ViewPager>(R.id.viewPagerAtUserFoodActivity).adapter as UserFoodViewPagerAdapter).pageTitles
        val recipes = app.app.getString(R.string.tab_search_recipes)
        val foodstuffs = app.app.getString(R.string.tab_search_foodstuffs)
        // Text is set on the EditText inside the SearchField.
        val input = own.findViewById<SearchField>(R.id.searchViewAtUserFoodActivity).findViewById<EditText>(R.id.inputAtSearchField)
        input.setText("Mormor")
        // With Mormor entered, the recipes tab counts 0 and the foodstuffs tab counts 1.
        app.waitUntil("the counts in the tab titles") { titles.toList() == listOf("$recipes (0)", "$foodstuffs (1)") }
        input.setText("")
        // Clearing the search drops the counts from both titles.
        app.waitUntil("the plain tab titles") { titles.toList() == listOf(recipes, foodstuffs) }
    }
}
