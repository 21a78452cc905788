/*
 * Sends JSON shaped like the server's through the app's apiGson into API models, then through
 * ApiModelConverter.translateApiModel, and checks the app models that come out. The type given to
 * parse decides which translateApiModel overload runs. The food helper builds a shared food object
 * whose carbs share cannot be parsed, so every item built from it also shows how that field is
 * handled. The recipe test first stores a user id in the default shared preferences, which decides
 * isOwner.
 */
package se.ixdazo.viktklubb.core.repository

import android.app.Application
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.core.koin.GsonProvider
import se.ixdazo.viktklubb.core.network.model.get.FoodItemApiModel
import se.ixdazo.viktklubb.core.network.model.get.FoodstuffApiModel
import se.ixdazo.viktklubb.core.network.model.get.ImageApiModel
import se.ixdazo.viktklubb.core.network.model.get.LogWeightResponseApiModel
import se.ixdazo.viktklubb.core.network.model.get.RecipeApiModel
import se.ixdazo.viktklubb.core.network.model.get.TopLoggedFoodApiModel
import se.ixdazo.viktklubb.features.achievements.PercentageGoalAchievement
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement
import se.ixdazo.viktklubb.model.MacronutrientsGrams
import se.ixdazo.viktklubb.model.SearchResourceType

