// Stands in for the club's server: builds its answers in the JSON shapes of the app's API models
// (core/network/model/get|post|uni; dates as yyyyMMdd for the DateTime adapter, enums by name).
package clubserver

import java.time.LocalDate
import java.time.LocalDateTime

typealias J = Map<String, Any?>

fun obj(vararg pairs: Pair<String, Any?>): J = linkedMapOf(*pairs)

fun pct(part: Double, total: Double) = if (total <= 0.0) 0.0 else (part * 100 / total).r()

/** EnergyDistributionApiModel: each macronutrient's share of the energy, as text. */
fun energy(n: Nutrition): J {
    val fat = n.fat * 9; val carbs = n.carbs * 4; val protein = n.protein * 4; val alcohol = n.alcohol * 7
    val sum = fat + carbs + protein + alcohol
    return obj("energyPercentageFromFat" to pct(fat, sum).toString(), "energyPercentageFromCarbs" to pct(carbs, sum).toString(),
        "energyPercentageFromProtein" to pct(protein, sum).toString(), "energyPercentageFromAlcohol" to pct(alcohol, sum).toString())
}

fun perUnit(n: Nutrition): J = obj("alcoholGramsPerUnit" to n.alcohol.r(2), "carbsGramsPerUnit" to n.carbs.r(2),
    "fatGramsPerUnit" to n.fat.r(2), "proteinGramsPerUnit" to n.protein.r(2))

/** MacronutrientsValuesApiModel from four values. */
fun macros(protein: Double, carbs: Double, fat: Double, alcohol: Double): J =
    obj("protein" to protein.r(), "carbs" to carbs.r(), "fat" to fat.r(), "alcohol" to alcohol.r())

private fun share(l: List<Double>, t: Double) = l.map { if (t <= 0.0) 0.0 else (it / t).r(3) }
    .let { obj("protein" to it[0], "carbs" to it[1], "fat" to it[2], "alcohol" to it[3]) }

/** DailyConsumption(ApiModel): grams, kcal and both shares of a nutrition sum. */
fun consumption(n: Nutrition, withTotal: Boolean): J {
    val kcal = listOf(n.protein * 4, n.carbs * 4, n.fat * 9, n.alcohol * 7)
    val grams = listOf(n.protein, n.carbs, n.fat, n.alcohol)
    val result = linkedMapOf<String, Any?>(
        "grams" to macros(grams[0], grams[1], grams[2], grams[3]),
        "kcal" to macros(kcal[0], kcal[1], kcal[2], kcal[3]),
        // The shares are fractions (0.45 is 45 %), as the app's recommended ranges are.
        "gramsPercent" to grams.sum().let { t -> share(grams, t) },
        "kcalPercent" to kcal.sum().let { t -> share(kcal, t) },
    )
    if (withTotal) result["totalKcal"] = n.kcal.r()
    return result
}

fun measure(date: LocalDate, value: Double): J = obj("value" to value, "day" to Dates.fmt(date))

fun ClubState.userId(): J = obj("userIdString" to user.vkUserId)

fun ClubState.foodType(f: Foodstuff) = if (f.user) "USER_FOODSTUFF" else "SYSTEM_FOODSTUFF"
fun ClubState.foodType(r: Recipe) = if (r.user) "USER_RECIPE" else "SYSTEM_RECIPE"

fun ClubState.defaultUnitNutrition(f: Foodstuff) = foodstuffNutrition(f, f.unitName, 1.0)

