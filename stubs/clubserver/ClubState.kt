// Stands in for the club's server: its in-memory state for one run (seeded from seed.json) and the
// rules its answers are computed by (nutrition sums, kcal budgets, partial goals, challenges).
package clubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.TreeMap
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

object Dates {
    private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    /** Reads yyyyMMdd, yyyy-MM-dd or a timestamp that starts with one of them. */
    fun parse(text: String): LocalDate =
        runCatching { LocalDate.parse(text.replace("-", "").take(8), DateTimeFormatter.BASIC_ISO_DATE) }
            .getOrElse { throw HttpError(404, "bad date $text") }

    fun fmt(date: LocalDate): String = date.format(DateTimeFormatter.BASIC_ISO_DATE)
    fun stamp(time: LocalDateTime): String = time.atZone(ZoneId.systemDefault()).format(STAMP)
}

fun Double.r(decimals: Int = 1): Double {
    var f = 1.0
    repeat(decimals) { f *= 10 }
    return (this * f).roundToInt() / f
}

// ---- seed shapes (Gson fills them; every property has a default, so Kotlin gives a no-arg constructor)

class SeedUser(
    var spidId: String = "", var globalUserId: String = "", var vkUserId: String = "",
    var firstName: String = "", var lastName: String = "", var displayName: String = "", var profileName: String = "",
    var male: Boolean = false, var birthdate: String = "19800101", var height: Int = 170, var serviceStartDaysAgo: Int = 0,
    var activityAtWork: String? = null, var activitySpareTime: String? = null, var inGetStartedContext: Boolean = false,
)

class CustomUnit(var name: String = "", var grams: Double = 0.0, var liquid: Boolean = false)

class Foodstuff(
    var id: Long = 0, var name: String = "", var brandName: String? = null, var kcalPer100g: Double = 0.0,
    var fat: Double = 0.0, var carbs: Double = 0.0, var protein: Double = 0.0, var alcohol: Double = 0.0,
    var gramsPerMl: Double? = null, var unitName: String = "g", var units: MutableList<CustomUnit> = mutableListOf(),
    var category: String = "", var gtin: String? = null, var userGtins: MutableList<String> = mutableListOf(),
    var packageSize: String? = null, var user: Boolean = false, var hidden: Boolean = false,
)

class Ingredient(
    var foodstuffId: Long = 0, var amount: Double = 0.0, var unit: String = "g", var comment: String? = null,
    var alternativeName: String? = null, var ingredientId: Long = 0,
)

class Recipe(
    var id: Long = 0, var name: String = "", var portions: Double = 1.0, var cookingTimeMinutes: Int = 0,
    var tags: MutableList<Long> = mutableListOf(), var ingredients: MutableList<Ingredient> = mutableListOf(),
    var instructions: MutableList<String> = mutableListOf(), var ratingSum: Int = 0, var ratingCount: Int = 0,
    var userRating: Int? = null, var user: Boolean = false, var hidden: Boolean = false,
    var created: String = "", var updated: String = "", var copyOf: Long? = null, var copyType: String? = null,
    /** Another member who owns this user recipe (it reaches this member only through a share link); null: the member's own. */
    var owner: String? = null,
) {
    /** A recipe of the signed-in member: a user recipe no other member owns. */
    val own: Boolean get() = user && owner == null
}

class Tag(var id: Long = 0, var name: String = "", var priority: Int = 0)
class RecipeTags(
    var diet: List<Tag> = listOf(), var mealType: List<Tag> = listOf(), var mainIngredient: List<Tag> = listOf(),
    var typeOfDish: List<Tag> = listOf(), var theme: List<Tag> = listOf(),
) {
    val byCategory get() = linkedMapOf("diet" to diet, "mealType" to mealType, "mainIngredient" to mainIngredient, "typeOfDish" to typeOfDish, "theme" to theme)
}