/** The server's JSON, read with the app's Gson, through ApiModelConverter into the app's models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiModelConverterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The tests use the converter only through translateApiModel.
     */
    private val converter = ApiModelConverter.get(context)
    private val gson = GsonProvider().apiGson

    /**
     * The reified type lets parse hand Gson the class to build without the caller passing it in.
     */
    private inline fun <reified T> parse(json: String): T = gson.fromJson(json, T::class.java)

    /**
     * extra is pasted right after energyDistribution inside the food object, so it must begin with
     * a comma.
     */
    private fun food(kind: String, foodType: String, extra: String = "") =
        """{"id":42,"name":"Oats","brandName":"","kind":"$kind","quickStore":false,"isFavourite":true,"kcalPerUnit":90,
           "foodType":"$foodType","energyDistribution":{"energyPercentageFromFat":"30","energyPercentageFromCarbs":"abc",
           "energyPercentageFromProtein":"20"}$extra}"""

    @Test
    fun loggedFoodItemKeepsLogIdFoodIdUnitKcalAndGrams() {
        // The log id comes from foodItemId (7) and foodId from the nested food's id (42); kind
        // "recipe" makes it a recipe, and the copy block gives its source recipe 9 and marks it
        // customized.
        val item = converter.translateApiModel(parse<FoodItemApiModel>(
            """{"amount":2,"foodItemId":7,"kcal":180,"position":1,"unit":"dl","fatGrams":3,"carbsGrams":20,
               "proteinGrams":5,"food":${food("recipe", "USER_RECIPE", ""","copy":{"sourceRecipeId":9,"type":"HIDDEN_COPY"}""")}}"""
        ))
        assertEquals(7L, item.id)
        assertEquals(42L, item.foodId)
        assertEquals("Oats", item.name)
        assertEquals(SearchResourceType.RECIPE, item.searchResourceType)
        assertEquals("dl", item.unit.apiName)
        assertEquals(180f, item.kcal)
        assertTrue(item.favourite)
        assertFalse(item.quickLogItem)
        // The JSON has no alcohol grams, which come out as 0.
        assertEquals(MacronutrientsGrams(fat = 3f, carbs = 20f, protein = 5f, alcohol = 0f), item.macronutrientsGrams)
        assertEquals(9L, item.recipeCopyInfo!!.sourceRecipeId)
        assertTrue(item.foodStatuses.customizedRecipe)

        // Without unit and kcal the item gets the unit named empty_unit and 0 kcal.
        val noUnit = converter.translateApiModel(parse<FoodItemApiModel>(
            """{"amount":1,"foodItemId":8,"position":0,"food":${food("foodstuff", "SYSTEM_FOODSTUFF")}}"""
        ))
        assertEquals("empty_unit", noUnit.unit.apiName)
        assertEquals(0f, noUnit.kcal)
    }

    @Test
    fun anUnparsableEnergyShareZeroesTheDistributionWhileTopLoggedKeepsTheOtherShares() {
        val item = converter.translateApiModel(parse<FoodItemApiModel>(
            """{"amount":1,"foodItemId":8,"position":0,"food":${food("foodstuff", "SYSTEM_FOODSTUFF")}}"""
        ))
        // One unreadable share zeroes the whole distribution of a logged item, so its total is 0.
        assertEquals(0f, item.energyDistribution.total)

        // The top-logged conversion reads each share on its own: fat 30 and protein 20 survive,
        // carbs become 0, and the unitName passed in extra sets the unit.
        val top = converter.translateApiModel(parse<TopLoggedFoodApiModel>(
            """{"foodstuffs":[{"count":4,"food":${food("foodstuff", "USER_FOODSTUFF", ""","unitName":"g"""")}}],"recipes":[]}"""
        )).foodstuffs.single()
        assertEquals(30f, top.energyDistribution!!.fatPercent)
        assertEquals(0f, top.energyDistribution!!.carbohydratePercent)
        assertEquals(20f, top.energyDistribution!!.proteinPercent)
        assertEquals("g", top.unit.apiName)
    }

    @Test
    fun onlyAHiddenUserFoodstuffCountsAsDeleted() {
        // A full foodstuff in which only the type and visibility vary; the user GTIN list comes
        // out as codes.user.
        fun foodstuff(type: String, status: String) = converter.translateApiModel(parse<FoodstuffApiModel>(
            """{"id":1,"name":"Milk","foodType":"$type","visibilityStatus":"$status","kcalPer100g":60,"kcalPerUnit":60,
               "unitName":"dl","properGramsPerMilliliter":1.03,"isFavourite":false,"kind":"foodstuff","quickStore":false,
               "energyDistribution":{},"macronutrients":{"fatGramsPerUnit":1.5,"carbsGramsPerUnit":5,"proteinGramsPerUnit":3.5,
               "alcoholGramsPerUnit":0},"units":[],"gtins":{"system":"7310865","user":["123"]}}"""
        ))
        val deleted = foodstuff("USER_FOODSTUFF", "HIDDEN")
        assertTrue(deleted.isDeleted)
        assertEquals(60f, deleted.kcalPer100g)
        assertEquals("dl", deleted.unit.apiName)
        assertEquals(listOf("123"), deleted.codes.user)
        // Deleted needs both a user foodstuff and HIDDEN: a hidden system foodstuff or a visible
        // user foodstuff is not deleted.
        assertFalse(foodstuff("SYSTEM_FOODSTUFF", "HIDDEN").isDeleted)
        assertFalse(foodstuff("USER_FOODSTUFF", "VISIBLE").isDeleted)
    }

    @Test
    fun recipeTakesPlainInstructionsAsOneStepAndIsOwnedByTheCachedUser() {
        // u1 becomes the cached user id the converter compares with userId.userIdString, so a
        // recipe from u1 is owned and one from u2 is not.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ship.USER_ID", "u1").commit()
        fun recipe(userId: String, steps: String) = converter.translateApiModel(parse<RecipeApiModel>(
            """{"id":5,"name":"Soup","cookingTimeMinutes":20,"createdDate":"20240101","foodType":"USER_RECIPE",
               "energyDistribution":{},"ingredients":[],"instructions":"Boil.  ","instructionSteps":$steps,
               "isFavourite":false,"allowsLactoseGlutenFreeSubstitutes":true,"kcalPerUnit":300,"kind":"recipe",
               "macronutrients":{"fatGramsPerUnit":1,"carbsGramsPerUnit":2,"proteinGramsPerUnit":3,"alcoholGramsPerUnit":0},
               "portions":4,"rating":{"recipeId":5,"ratingAverage":4.5,"ratingCount":2,"ratingSum":9},
               "tags":{"diet":[{"id":1,"name":"Veg","priority":1}],"theme":[{"id":2,"name":"Quick","priority":5}]},
               "unitName":"port","updatedDate":"20240102","userId":{"userIdString":"$userId"},"visibilityStatus":"VISIBLE"}"""
        ))
        // With an empty instructionSteps list the plain instructions text becomes one step with
        // its trailing spaces trimmed; when steps are given, their texts are used, each trimmed.
        val own = recipe("u1", "[]")
        assertEquals(listOf("Boil."), own.instructions)
        assertTrue(own.isOwner)
        assertEquals(300f, own.kcalPerUnit)
        assertEquals(2, own.rating.count)
        // allTags holds both the diet and the theme tags, with Quick listed before Veg.
        assertEquals(listOf("Quick", "Veg"), own.tags.allTags.map { it.name })
        val other = recipe("u2", """[{"text":"Chop. "},{"text":"Fry."}]""")
        assertEquals(listOf("Chop.", "Fry."), other.instructions)
        assertFalse(other.isOwner)
    }

    @Test
    fun loggedWeightNotificationsBecomeGoalAchievementsAndKcalTrend() {
        // Four notifications: a kilo goal (delta 5, target weight 85, 5.5 lost), a percent goal of
        // 4.6, a waist goal and a kcal trend.
        val result = converter.translateApiModel(parse<LogWeightResponseApiModel>(
            """{"notifications":[
               {"notificationType":"PARTIAL_GOAL_ACHIEVED","metaData":{"partialGoalType":"weight_loss_in_kilos",
                 "finalGoal":true,"firstGoal":true,"targetDelta":5,"targetUserWeight":85,"weightLostSoFar":5.5}},
               {"notificationType":"PARTIAL_GOAL_ACHIEVED","metaData":{"partialGoalType":"weight_loss_in_percent","targetDelta":4.6}},
               {"notificationType":"PARTIAL_GOAL_ACHIEVED","metaData":{"partialGoalType":"waist","targetDelta":2}},
               {"notificationType":"KCAL_INTAKE_STATUS","metaData":{"trend":"LOWER_THAN_BEFORE"}}],
               "gratifications":null}"""
        ))
        // The waist notification gives no achievement, and the percent delta 4.6 becomes the whole
        // number 5.
        assertEquals(
            listOf(WeightGoalAchievement(5f, 85f, 5.5f, 2), PercentageGoalAchievement(5)),
            result.achievements
        )
        // LOWER_THAN_BEFORE gives trend 2, and a null gratifications list comes out empty rather
        // than null.
        assertEquals(2, result.recommendedKcalStatus.trend)
        assertTrue(result.receivedGratifications.isEmpty)
    }

    @Test
    fun anImageWithOnlyNarrowVariantsGivesNoImage() {
        // An image whose only variant is 40 wide converts to null, not to an image.
        assertNull(converter.translateApiModel(parse<ImageApiModel>("""{"variants":[{"width":40,"url":"u"}]}""")))
    }
}