fun ClubState.foodstuffJson(f: Foodstuff): J {
    val unit = defaultUnitNutrition(f)
    return obj(
        "id" to f.id, "name" to f.name, "fatPercent" to f.fat, "carbohydratePercent" to f.carbs, "proteinPercent" to f.protein,
        "alcoholPercent" to f.alcohol, "brandName" to f.brandName, "energyDistribution" to energy(per100(f)), "foodType" to foodType(f),
        "gramsPerMilliliter" to f.gramsPerMl, "gramsPerUnit" to unitGrams(f, f.unitName),
        "gtins" to obj("system" to f.gtin, "user" to f.userGtins), "isFavourite" to (f.id in favouriteFoodstuffs),
        "kcalPer100g" to f.kcalPer100g, "kcalPerUnit" to unit.kcal.r(), "kind" to "foodstuff", "macronutrients" to perUnit(unit),
        "mainCategory" to f.category,
        "units" to units(f).map {
            obj("name" to it.name, "kcalPerUnit" to (f.kcalPer100g * it.grams / 100).r(2), "gramsPerCustomUnit" to it.grams.r(2),
                "isCustomUnit" to it.custom, "isLiquid" to it.liquid)
        },
        "quickStore" to false, "unitName" to f.unitName, "user" to userId(),
        "visibilityStatus" to if (f.hidden) "HIDDEN" else "VISIBLE", "descriptivePackageSize" to f.packageSize,
        "properGramsPerMilliliter" to (f.gramsPerMl ?: 1.0),
    )
}

fun ClubState.imagesJson(recipeId: Long): List<J>? = images[recipeId]?.let {
    val url = "${baseUrl}images/recipe/$recipeId"
    listOf(obj("variants" to listOf(obj("width" to 200, "url" to url), obj("width" to 1500, "url" to url))))
}

fun ClubState.ratingAverage(r: Recipe): Double? {
    val count = r.ratingCount + (if (r.userRating != null) 1 else 0)
    return if (count == 0) null else ((r.ratingSum + (r.userRating ?: 0)).toDouble() / count).r()
}

fun ClubState.tagsJson(ids: Collection<Long>): J =
    tags.byCategory.mapValues { (_, list) -> list.filter { it.id in ids }.map { obj("id" to it.id, "name" to it.name, "priority" to it.priority) } }

fun ClubState.copyJson(r: Recipe): J? = r.copyOf?.let { obj("sourceRecipeId" to it, "type" to (r.copyType ?: "VISIBLE_COPY")) }

fun ClubState.recipeJson(r: Recipe): J {
    val portion = recipePortion(r)
    return obj(
        "id" to r.id, "name" to r.name, "brandName" to null, "cookingTimeMinutes" to r.cookingTimeMinutes,
        "createdDate" to r.created, "dryWeightGramsPerPortion" to portion.grams.r(),
        "energyDistribution" to energy(portion), "foodType" to foodType(r),
        "ingredients" to r.ingredients.mapIndexedNotNull { i, ing ->
            foodstuffs[ing.foodstuffId]?.let { f ->
                obj("alternativeName" to ing.alternativeName, "amount" to ing.amount, "comment" to ing.comment, "foodstuff" to foodstuffJson(f),
                    "foodstuffId" to f.id, "indexInRecipe" to i, "ingredientId" to ing.ingredientId, "unit" to ing.unit, "displayAmount" to true)
            }
        },
        "instructions" to null, "instructionSteps" to r.instructions.map { obj("text" to it) },
        "isFavourite" to (r.id in favouriteRecipes), "allowsLactoseGlutenFreeSubstitutes" to false,
        "kcalPerUnit" to portion.kcal.r(), "kind" to "recipe", "macronutrients" to perUnit(portion), "portions" to r.portions,
        "rating" to obj("ratingAverage" to ratingAverage(r), "ratingCount" to r.ratingCount + (if (r.userRating != null) 1 else 0),
            "ratingSum" to r.ratingSum + (r.userRating ?: 0), "recipeId" to r.id, "userRecipeRating" to r.userRating),
        "tags" to tagsJson(r.tags), "unitName" to "port", "updatedDate" to r.updated,
        "userId" to if (r.own) userId() else obj("userIdString" to (r.owner ?: "0")),
        "visibilityStatus" to if (r.hidden) "HIDDEN" else "VISIBLE", "images" to imagesJson(r.id), "copy" to copyJson(r),
    )
}

fun ClubState.recipeResult(r: Recipe): J = obj("id" to r.id, "name" to r.name, "ratingAverage" to ratingAverage(r),
    "kcalPerPortion" to recipePortion(r).kcal.r(), "isFavourite" to (r.id in favouriteRecipes), "images" to imagesJson(r.id), "foodType" to foodType(r))