class Exercise(var id: Long = 0, var name: String = "", var met: Double = 0.0, var strength: Boolean = false)
class Measure(var daysAgo: Long = 0, var value: Double = 0.0)
class LogSeed(
    var daysAgo: Long = 0, var meal: String = "", var foodstuffId: Long? = null, var recipeId: Long? = null,
    var amount: Double = 1.0, var unit: String = "g", var exerciseId: Long? = null, var minutes: Int = 0, var raiseKcalBudget: Boolean = false,
)
class DaySeed(var daysAgo: Long = 0, var done: Boolean = false, var mood: Int? = null, var note: String? = null)
class Step(var challengeStepId: Int = 0, var challengeEvent: String = "", var requiredRepetitions: Int = 1, var onceADay: Boolean = false)
class Challenge(
    var challengeId: Int = 0, var challengeName: String = "", var daysDuration: Int? = null, var rejoinAllowed: String = "YES",
    var active: Boolean = true, var steps: List<Step> = listOf(),
)
class JoinedSeed(var challengeId: Int = 0, var daysAgo: Long = 0, var events: List<String> = listOf())
/** One item of a menu alternative; protein (WeeklyMenuSettings.Protein) lets the saved wanted proteins leave the alternative out. */
class MenuItem(var foodstuffId: Long? = null, var recipeId: Long? = null, var amount: Double = 1.0, var unit: String = "port", var protein: String? = null)
class MenuSeed(var preferences: JsonObject = JsonObject(), var meals: Map<String, List<List<MenuItem>>> = mapOf())
class Article(var id: String = "", var title: String? = null, var subtitle: String? = null, var tags: List<String> = listOf(), var section: String = "")
class Template(
    var id: String = "", var ver: Int = 1, var createdAt: String = "", var title: String = "", var description: String = "",
    var content: String = "", var boilerplate: String = "",
)
class PlanSeed(
    var startDaysAgo: Long = 0, var startWeight: Double = 0.0, var desiredWeight: Double = 0.0, var startWaist: Double = 0.0,
    var keepWeight: Boolean = false, var pacePerWeek: Double = 0.5, var desiredKeepWeightWarningKg: Int = 2, var fastDays: List<String> = listOf(),
)

class Seed(
    var user: SeedUser = SeedUser(), var healthConsent: Boolean = true, var productImprovementConsent: String = "CONSENTED",
    var productImprovementShouldAsk: Boolean = false, var tcf: JsonObject = JsonObject(), var weightPlan: PlanSeed? = null,
    var weights: List<Measure> = listOf(), var waists: List<Measure> = listOf(), var settings: JsonObject = JsonObject(),
    var experiments: Map<String, String> = mapOf(), var foodstuffs: List<Foodstuff> = listOf(), var recipeTags: RecipeTags = RecipeTags(),
    var recipes: List<Recipe> = listOf(), var exercises: List<Exercise> = listOf(), var log: List<LogSeed> = listOf(),
    var days: List<DaySeed> = listOf(), var challenges: List<Challenge> = listOf(), var joinedChallenges: List<JoinedSeed> = listOf(),
    var menu: MenuSeed = MenuSeed(), var articles: List<Article> = listOf(), var articleCategories: Map<String, List<JsonObject>> = mapOf(),
    var bookmarks: List<String> = listOf(), var consentTemplate: Template = Template(), var productImprovementTemplate: Template = Template(),
)

// ---- run-time state

class WeightPlan(
    var startDate: LocalDate, var startWeight: Double, var desiredWeight: Double, var startWaist: Double,
    var keepWeight: Boolean, var pace: Double, var warningKg: Int,
    /** Fast-day choices (5:2), each from its start date on: weekday names such as "MONDAY". */
    val fastDays: MutableList<Pair<LocalDate, List<String>>> = mutableListOf(),
)

class FoodEntry(
    val id: Long, var date: LocalDate, var meal: String, var foodId: Long, var kind: String, var name: String,
    var amount: Double, var unit: String?, var position: Int, var quickKcal: Double = 0.0,
)

class ExerciseEntry(
    val id: Long, var date: LocalDate, var exerciseId: Long, var name: String, var met: Double, var strength: Boolean,
    var minutes: Int?, var kcal: Double, var raise: Boolean, var kg: Int? = null, var reps: Int? = null, var sets: Int? = null,
    var externalId: String? = null, var startTime: String? = null, var endTime: String? = null, var distance: Int? = null,
    var type: String? = null, var source: String? = null, var sourcePlatform: String? = null,
)

class DayInfo(var note: String? = null, var mood: Int? = null, var done: Boolean = false, var skipped: List<String> = listOf())

class StepProgress(val step: Step, val index: Int, var done: Int = 0, val dates: MutableList<LocalDate> = mutableListOf(), var state: String = "ONGOING")
class UserChallenge(val id: Int, val challenge: Challenge, var start: LocalDateTime, var state: String, val steps: List<StepProgress>, var achieved: LocalDateTime? = null)

/** A nutrition sum: kcal and grams of each macronutrient. */
data class Nutrition(val kcal: Double = 0.0, val fat: Double = 0.0, val carbs: Double = 0.0, val protein: Double = 0.0, val alcohol: Double = 0.0, val grams: Double = 0.0) {
    operator fun plus(o: Nutrition) = Nutrition(kcal + o.kcal, fat + o.fat, carbs + o.carbs, protein + o.protein, alcohol + o.alcohol, grams + o.grams)
    operator fun times(f: Double) = Nutrition(kcal * f, fat * f, carbs * f, protein * f, alcohol * f, grams * f)
}

/** A unit a foodstuff can be measured in, with its weight in grams. */
class UnitInfo(val name: String, val grams: Double, val custom: Boolean, val liquid: Boolean)

class ClubState(seed: Seed) {
    val user = seed.user
    var healthConsent = seed.healthConsent
    /** Whether the member joined before the health consent was asked for (the 448 answer tells the app). */
    var healthConsentExistingUser = true
    var productConsent = seed.productImprovementConsent
    var productConsentShouldAsk = seed.productImprovementShouldAsk
    val tcf = seed.tcf
    /** Whether the member's membership is paid; unpaid (403 on the member's content) unless a test sets it. */
    var membershipPaid = false
    /** When set, only this bearer token passes; else any non-empty one does. */
    var acceptedToken: String? = null
    val today: LocalDate get() = LocalDate.now()

    var weightPlan: WeightPlan? = seed.weightPlan?.let {
        WeightPlan(LocalDate.now().minusDays(it.startDaysAgo), it.startWeight, it.desiredWeight, it.startWaist, it.keepWeight,
            it.pacePerWeek, it.desiredKeepWeightWarningKg,
            if (it.fastDays.isEmpty()) mutableListOf() else mutableListOf(LocalDate.now().minusDays(it.startDaysAgo) to it.fastDays))
    }
    val weights = TreeMap<LocalDate, Double>().apply { seed.weights.forEach { put(LocalDate.now().minusDays(it.daysAgo), it.value) } }
    val waists = TreeMap<LocalDate, Double>().apply { seed.waists.forEach { put(LocalDate.now().minusDays(it.daysAgo), it.value) } }
    var settings: JsonObject = seed.settings
    val experiments = seed.experiments
    val foodstuffs = LinkedHashMap<Long, Foodstuff>().apply { seed.foodstuffs.forEach { put(it.id, it) } }
    val tags = seed.recipeTags
    val recipes = LinkedHashMap<Long, Recipe>().apply { seed.recipes.forEach { put(it.id, it) } }
    val exercises = LinkedHashMap<Long, Exercise>().apply { seed.exercises.forEach { put(it.id, it) } }
    val food = mutableListOf<FoodEntry>()
    val training = mutableListOf<ExerciseEntry>()
    val days = mutableMapOf<LocalDate, DayInfo>()
    val favouriteFoodstuffs = mutableSetOf<Long>()
    val favouriteRecipes = mutableSetOf<Long>()
    val challenges = seed.challenges
    val userChallenges = mutableListOf<UserChallenge>()
    /** The saved menu preferences (none until the user customizes the menu), and the ones days before menuPreferencesFrom still use. */
    var menuPreferences: JsonObject? = seed.menu.preferences.takeIf { it.size() > 0 }
    var previousMenuPreferences: JsonObject? = null
    var menuPreferencesFrom: LocalDate = LocalDate.MIN
    val menuMeals = seed.menu.meals
    /** Chosen alternative per "yyyyMMdd/meal": the index of the food item group. */
    val menuSelections = mutableMapOf<String, Int>()
    val articles = seed.articles
    val articleCategories = seed.articleCategories
    val bookmarks = LinkedHashSet(seed.bookmarks)
    val consentTemplate = seed.consentTemplate
    val productImprovementTemplate = seed.productImprovementTemplate
    val images = mutableMapOf<Long, Bytes>()
    val reports = mutableListOf<Any>()
    val pendingGratifications = mutableListOf<Map<String, Any?>>()
    val externalSources = mutableListOf<Map<String, String?>>()
    /** The server's own URL (for image links), set when it starts. */
    var baseUrl = ""
    private var nextId = 10_000L