/** FoodSearchResultApiModel: kcal per 100 g for a foodstuff, per portion for a recipe. */
fun ClubState.searchResult(f: Foodstuff): J = obj("id" to f.id, "name" to f.name, "brandName" to f.brandName, "kcal" to f.kcalPer100g,
    "resType" to "foodstuff", "foodType" to foodType(f), "isFavourite" to (f.id in favouriteFoodstuffs))

fun ClubState.searchResult(r: Recipe): J = obj("id" to r.id, "name" to r.name, "brandName" to null, "kcal" to recipePortion(r).kcal.r(),
    "rating" to (r.ratingSum + (r.userRating ?: 0)).toDouble(), "ratingAverage" to ratingAverage(r), "cookingTime" to r.cookingTimeMinutes,
    "resType" to "recipe", "tags" to tagsJson(r.tags), "images" to imagesJson(r.id), "foodType" to foodType(r),
    "isFavourite" to (r.id in favouriteRecipes))

fun ClubState.foodstuffResult(f: Foodstuff): J {
    val unit = defaultUnitNutrition(f)
    return obj("id" to f.id, "name" to f.name, "brandName" to f.brandName, "unitName" to f.unitName, "quickStore" to false,
        "kcalPerUnit" to unit.kcal.r(), "isFavourite" to (f.id in favouriteFoodstuffs), "foodType" to foodType(f), "macronutrients" to perUnit(unit))
}

/** FoodApiModel of what a food item (logged or planned) refers to. */
fun ClubState.foodJson(kind: String, foodId: Long, name: String, quickKcal: Double): J = when (kind) {
    "recipe" -> recipe(foodId).let { r ->
        val portion = recipePortion(r)
        obj("id" to r.id, "brandName" to null, "energyDistribution" to energy(portion), "kcalPerUnit" to portion.kcal.r(), "kind" to "recipe",
            "macronutrients" to perUnit(portion), "name" to r.name, "quickStore" to false, "isFavourite" to (r.id in favouriteRecipes),
            "unitName" to "port", "cookingTimeMinutes" to r.cookingTimeMinutes, "portions" to r.portions.toInt(), "images" to imagesJson(r.id),
            "foodType" to foodType(r), "copy" to copyJson(r))
    }
    "quick" -> obj("id" to foodId, "brandName" to null, "kcalPerUnit" to quickKcal, "kind" to "foodstuff", "name" to name,
        "quickStore" to true, "isFavourite" to false, "foodType" to "USER_FOODSTUFF")
    else -> foodstuff(foodId).let { f ->
        val unit = defaultUnitNutrition(f)
        obj("id" to f.id, "brandName" to f.brandName, "energyDistribution" to energy(per100(f)), "kcalPerUnit" to unit.kcal.r(),
            "kind" to "foodstuff", "macronutrients" to perUnit(unit), "name" to f.name, "quickStore" to false,
            "isFavourite" to (f.id in favouriteFoodstuffs), "unitName" to f.unitName, "foodType" to foodType(f))
    }
}

/** FoodItemApiModel: kcal and grams are the item's own, for its amount. */
fun ClubState.foodItemJson(e: FoodEntry): J = foodItemJson(e.id, e.kind, e.foodId, e.name, e.quickKcal, e.amount, e.unit, e.position, nutrition(e))

fun ClubState.foodItemJson(id: Long, kind: String, foodId: Long, name: String, quickKcal: Double, amount: Double, unit: String?, position: Int, n: Nutrition): J {
    val recipe = if (kind == "recipe") recipes[foodId] else null
    return obj("amount" to amount, "food" to foodJson(kind, foodId, name, quickKcal), "foodItemId" to id, "kcal" to n.kcal.r(),
        "position" to position, "rating" to recipe?.userRating?.toDouble(), "ratingAverage" to recipe?.let { ratingAverage(it) },
        "unit" to unit, "fatGrams" to n.fat.r(), "carbsGrams" to n.carbs.r(), "proteinGrams" to n.protein.r(), "alcoholGrams" to n.alcohol.r())
}