    fun newId() = nextId++

    init {
        recipes.values.forEach { r ->
            r.ingredients.forEach { if (it.ingredientId == 0L) it.ingredientId = newId() }
            if (r.created.isEmpty()) { r.created = Dates.stamp(today.minusDays(user.serviceStartDaysAgo.toLong()).atStartOfDay()); r.updated = r.created }
        }
        seed.log.forEach { l ->
            val date = today.minusDays(l.daysAgo)
            when {
                l.exerciseId != null -> exercise(l.exerciseId!!).let { e ->
                    training += ExerciseEntry(newId(), date, e.id, e.name, e.met, e.strength, l.minutes, burned(e.met, l.minutes, date), l.raiseKcalBudget)
                }
                else -> addFood(date, l.meal, l.foodstuffId ?: l.recipeId!!, if (l.recipeId != null) "recipe" else "foodstuff", l.amount, l.unit, null)
            }
        }
        seed.days.forEach { day(today.minusDays(it.daysAgo)).apply { done = it.done; mood = it.mood; note = it.note } }
        seed.joinedChallenges.forEach { j ->
            val uc = join(challenge(j.challengeId), today.minusDays(j.daysAgo).atTime(8, 0))
            j.events.forEach { countEvent(it, uc.start.toLocalDate()) }
        }
    }

    // ---- look-ups (404 for an unknown id)

    fun plan(): WeightPlan = weightPlan ?: throw HttpError(449, "no weight plan")
    fun foodstuff(id: Long) = foodstuffs[id] ?: throw HttpError(404, "unknown foodstuff $id")
    fun recipe(id: Long) = recipes[id] ?: throw HttpError(404, "unknown recipe $id")
    fun exercise(id: Long) = exercises[id] ?: throw HttpError(404, "unknown exercise $id")
    fun challenge(id: Int) = challenges.firstOrNull { it.challengeId == id } ?: throw HttpError(404, "unknown challenge $id")
    fun userChallenge(id: Int) = userChallenges.firstOrNull { it.id == id } ?: throw HttpError(404, "unknown user challenge $id")
    fun foodEntry(id: Long) = food.firstOrNull { it.id == id } ?: throw HttpError(404, "unknown food item $id")
    fun exerciseEntry(id: Long) = training.firstOrNull { it.id == id } ?: throw HttpError(404, "unknown exercise item $id")
    fun day(date: LocalDate) = days.getOrPut(date) { DayInfo() }

    // ---- body and budget

    fun age(on: LocalDate = today) = ChronoUnit.YEARS.between(Dates.parse(user.birthdate), on).toInt()
    fun weightOn(date: LocalDate) = weights.floorEntry(date)?.value ?: weightPlan?.startWeight ?: 75.0

    /** Energy need to keep the weight: Mifflin-St Jeor with a light activity factor. */
    fun keepKcal(date: LocalDate = today) = keepKcal(weightOn(date), user.height, age(date), user.male)

    /** Losing pace kg a week takes 7700 kcal a kilo, spread over seven days. */
    fun loseKcal(date: LocalDate = today, pace: Double = plan().pace) = loseKcal(keepKcal(date), pace)
    val fastDayKcal get() = fastDayKcal(user.male)

    fun fastDaysOn(date: LocalDate) = weightPlan?.fastDays?.lastOrNull { !it.first.isAfter(date) }?.second.orEmpty()
    fun isFastDay(date: LocalDate) = date.dayOfWeek.name in fastDaysOn(date)

    /** The day's budget: the plan's kcal, with the fast days' savings moved onto the other days. */
    fun budget(date: LocalDate): Double {
        val plan = plan()
        if (isFastDay(date)) return fastDayKcal
        val daily = if (plan.keepWeight) keepKcal(date) else loseKcal(date, plan.pace)
        val fast = fastDaysOn(date).size
        return spread(daily, fast, fastDayKcal)
    }