/** TrainingSessionApiModel; userExerciseActivityId is the logged item's id. */
fun trainingJson(e: ExerciseEntry): J = obj(
    "userExerciseActivityId" to e.id,
    "activity" to obj("activityId" to e.exerciseId, "name" to e.name, "kcal" to e.kcal, "metValue" to e.met, "strength" to e.strength),
    "durationMinutes" to e.minutes, "kcal" to e.kcal, "kg" to e.kg?.toDouble(), "reps" to e.reps, "sets" to e.sets, "externalId" to e.externalId,
    "startTime" to e.startTime, "endTime" to e.endTime, "distanceInMeters" to e.distance, "type" to e.type, "source" to e.source,
    "sourcePlatform" to e.sourcePlatform, "raiseKcalBudget" to e.raise,
)

fun ClubState.weekNumber(date: LocalDate) = weightPlan?.let { (java.time.temporal.ChronoUnit.DAYS.between(it.startDate, date) / 7 + 1).toInt() }

/** DayApiModel: the day's meals, exercise, note, mood, measurements and budget. */
fun ClubState.dayJson(date: LocalDate): J {
    val base = "api/v5/user/${user.vkUserId}/log/${Dates.fmt(date)}"
    val info = days[date] ?: DayInfo()
    val meals = ClubState.MEALS.associateWith { meal ->
        obj("foodItems" to food.filter { it.date == date && it.meal == meal }.sortedBy { it.position }.map { foodItemJson(it) },
            "updateUrl" to "/food/$meal")
    }
    return meals + obj(
        "dateString" to Dates.fmt(date),
        "diet" to obj("calorieRestricted" to isFastDay(date), "maxKcal" to budget(date)),
        "exerciseItems" to training.filter { it.date == date }.map { trainingJson(it) },
        "externalSources" to externalSources, "note" to info.note, "rating" to info.mood,
        "status" to if (date.isAfter(today)) "PLANNED" else "LOGGED", "updateUrl" to base,
        "waistMeasurement" to waists[date], "weekNumber" to weekNumber(date), "weightMeasurement" to weights[date],
        "doneLogging" to info.done,
    )
}

fun ClubState.partialGoalsJson(plan: WeightPlan?, startWeight: Double, desiredWeight: Double): J {
    val pace = plan?.pace ?: 0.5
    val start = plan?.startDate ?: today
    val latest = weights.lastEntry()
    return obj("partialGoals" to goals(startWeight, desiredWeight, plan?.startDate).mapIndexed { i, g ->
        obj("id" to if (plan == null) null else (i + 1).toLong(), "achieved" to (g.achieved != null), "confirmedByUser" to (g.achieved != null),
            "finalGoal" to g.final, "goalDelta" to g.goalDelta, "partialGoalType" to g.type, "targetDelta" to g.targetDelta,
            "targetUserWeight" to g.target, "estimatedEndDate" to latest?.let { Dates.fmt(reachDate(maxOf(it.key, start), it.value, g.target, pace)) },
            "expectedEndDate" to Dates.fmt(reachDate(start, startWeight, g.target, pace)), "dateAchieved" to g.achieved?.let { Dates.fmt(it) })
    })
}

fun ClubState.weightPlanJson(): J {
    val plan = plan()
    val latestWeight = weights.lastEntry()
    val latestWaist = waists.lastEntry()
    val expected = reachDate(plan.startDate, plan.startWeight, plan.desiredWeight, plan.pace)
    val estimated = latestWeight?.let { reachDate(maxOf(it.key, today), it.value, plan.desiredWeight, plan.pace) } ?: expected
    val achieved = if (plan.keepWeight) null else weights.tailMap(plan.startDate, true).entries.firstOrNull { it.value <= plan.desiredWeight }?.key
    val fastDays = fastDaysOn(today)
    return obj(
        "allowedToUpdateStartWeight" to !today.isAfter(plan.startDate.plusDays(14)),
        "user" to obj("birthdate" to user.birthdate, "kcalPerDay" to budget(today), "latestWaistCentimeter" to (latestWaist?.value ?: plan.startWaist),
            "latestWaistDate" to Dates.fmt(latestWaist?.key ?: plan.startDate), "latestWeightDate" to Dates.fmt(latestWeight?.key ?: plan.startDate),
            "latestWeightKilo" to (latestWeight?.value ?: plan.startWeight), "male" to user.male, "profileName" to user.profileName,
            "userAttributes" to obj("age" to age(), "physicalActivityLevelAtWork" to user.activityAtWork, "physicalActivityLevelSpareTime" to user.activitySpareTime),
            "userId" to user.vkUserId, "newUserInGetStartedChallengeContext" to user.inGetStartedContext,
            "serviceStartDate" to Dates.fmt(today.minusDays(user.serviceStartDaysAgo.toLong()))),
        "program" to obj("calRestricted" to fastDays.isNotEmpty(), "calRestrictedDays" to fastDays,
            "calRestrictedDaysStarts" to plan.fastDays.map { obj("calRestrictedDays" to it.second, "startDate" to Dates.fmt(it.first)) },
            "calRestrictedKcalPerDay" to fastDayKcal, "calculateDeltaOnRegistrationData" to false, "desiredKeepWeightWarningKg" to plan.warningKg,
            "expectedEndDate" to Dates.fmt(expected), "height" to user.height, "keepWeight" to plan.keepWeight,
            // The plan's daily kcal is its day budget: with the fast days' savings moved onto the other days.
            "keepWeightKcalPerDay" to ClubState.spread(keepKcal(), fastDays.size, fastDayKcal),
            "loseWeightKcalPerDay" to ClubState.spread(loseKcal(today, plan.pace), fastDays.size, fastDayKcal), "physicalActivityLevelAtWork" to user.activityAtWork,
            "physicalActivityLevelSpareTime" to user.activitySpareTime, "startWaist" to plan.startWaist, "startWeight" to plan.startWeight,
            "weightProgramStartDate" to Dates.fmt(plan.startDate), "pacePerWeekInKilos" to plan.pace),
        "plan" to obj("desiredWeight" to plan.desiredWeight, "estimatedEndDate" to Dates.fmt(estimated), "height" to user.height,
            "keepWeight" to plan.keepWeight, "startWaist" to plan.startWaist, "startWeight" to plan.startWeight,
            "weightPlanStartDate" to Dates.fmt(plan.startDate), "dateAchieved" to achieved?.let { Dates.fmt(it) }),
    )
}

fun userChallengeJson(uc: UserChallenge): J = obj(
    "achievedDate" to uc.achieved?.let { Dates.stamp(it) }, "activityState" to uc.state, "startDate" to Dates.stamp(uc.start),
    "userChallengeId" to uc.id,
    "userChallengeSteps" to uc.steps.map { sp ->
        obj("activityState" to sp.state, "doneRepetitions" to sp.done, "challengeStep" to stepJson(sp.step, sp.index),
            "countedEventDates" to sp.dates.map { Dates.fmt(it) })
    },
)

fun stepJson(s: Step, index: Int): J = obj("challengeEvent" to s.challengeEvent, "challengeStepId" to s.challengeStepId,
    "indexInChallenge" to index, "onceADay" to s.onceADay, "requiredRepetitions" to s.requiredRepetitions)

fun ClubState.challengeJson(c: Challenge): J {
    val attempts = userChallenges.filter { it.challenge === c }
    return obj("latestAttempt" to attempts.lastOrNull()?.let { userChallengeJson(it) },
        "latestSuccessfulAttempt" to attempts.lastOrNull { it.state == "COMPLETED" }?.let { userChallengeJson(it) },
        "numberOfAttempts" to attempts.size, "numberOfSuccessfulAttempts" to attempts.count { it.state == "COMPLETED" },
        "challengeId" to c.challengeId, "challengeName" to c.challengeName, "daysDuration" to c.daysDuration,
        "rejoinAllowed" to c.rejoinAllowed, "active" to c.active, "challengeSteps" to c.steps.mapIndexed { i, s -> stepJson(s, i) })
}