    fun burned(met: Double, minutes: Int?, date: LocalDate) = (met * weightOn(date) * (minutes ?: 0) / 60.0).r()

    // ---- nutrition

    fun units(f: Foodstuff): List<UnitInfo> {
        val list = mutableListOf(UnitInfo("g", 1.0, false, false), UnitInfo("hg", 100.0, false, false), UnitInfo("kg", 1000.0, false, false))
        f.gramsPerMl?.let { gml ->
            listOf("krm" to 1.0, "tsk" to 5.0, "msk" to 15.0, "ml" to 1.0, "cl" to 10.0, "dl" to 100.0, "l" to 1000.0)
                .forEach { (name, ml) -> list += UnitInfo(name, ml * gml, false, false) }
        }
        f.units.forEach { list += UnitInfo(it.name, it.grams, true, it.liquid) }
        return list
    }

    fun unitGrams(f: Foodstuff, unit: String?): Double =
        units(f).firstOrNull { it.name == unit }?.grams
            ?: units(f).first { it.name == f.unitName }.grams.also { System.err.println("[clubserver] unit $unit unknown for foodstuff ${f.id}, using ${f.unitName}") }

    fun per100(f: Foodstuff) = Nutrition(f.kcalPer100g, f.fat, f.carbs, f.protein, f.alcohol, 100.0)
    fun foodstuffNutrition(f: Foodstuff, unit: String?, amount: Double) = per100(f) * (unitGrams(f, unit) * amount / 100)

    fun recipeTotal(r: Recipe) = r.ingredients.fold(Nutrition()) { acc, i ->
        acc + (foodstuffs[i.foodstuffId]?.let { foodstuffNutrition(it, i.unit, i.amount) } ?: Nutrition())
    }

    fun recipePortion(r: Recipe) = recipeTotal(r) * (1 / r.portions)

    fun nutrition(e: FoodEntry): Nutrition = when (e.kind) {
        "quick" -> Nutrition(kcal = e.quickKcal)
        "recipe" -> recipes[e.foodId]?.let { recipePortion(it) * portions(it, e.unit, e.amount) } ?: Nutrition()
        else -> foodstuffs[e.foodId]?.let { foodstuffNutrition(it, e.unit, e.amount) } ?: Nutrition()
    }

    /** A recipe is logged in portions, or in grams of its portion weight. */
    fun portions(r: Recipe, unit: String?, amount: Double): Double {
        val grams = mapOf("g" to 1.0, "hg" to 100.0, "kg" to 1000.0)[unit] ?: return amount
        return amount * grams / max(1.0, recipePortion(r).grams)
    }

    fun dayNutrition(date: LocalDate, meal: String? = null) =
        food.filter { it.date == date && (meal == null || it.meal == meal) }.fold(Nutrition()) { acc, e -> acc + nutrition(e) }

    fun addFood(date: LocalDate, meal: String, foodId: Long, kind: String, amount: Double, unit: String?, position: Int?): FoodEntry {
        val name = if (kind == "recipe") recipe(foodId).name else foodstuff(foodId).name
        val entry = FoodEntry(newId(), date, meal, foodId, kind, name, amount, unit, position ?: food.count { it.date == date && it.meal == meal })
        food += entry
        return entry
    }

    // ---- partial goals: 5 % of the start weight first, then every 5 kg, then the desired weight

    class Goal(val type: String, val targetDelta: Double, val target: Double, val goalDelta: Double, val final: Boolean, var achieved: LocalDate? = null)

    fun goals(startWeight: Double, desiredWeight: Double, since: LocalDate?): List<Goal> {
        val list = mutableListOf<Goal>()
        var previous = startWeight
        fun add(type: String, delta: Double, target: Double, final: Boolean) {
            list += Goal(type, delta, target.r(), (previous - target).r(), final); previous = target
        }
        val first = startWeight * 0.95
        if (first > desiredWeight) add("WEIGHT_LOSS_IN_PERCENT", 5.0, first, false)
        var kilos = 5.0
        while (startWeight - kilos > desiredWeight) {
            if (startWeight - kilos < previous) add("WEIGHT_LOSS_IN_KILOS", kilos, startWeight - kilos, false)
            kilos += 5
        }
        if (startWeight > desiredWeight) add("WEIGHT_LOSS_IN_KILOS", (startWeight - desiredWeight).r(), desiredWeight, true)
        if (since != null) list.forEach { g -> g.achieved = weights.tailMap(since, true).entries.firstOrNull { it.value <= g.target }?.key }
        return list
    }

    /** Date the plan's pace reaches the weight from the given day. */
    fun reachDate(from: LocalDate, weight: Double, target: Double, pace: Double): LocalDate =
        from.plusWeeks(ceil(max(0.0, weight - target) / max(pace, 0.1)).toLong())

    // ---- challenges

    fun join(c: Challenge, start: LocalDateTime): UserChallenge {
        userChallenges.filter { it.challenge === c && it.state in setOf("ONGOING", "PENDING") }.forEach { it.state = "CANCELLED" }
        val pending = start.isAfter(LocalDateTime.now())
        val uc = UserChallenge(userChallenges.size + 1, c, start, if (pending) "PENDING" else "ONGOING",
            c.steps.mapIndexed { i, s -> StepProgress(s, i, state = if (pending) "PENDING" else "ONGOING") })
        userChallenges += uc
        return uc
    }

    /** Counts an event on every running challenge and gives the challenge updates it caused. */
    fun countEvent(event: String, date: LocalDate = today): List<Map<String, Any?>> {
        val updates = mutableListOf<Map<String, Any?>>()
        userChallenges.filter { it.state == "ONGOING" }.forEach { uc ->
            uc.steps.filter { it.step.challengeEvent == event && it.state != "COMPLETED" && !(it.step.onceADay && date in it.dates) }.forEach { sp ->
                sp.done++
                sp.dates += date
                if (sp.done >= sp.step.requiredRepetitions) sp.state = "COMPLETED"
                if (uc.steps.all { it.state == "COMPLETED" }) { uc.state = "COMPLETED"; uc.achieved = LocalDateTime.now() }
                updates += linkedMapOf(
                    "challengeId" to uc.challenge.challengeId, "userChallengeId" to uc.id, "challengeName" to uc.challenge.challengeName,
                    "challengeStepId" to sp.step.challengeStepId, "challengeStepEvent" to event, "challengeStepState" to sp.state,
                    "challengeState" to uc.state, "challengeStepsNumber" to uc.steps.size,
                    "completedChallengeSteps" to uc.steps.count { it.state == "COMPLETED" },
                )
            }
        }
        return updates
    }

    // ---- gratifications: the firsts and the new lows

    fun gratification(type: String, date: LocalDate, weightDifference: Double? = null) = linkedMapOf(
        "gratificationType" to type, "applicableDate" to Dates.fmt(date), "displayDate" to Dates.fmt(today),
        "userId" to user.vkUserId, "priority" to 1,
        "metaData" to linkedMapOf("completedLoggedDays" to days.values.count { it.done }, "weightDifference" to weightDifference),
    )

    companion object {
        fun fromSeed(json: String): ClubState = ClubState(Gson().fromJson(json, Seed::class.java))
        fun keepKcal(weight: Double, height: Int, age: Int, male: Boolean): Double =
            ((10 * weight + 6.25 * height - 5 * age + if (male) 5 else -161) * 1.45).roundToInt().toDouble()

        fun loseKcal(keep: Double, pace: Double) = max(1200.0, keep - pace * 1100).roundToInt().toDouble()
        fun fastDayKcal(male: Boolean) = if (male) 800.0 else 600.0

        /** Moves what the week's fast days save onto its other days. */
        fun spread(daily: Double, fastDays: Int, fastKcal: Double) =
            if (fastDays == 0 || fastDays >= 7) daily else ((daily * 7 - fastDays * fastKcal) / (7 - fastDays)).roundToInt().toDouble()

        val MEALS = listOf("breakfast", "lunch", "dinner", "supper", "snack")
        fun weekStart(date: LocalDate): LocalDate = date.with(DayOfWeek.MONDAY)
    }
}