/** The alternatives (indexes) of a meal that the preferences in force on that day allow: all of them when none is wanted or none fits. */
fun ClubState.menuAlternatives(date: LocalDate, groups: List<List<MenuItem>>): List<Int> {
    val prefs = if (date < menuPreferencesFrom) previousMenuPreferences else menuPreferences
    val wanted = prefs?.arr("wantedProteins")?.map { it.asString }.orEmpty()
    val allowed = groups.indices.filter { g -> groups[g].all { it.protein == null || it.protein in wanted } }
    return if (wanted.isEmpty() || allowed.isEmpty()) groups.indices.toList() else allowed
}

/** One menu day (WeeklyMenuApiModel): each meal's alternatives (those the preferences allow) rotate with the weekday; the chosen one is selected. */
fun ClubState.menuDayJson(date: LocalDate): J {
    val fast = weightPlan != null && isFastDay(date)
    val meals = if (fast) emptyList() else menuMeals.entries.mapIndexed { mealIndex, (meal, groups) ->
        val shown = menuAlternatives(date, groups)
        val selected = menuSelections["${Dates.fmt(date)}/$meal"]?.takeIf { it in shown } ?: shown[(date.dayOfWeek.value - 1) % shown.size]
        obj("name" to meal, "foodItemGroups" to shown.map { g -> g to groups[g] }.map { (g, items) ->
            val groupId = Dates.fmt(date).toLong() * 100 + mealIndex * 10 + g
            obj("foodItemGroupId" to groupId, "selected" to (g == selected), "foodItems" to items.mapIndexed { i, it ->
                val kind = if (it.recipeId != null) "recipe" else "foodstuff"
                val id = it.recipeId ?: it.foodstuffId!!
                val n = if (kind == "recipe") recipePortion(recipe(id)) * it.amount else foodstuffNutrition(foodstuff(id), it.unit, it.amount)
                foodItemJson(groupId * 10 + i, kind, id, "", 0.0, it.amount, it.unit, i, n)
            })
        })
    }
    return obj("date" to Dates.fmt(date), "meals" to meals, "weekDay" to date.dayOfWeek.name, "excludedDayReason" to if (fast) "FASTING_DAY" else null)
}

/** The planned day (DayApiModel of log/{date}/plan): each meal holds the weekly menu's chosen alternative for that day. */
@Suppress("UNCHECKED_CAST")
fun ClubState.plannedDayJson(date: LocalDate): J {
    val chosen = (menuDayJson(date)["meals"] as List<J>).associate { meal ->
        meal["name"] as String to (meal["foodItemGroups"] as List<J>).first { it["selected"] == true }["foodItems"]
    }
    return dayJson(date) + ClubState.MEALS.associateWith { obj("foodItems" to (chosen[it] ?: emptyList<J>()), "updateUrl" to "/food/$it") }
}

fun articleJson(a: Article): J = obj("id" to a.id, "title" to a.title, "subtitle" to a.subtitle, "link" to "/artikkel/vektklubb/${a.id}/${a.title.orEmpty().lowercase().replace(Regex("[^a-z0-9]+"), "-")}",
    "image" to emptyList<Any>())

fun templateJson(t: Template, productImprovement: Boolean): J {
    val contents = listOf("nb-NO", "en-US").map {
        obj("language" to it, "content" to obj("title" to t.title, "description" to t.description, "content" to t.content, "boilerplate" to t.boilerplate))
    }
    val meta = obj("displayedIn" to "app", "userState" to "logged_in", "category" to if (productImprovement) "product_improvement" else "health")
    val result = linkedMapOf("key" to obj("id" to t.id, "ver" to t.ver), "createdAt" to t.createdAt, "code" to t.id, "controllerId" to "club",
        "contents" to contents, "backwardCompatible" to true)
    if (productImprovement) {
        result["activities"] = listOf(obj("purpose" to "product_improvement", "dataCategory" to "health"))
        result["metadata"] = meta
    } else result["metaData"] = meta
    return result
}

fun now(): LocalDateTime = LocalDateTime.now()
