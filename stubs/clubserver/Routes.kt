// Stands in for the club's server: every endpoint a job of the app calls (ShipApi, OpenApis, the
// web pages), each computing its answer from ClubState and keeping what is posted.
package clubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import kotlin.math.abs
import kotlin.math.ceil

private fun JsonObject.el(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }
internal fun JsonObject.str(name: String) = el(name)?.asString
internal fun JsonObject.dbl(name: String) = el(name)?.asDouble
internal fun JsonObject.int(name: String) = el(name)?.asInt
internal fun JsonObject.long(name: String) = el(name)?.asLong
internal fun JsonObject.bool(name: String) = el(name)?.asBoolean
internal fun JsonObject.arr(name: String): JsonArray = el(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
internal fun JsonObject.obj(name: String): JsonObject? = el(name)?.takeIf { it.isJsonObject }?.asJsonObject

internal class Routes(private val server: ClubServer, private val s: ClubState) {
    private fun get(spec: String, h: (Request) -> Any?) = server.on("GET", spec, h)
    private fun post(spec: String, h: (Request) -> Any?) = server.on("POST", spec, h)
    private fun put(spec: String, h: (Request) -> Any?) = server.on("PUT", spec, h)
    private fun delete(spec: String, h: (Request) -> Any?) = server.on("DELETE", spec, h)

    fun register() {
        start(); logbook(); logging(); body(); plan(); history(); trends(); search(); foodstuffs(); recipes(); challenges(); menu(); articles(); myPage()
    }

    private fun meal(r: Request) = r.p("meal").lowercase().also { if (it !in ClubState.MEALS) throw HttpError(404, "unknown meal $it") }
    private fun range(r: Request, days: Long = 6): List<LocalDate> {
        val to = r.qDate("toDate") ?: s.today
        val from = maxOf(r.qDate("fromDate") ?: to.minusDays(days), to.minusDays(800))
        return (0..ChronoUnit.DAYS.between(from, to)).map { from.plusDays(it) }
    }
    private fun matches(q: String?, vararg texts: String?) = q.isNullOrBlank() ||
        q.lowercase().split(' ').filter { it.isNotBlank() }.all { w -> texts.any { it?.lowercase()?.contains(w) == true } }
    private fun <T> ranked(items: Collection<T>, q: String?, name: (T) -> String) =
        items.sortedWith(compareBy({ !name(it).lowercase().startsWith(q.orEmpty().lowercase().trim()) }, { name(it) }))
    private fun result(updates: List<J> = emptyList(), gratifications: List<J> = emptyList(), vararg pairs: Pair<String, Any?>) =
        obj(*pairs, "gratifications" to gratifications, "challengeUpdates" to updates)

    // ---- session, consents, settings, events

    private fun start() {
        get("api/v5/userids") { obj("spidId" to s.user.spidId, "globalUserId" to s.user.globalUserId, "vkUserId" to s.user.vkUserId) }
        get("api/v5/resources/cookie-consent-ids") { s.tcf }
        get("~/names") { obj("firstName" to s.user.firstName, "lastName" to s.user.lastName, "displayName" to s.user.displayName) }
        get("~/session/api") { Unit }
        get("~/experiments/{name}") { r ->
            val name = r.p("name")
            val variant = s.experiments[name] ?: throw HttpError(404, "unknown experiment $name")
            obj("sdrnIdentifier" to "sdrn:club:experiment:$name", "identifier" to name, "variant" to variant, "name" to name)
        }
        fun checkKey(r: Request, t: Template) {
            val key = r.body.obj("templateKey")
            if (key?.str("id") != t.id || key.int("ver") != t.ver) throw HttpError(404, "unknown consent template")
        }
        get("~/healthconsent") { templateJson(s.consentTemplate, false) }
        post("~/healthconsent/accept") { checkKey(it, s.consentTemplate); s.healthConsent = true; Unit }
        post("~/healthconsent/decline") { checkKey(it, s.consentTemplate); s.healthConsent = false; Unit }
        get("~/productimprovconsent") { obj("consentStatus" to s.productConsent, "shouldAsk" to s.productConsentShouldAsk) }
        get("~/productimprovconsent/template") { templateJson(s.productImprovementTemplate, true) }
        post("~/productimprovconsent/accept") { checkKey(it, s.productImprovementTemplate); s.productConsent = "CONSENTED"; s.productConsentShouldAsk = false; Unit }
        post("~/productimprovconsent/decline") { checkKey(it, s.productImprovementTemplate); s.productConsent = "DECLINED"; s.productConsentShouldAsk = false; Unit }
        get("~/settings") { s.settings }
        put("~/settings") { r -> r.body.entrySet().forEach { (k, v) -> s.settings.add(k, v) }; Unit }
        get("~/settings/externalsources") { obj("externalSources" to s.externalSources) }
        post("~/event/community/visit") { obj("challengeUpdates" to s.countEvent("VISIT_COMMUNITY")) }
        post("~/event/menu/visit") { obj("challengeUpdates" to s.countEvent("VISIT_MENU")) }
        get("~/gratifications/pending/fetch") { obj("gratifications" to s.pendingGratifications.toList()).also { s.pendingGratifications.clear() } }
        post("~/report/foodstuff") { s.reports += it.json; Unit }
        post("~/report/recipe") { s.reports += it.json; Unit }
        post("~/healthkits/sync") { r ->
            val b = r.body
            val deleted = b.arr("deletedActivities").map { it.asString }.toSet()
            s.training.removeAll { it.externalId != null && it.externalId in deleted }
            b.arr("activities").map { it.asJsonObject }.forEach { a ->
                val start = a.str("startTime")
                val date = start?.let { runCatching { Dates.parse(it) }.getOrNull() } ?: s.today
                s.training.removeAll { it.externalId != null && it.externalId == a.str("externalId") }
                s.training += ExerciseEntry(s.newId(), date, 0, a.str("name") ?: a.str("type").orEmpty(), 0.0, false, null,
                    a.dbl("kcal") ?: 0.0, false, externalId = a.str("externalId") ?: "ext-${s.newId()}", startTime = start,
                    endTime = a.str("endTime"), distance = a.int("distanceInMeters"), type = a.str("type"), source = a.str("source"),
                    sourcePlatform = a.str("sourcePlatform"))
            }
            b.arr("weights").map { it.asJsonObject }.forEach { w -> s.weights[Dates.parse(w.str("date")!!)] = w.dbl("value")!! }
            obj("gratifications" to emptyList<Any>())
        }
    }

    // ---- logbook day: the day, done, note, mood, skipped meals

    private fun logbook() {
        get("~/log/{date}") { r -> s.plan(); s.dayJson(r.date("date")) }
        get("~/log/{date}/plan") { r -> s.plan(); s.plannedDayJson(r.date("date")) }
        put("~/log/{date}/done") { r ->
            val first = s.days.values.none { it.done }
            val done = r.body.bool("isDoneLogging") ?: false
            s.day(r.date("date")).done = done
            obj("gratifications" to if (done && first) listOf(s.gratification("FIRST_LOGGED_DAY_COMPLETED", r.date("date"))) else emptyList())
        }
        put("~/log/{date}/note") { r ->
            s.day(r.date("date")).note = r.json.takeIf { it.isJsonPrimitive }?.asString ?: r.text
            Unit
        }
        put("~/log/{date}/rating/{rating}") { r -> s.day(r.date("date")).mood = r.p("rating").toIntOrNull() ?: throw HttpError(404, "bad rating"); Unit }
        get("~/data/skipmeal{date}") { r -> obj("date" to Dates.fmt(r.date("date")), "skipped" to (s.days[r.date("date")]?.skipped ?: emptyList())) }
        post("~/data/skipmeal{date}") { r -> s.day(r.date("date")).skipped = r.body.arr("skipped").map { it.asString.lowercase() }; Unit }
    }

    // ---- logging food and exercise

    private fun logFood(date: LocalDate, meal: String, b: JsonObject): Pair<FoodEntry, List<J>> {
        val food = b.obj("food") ?: throw HttpError(400, "food missing")
        val entry = if (food.bool("quickStore") == true)
            FoodEntry(s.newId(), date, meal, 0, "quick", food.str("name") ?: "", 1.0, null, b.int("position") ?: 0, b.dbl("kcal") ?: 0.0).also { s.food += it }
        else s.addFood(date, meal, food.long("id")!!, if (food.str("kind")?.lowercase() == "recipe") "recipe" else "foodstuff",
            b.dbl("amount") ?: 1.0, b.str("unit"), b.int("position"))
        val updates = s.countEvent("LOG_FOOD", date) + s.countEvent("LOG_MEAL", date) +
            if (b.obj("origin")?.toString()?.lowercase()?.let { "barcode" in it || "scan" in it } == true) s.countEvent("LOG_FOODSTUFF_WITH_SCANNING", date) else emptyList()
        return entry to updates
    }

    private fun firstFood(wasEmpty: Boolean, date: LocalDate) = if (wasEmpty) listOf(s.gratification("FIRST_FOOD_LOGGED", date)) else emptyList()

    private fun updateFood(e: FoodEntry, date: LocalDate, meal: String, b: JsonObject) {
        e.date = date; e.meal = meal
        b.dbl("amount")?.let { e.amount = it }
        b.str("unit")?.let { e.unit = it }
        b.int("position")?.let { e.position = it }
        if (e.kind == "quick") { b.dbl("kcal")?.let { e.quickKcal = it }; b.str("name")?.let { e.name = it } }
    }

    private fun logExercise(date: LocalDate, b: JsonObject, quick: Boolean): Pair<ExerciseEntry, List<J>> {
        val wasEmpty = s.training.isEmpty()
        val entry = if (quick) ExerciseEntry(s.newId(), date, 0, b.str("name") ?: "", 0.0, false, null, b.dbl("kcal") ?: 0.0, b.bool("raiseKcalBudget") ?: false)
        else {
            val act = b.obj("activity")
            val id = act?.long("activityId") ?: b.long("userExerciseActivityId") ?: throw HttpError(400, "activity missing")
            val known = s.exercises[id]
            if (known == null && act?.str("name") == null) throw HttpError(404, "unknown exercise $id")
            val met = known?.met ?: act?.dbl("metValue") ?: 0.0
            val minutes = b.int("durationMinutes")
            ExerciseEntry(s.newId(), date, id, known?.name ?: act!!.str("name")!!, met, known?.strength ?: act?.bool("strength") ?: false,
                // A manual session is posted with kcal 0: the server works them out from the activity's MET and the duration.
                minutes, b.dbl("kcal")?.takeIf { it > 0 } ?: s.burned(met, minutes, date), b.bool("raiseKcalBudget") ?: false,
                b.int("kg"), b.int("reps"), b.int("sets"))
        }
        s.training += entry
        val grats = if (wasEmpty) listOf(s.gratification("FIRST_LOGGED_EXERCISE", date)) else emptyList()
        return entry to grats
    }

    private fun updateExercise(e: ExerciseEntry, date: LocalDate, b: JsonObject) {
        e.date = date
        b.dbl("kcal")?.let { e.kcal = it }
        // A manual session comes back with the kcal it was loaded with: with a MET, they follow the new duration.
        b.int("durationMinutes")?.let { e.minutes = it; if (e.met > 0) e.kcal = s.burned(e.met, it, date) }
        b.str("name")?.let { e.name = it }
        b.int("kg")?.let { e.kg = it }; b.int("reps")?.let { e.reps = it }; b.int("sets")?.let { e.sets = it }
        b.bool("raiseKcalBudget")?.let { e.raise = it }
        b.str("externalId")?.let { e.externalId = it }; b.int("distanceInMeters")?.let { e.distance = it }
        b.str("type")?.let { e.type = it }; b.str("source")?.let { e.source = it }; b.str("sourcePlatform")?.let { e.sourcePlatform = it }
    }

    private fun logging() {
        val item = "~/log/v2/{date}/food/{meal}/item"
        post("$item/quick") { r ->
            val wasEmpty = s.food.isEmpty()
            val b = r.body
            val e = FoodEntry(s.newId(), r.date("date"), meal(r), 0, "quick", b.str("name") ?: "", 1.0, null,
                s.food.count { it.date == r.date("date") && it.meal == meal(r) }, b.dbl("kcal") ?: 0.0)
            s.food += e
            result(s.countEvent("LOG_FOOD", e.date), firstFood(wasEmpty, e.date), "loggedFoodItemId" to e.id)
        }
        post(item) { r ->
            val wasEmpty = s.food.isEmpty()
            val (e, updates) = logFood(r.date("date"), meal(r), r.body)
            result(updates, firstFood(wasEmpty, e.date), "loggedFoodItemId" to e.id)
        }
        post("~/log/v2/{date}/food/{meal}/items") { r ->
            val wasEmpty = s.food.isEmpty()
            val logged = r.body.arr("foodItems").map { logFood(r.date("date"), meal(r), it.asJsonObject) }
            result(logged.flatMap { it.second }, firstFood(wasEmpty && logged.isNotEmpty(), r.date("date")), "loggedFoodItemIds" to logged.map { it.first.id })
        }
        put("$item/{id}/quick") { r ->
            val e = s.foodEntry(r.id("id")).also { if (it.kind != "quick") throw HttpError(404, "not a quick item") }
            updateFood(e, r.date("date"), meal(r), r.body)
            result(emptyList(), emptyList(), "loggedFoodItemId" to e.id)
        }
        put("$item/{id}") { r -> updateFood(s.foodEntry(r.id("id")), r.date("date"), meal(r), r.body); obj("gratifications" to emptyList<Any>()) }
        delete("$item/{id}") { r -> s.food.remove(s.foodEntry(r.id("id"))); obj("gratifications" to emptyList<Any>()) }
        get("~/log/20000101/food/meal/item/{itemId}") { r -> s.foodItemJson(s.foodEntry(r.id("itemId"))) }

        post("~/log/v2/{date}/exercise/quick") { r ->
            val (e, grats) = logExercise(r.date("date"), r.body, true)
            result(s.countEvent("LOG_EXERCISE", e.date), grats, "loggedExerciseItemId" to e.id)
        }
        post("~/log/v2/{date}/exercise") { r ->
            val (e, grats) = logExercise(r.date("date"), r.body, false)
            result(s.countEvent("LOG_EXERCISE", e.date), grats, "loggedExerciseItemId" to e.id)
        }
        put("~/log/v2/{date}/exercise/quick/{id}") { r ->
            updateExercise(s.exerciseEntry(r.id("id")), r.date("date"), r.body)
            result(emptyList(), emptyList(), "loggedExerciseItemId" to r.id("id"))
        }
        put("~/log/v2/{date}/exercise/{id}") { r ->
            updateExercise(s.exerciseEntry(r.id("id")), r.date("date"), r.body)
            result(emptyList(), emptyList(), "loggedExerciseItemId" to r.id("id"))
        }
        delete("~/log/{date}/exercise/{id}") { r -> s.training.remove(s.exerciseEntry(r.id("id"))); Unit }
        get("~/log/{date}/exercise/{itemId}") { r -> trainingJson(s.exerciseEntry(r.id("itemId"))) }
        get("~/exercise/{id}") { r ->
            val e = s.exercise(r.id("id"))
            val kcal30 = s.burned(e.met, 30, s.today)
            // one answer for both readers of this path: TrainingApiModel and TrainingSessionApiModel
            obj("id" to e.id, "name" to e.name, "kcalBurnedIn30Minutes" to kcal30, "strength" to e.strength, "met" to e.met,
                "userExerciseActivityId" to e.id, "durationMinutes" to 30, "kcal" to kcal30,
                "activity" to obj("activityId" to e.id, "name" to e.name, "kcal" to kcal30, "metValue" to e.met, "strength" to e.strength))
        }
    }

    // ---- weight and waist

    private fun body() {
        post("~/log/{date}/weight") { r ->
            val date = r.date("date")
            val value = r.body.dbl("weightMeasurement") ?: throw HttpError(400, "weightMeasurement missing")
            val plan = s.weightPlan
            val before = plan?.let { p -> s.goals(p.startWeight, p.desiredWeight, p.startDate).map { it.achieved != null } }
            val budgetBefore = plan?.let { s.budget(s.today) }
            val previous = s.weights.lowerEntry(date)?.value
            val lowest = s.weights.values.minOrNull()
            val wasEmpty = s.weights.isEmpty()
            s.weights[date] = value
            val notifications = mutableListOf<J>()
            if (plan != null) {
                s.goals(plan.startWeight, plan.desiredWeight, plan.startDate).forEachIndexed { i, g ->
                    if (g.achieved != null && before?.get(i) == false) notifications += obj("notificationType" to "PARTIAL_GOAL_ACHIEVED",
                        "metaData" to obj("targetDelta" to g.targetDelta, "partialGoalType" to g.type.lowercase(), "finalGoal" to g.final,
                            "firstGoal" to (i == 0), "weightLostSoFar" to (plan.startWeight - value).r(), "partialGoalId" to (i + 1).toLong(),
                            "targetUserWeight" to g.target))
                }
                val after = s.budget(s.today)
                val trend = when {
                    after < budgetBefore!! -> "LOWER_THAN_BEFORE"
                    after == 1200.0 -> "SAME_AS_BEFORE_MINIMAL"
                    else -> "SAME_AS_BEFORE"
                }
                notifications += obj("notificationType" to "KCAL_INTAKE_STATUS", "metaData" to obj("trend" to trend))
            }
            val grats = mutableListOf<J>()
            if (wasEmpty) grats += s.gratification("FIRST_WEIGHT_LOGGED", date)
            if (previous != null && value < previous) grats += s.gratification("WEIGHT_LOGGED_LOWER_THAN_PREVIOUSLY", date, (previous - value).r())
            if (plan != null && lowest != null && plan.startWeight - value >= 1 && plan.startWeight - lowest < 1) grats += s.gratification("FIRST_KG_LOST", date)
            obj("notifications" to notifications, "gratifications" to grats)
        }
        post("~/log/{date}/waist") { r ->
            val date = r.date("date")
            val value = r.body.dbl("waistMeasurement") ?: throw HttpError(400, "waistMeasurement missing")
            val previous = s.waists.lowerEntry(date)?.value
            val grats = mutableListOf<J>()
            if (s.waists.isEmpty()) grats += s.gratification("FIRST_WAIST_LOGGED", date)
            if (previous != null && value < previous) grats += s.gratification("WAIST_LOGGED_LOWER_THAN_PREVIOUSLY", date)
            s.waists[date] = value
            obj("gratifications" to grats)
        }
        for ((kind, series) in listOf("weight" to s.weights, "waist" to s.waists)) {
            get("~/log/{date}/$kind") { r ->
                val date = r.date("date")
                val entry = if (r.q("findLatest") == "false") series[date]?.let { date to it } else series.floorEntry(date)?.let { it.key to it.value }
                entry?.let { measure(it.first, it.second) } ?: throw HttpError(404, "no $kind measured")
            }
            get("~/trends/$kind") { r ->
                val from = r.qDate("fromDate") ?: LocalDate.MIN
                val to = r.qDate("toDate") ?: LocalDate.MAX
                obj(kind to series.filterKeys { !it.isBefore(from) && !it.isAfter(to) }.map { measure(it.key, it.value) })
            }
            get("~/charts/$kind") { r ->
                val from = r.qDate("fromDate") ?: LocalDate.MIN
                obj(kind to series.tailMap(from, true).map { measure(it.key, it.value) })
            }
        }
    }

    // ---- weight plan, pace, fast days, partial goals and their charts

    private fun plan() {
        get("~/weightplan") { s.weightPlanJson() }
        post("~/weightplan") { r ->
            val b = r.body
            val keep = b.bool("keepWeight") ?: false
            val startWeight = b.dbl("startWeight") ?: throw HttpError(400, "startWeight missing")
            val start = b.str("weightPlanStartDate")?.let { Dates.parse(it) } ?: s.today
            b.int("height")?.let { s.user.height = it }
            b.bool("male")?.let { s.user.male = it }
            b.str("birthdate")?.let { s.user.birthdate = Dates.fmt(Dates.parse(it)) }
            val days = b.arr("calRestrictedDays").map { it.asString.uppercase() }
            s.weightPlan = WeightPlan(start, startWeight, if (keep) startWeight else b.dbl("desiredWeight") ?: startWeight,
                b.dbl("startWaist") ?: 0.0, keep, if (keep) 0.0 else b.dbl("initialPace")?.takeIf { it > 0 } ?: 0.5,
                b.int("desiredKeepWeightWarningKg") ?: 2, if (days.isEmpty()) mutableListOf() else mutableListOf(start to days))
            s.weights[start] = startWeight
            b.dbl("startWaist")?.takeIf { it > 0 }?.let { s.waists[start] = it }
            s.countEvent("WEIGHT_PLAN_STARTED")
            Unit
        }
        put("~/weightplan") { r ->
            val plan = s.plan()
            r.body.dbl("startWeight")?.let { plan.startWeight = it; s.weights[plan.startDate] = it }
            r.body.dbl("startWaist")?.let { plan.startWaist = it; s.waists[plan.startDate] = it }
            Unit
        }
        post("~/program/pace") { r -> s.plan().pace = r.body.dbl("pacePerWeek") ?: throw HttpError(400, "pacePerWeek missing"); Unit }
        post("~/program/fastdays") { r ->
            val plan = s.plan()
            val start = r.qDate("startDate") ?: s.today
            plan.fastDays.removeAll { !it.first.isBefore(start) }
            val days = r.json.takeIf { it.isJsonArray }?.asJsonArray ?: throw HttpError(400, "weekday list expected")
            plan.fastDays += start to days.map { it.asString.uppercase() }
            Unit
        }
        get("api/v5/calorielevelsbypace") { r ->
            val weight = r.q("startWeight")?.toDoubleOrNull() ?: throw HttpError(400, "startWeight missing")
            val desired = r.q("desiredWeight")?.toDoubleOrNull() ?: weight
            val start = r.qDate("startDate") ?: s.today
            val male = r.q("male") == "true"
            val age = r.qDate("birthdate")?.let { ChronoUnit.YEARS.between(it, start).toInt() } ?: s.age()
            val keepKcal = ClubState.keepKcal(weight, r.q("height")?.toIntOrNull() ?: s.user.height, age, male)
            val fast = r.q("numberOfCalorieRestrictedDays")?.toIntOrNull() ?: 0
            val paces = if (r.q("keepWeight") == "true") listOf(0.0) else listOf(0.25, 0.5, 0.75, 1.0)
            obj("recommendedInitialPace" to 0.5, "levels" to paces.map { pace ->
                val weeks = if (pace == 0.0) 0 else ceil((weight - desired) / pace).toInt().coerceAtLeast(0)
                obj("kcal" to ClubState.spread(ClubState.loseKcal(keepKcal, pace), fast, ClubState.fastDayKcal(male)).toInt(),
                    "pacePerWeek" to pace, "recommendedInitialPace" to (pace == 0.5 || paces.size == 1),
                    "targetDate" to Dates.fmt(start.plusWeeks(weeks.toLong())), "weeks" to weeks)
            })
        }
        get("~/partialgoal") { r ->
            val start = r.q("startWeight")?.toDoubleOrNull()
            if (start != null) s.partialGoalsJson(null, start, r.q("desiredWeight")?.toDoubleOrNull() ?: start)
            else s.plan().let { s.partialGoalsJson(it, it.startWeight, it.desiredWeight) }
        }
        get("~/trends/plan") {
            val plan = s.plan()
            obj("startDate" to Dates.fmt(plan.startDate), "endDate" to Dates.fmt(s.reachDate(plan.startDate, plan.startWeight, plan.desiredWeight, plan.pace)),
                "series" to obj("weight" to s.weights.tailMap(plan.startDate, true).map { measure(it.key, it.value) }))
        }
        get("~/trends/partialgoal") {
            val plan = s.plan()
            val end = s.reachDate(plan.startDate, plan.startWeight, plan.desiredWeight, plan.pace)
            val weeks = ChronoUnit.WEEKS.between(plan.startDate, end)
            fun line(from: LocalDate, weight: Double) = (0..weeks).map { from.plusWeeks(it) }.filter { !it.isAfter(end) }
                .map { measure(it, maxOf(plan.desiredWeight, weight - plan.pace * ChronoUnit.DAYS.between(from, it) / 7.0).r()) }
            val latest = s.weights.lastEntry()
            obj("startDate" to Dates.fmt(plan.startDate), "endDate" to Dates.fmt(end), "series" to obj(
                "weight" to s.weights.tailMap(plan.startDate, true).map { measure(it.key, it.value) },
                "expected" to line(plan.startDate, plan.startWeight),
                "estimated" to (latest?.let { line(it.key, it.value) } ?: emptyList()),
                "ideal" to listOf(measure(plan.startDate, plan.startWeight), measure(end, plan.desiredWeight))))
        }
        get("~/trends/programgoal") {
            val plan = s.plan()
            val end = s.reachDate(plan.startDate, plan.startWeight, plan.desiredWeight, plan.pace)
            obj("goals" to (0..ChronoUnit.WEEKS.between(plan.startDate, end)).map {
                measure(plan.startDate.plusWeeks(it), maxOf(plan.desiredWeight, plan.startWeight - plan.pace * it).r())
            }, "weight" to s.weights.tailMap(plan.startDate, true).map { measure(it.key, it.value) })
        }
    }

    // ---- history and suggestions

    private fun history() {
        fun mealOf(r: Request) = r.q("mealType")?.lowercase()
        fun recent(meal: String?) = s.food.filter { it.kind != "quick" && (meal == null || it.meal == meal) }
            .sortedWith(compareByDescending<FoodEntry> { it.date }.thenByDescending { it.id })
        get("~/history/food") { r ->
            obj("foodItems" to recent(mealOf(r)).distinctBy { it.kind to it.foodId }.take(r.q("limit")?.toIntOrNull() ?: 20).map { s.foodItemJson(it) })
        }
        get("~/history/exercise") { r ->
            obj("exerciseItems" to s.training.filter { it.exerciseId != 0L }.sortedWith(compareByDescending<ExerciseEntry> { it.date }.thenByDescending { it.id })
                .distinctBy { it.exerciseId }.take(r.q("limit")?.toIntOrNull() ?: 20).map { trainingJson(it) })
        }
        get("~/history/food/lastlogged") { r ->
            val meal = mealOf(r)
            val date = s.food.filter { it.meal == meal && it.date.isBefore(s.today) }.maxOfOrNull { it.date }
            obj("dayDate" to date?.let { Dates.fmt(it) },
                "foodItems" to s.food.filter { it.meal == meal && it.date == date }.sortedBy { it.position }.map { s.foodItemJson(it) })
        }
        get("~/history/food/toplogged") { r ->
            val limit = r.q("limit")?.toIntOrNull() ?: 10
            fun top(kind: String) = s.food.filter { it.kind == kind }.groupBy { it.foodId }.entries.sortedByDescending { it.value.size }.take(limit)
                .map { (id, entries) -> obj("count" to entries.size, "food" to s.foodJson(kind, id, entries[0].name, 0.0)) }
            obj("foodstuffs" to top("foodstuff"), "recipes" to top("recipe"))
        }
        get("~/history/food/bestbalanceddays") { r ->
            val days = s.food.filter { it.date.isBefore(s.today) }.map { it.date }.distinct().map { it to s.dayNutrition(it) }
            fun off(n: Nutrition): Double {
                val k = listOf(n.fat * 9, n.carbs * 4, n.protein * 4).let { l -> l.map { pct(it, l.sum()) } }
                return abs(k[0] - 30) + abs(k[1] - 50) + abs(k[2] - 20)
            }
            obj("days" to days.sortedBy { off(it.second) }.take(r.q("limit")?.toIntOrNull() ?: 5)
                .map { obj("dayDate" to Dates.fmt(it.first), "dailyConsumption" to consumption(it.second, true)) })
        }
        get("~/history/food/smartsuggestions") { r ->
            val meal = mealOf(r)
            fun suggestion(date: LocalDate, origin: String) = obj("dayDate" to Dates.fmt(date), "mealSuggestionOrigin" to origin,
                "foodItems" to s.food.filter { it.meal == meal && it.date == date }.sortedBy { it.position }.map { s.foodItemJson(it) })
            val dates = s.food.filter { it.meal == meal && it.date.isBefore(s.today) }.groupBy { it.date }
                .entries.sortedByDescending { it.key }.distinctBy { e -> e.value.map { it.kind to it.foodId }.toSet() }.map { it.key }
            val yesterday = s.today.minusDays(1)
            // The latest meals, yesterday's too: the same-as-yesterday card is offered beside them, not instead.
            obj("meals" to dates.take(5).map { suggestion(it, "HISTORY") },
                "sameAs" to if (yesterday in dates) listOf(suggestion(yesterday, "SAME_AS_YESTERDAY")) else emptyList())
        }
    }

    // ---- trends: kcal, macronutrients, exercise time, mood and notes

    private fun trends() {
        get("~/trends/netkcal") { r ->
            s.plan()
            val days = range(r)
            // Only the days with training: the app counts these entries as days with activity.
            obj("kcalburned" to days.filter { d -> s.training.any { it.date == d } }
                .map { d -> obj("day" to Dates.fmt(d), "value" to s.training.filter { it.date == d }.sumOf { it.kcal }.r()) },
                "kcalintake" to days.map { obj("day" to Dates.fmt(it), "value" to s.dayNutrition(it).kcal.r()) },
                "kcalrecommended" to days.map { obj("day" to Dates.fmt(it), "value" to s.budget(it)) },
                "kcalraisingdailybudget" to days.map { d -> obj("day" to Dates.fmt(d), "value" to s.training.filter { it.date == d && it.raise }.sumOf { it.kcal }.r()) },
                "isdonelogging" to days.map { obj("day" to Dates.fmt(it), "value" to (s.days[it]?.done ?: false)) })
        }
        get("~/trends/macronutrients") { r ->
            obj("macronutrients" to range(r).filter { d -> s.food.any { it.date == d } }.map { d ->
                obj("dayDate" to Dates.fmt(d),
                    "meals" to ClubState.MEALS.filter { m -> s.food.any { it.date == d && it.meal == m } }
                        .map { m -> obj("mealCategory" to m) + consumption(s.dayNutrition(d, m), false) },
                    "dailyConsumption" to consumption(s.dayNutrition(d), false))
            })
        }
        get("~/trends/exercisetime") { r ->
            val days = range(r)
            obj("exercisetime" to days.map { d -> measure(d, s.training.filter { it.date == d }.sumOf { (it.minutes ?: 0).toDouble() }) },
                "exercisecount" to days.map { d -> measure(d, s.training.count { it.date == d }.toDouble()) })
        }
        get("~/trends/mood") { r -> obj("mood" to range(r).mapNotNull { d -> s.days[d]?.mood?.let { obj("day" to Dates.fmt(d), "value" to it) } }) }
        get("~/trends/personal-feeling") { r ->
            val dates = if (r.q("fromDate") == null && r.q("toDate") == null) s.days.keys.sorted() else range(r)
            obj("personalFeelings" to dates.mapNotNull { d ->
                s.days[d]?.takeIf { it.note != null || it.mood != null }?.let { obj("day" to Dates.fmt(d), "notes" to it.note, "mood" to it.mood) }
            })
        }
    }

    // ---- search

    private fun search() {
        fun foodstuffHits(q: String?) = ranked(s.foodstuffs.values.filter { !it.hidden && matches(q, it.name, it.brandName) }, q) { it.name }
        fun recipeHits(q: String?) = ranked(s.recipes.values.filter { !it.hidden && it.owner == null && matches(q, it.name) }, q) { it.name }
        get("~/search/food") { r ->
            val q = r.q("name")
            val max = r.q("max")?.toIntOrNull() ?: 200
            val foodstuffs = if (r.q("includeFoodstuff") != "false") foodstuffHits(q).map { s.searchResult(it) } else emptyList()
            val recipes = if (r.q("includeRecipes") != "false" && r.q("forRecipes") != "true") recipeHits(q).map { s.searchResult(it) } else emptyList()
            (foodstuffs + recipes).take(max)
        }
        get("~/search/foodstuff") { r -> foodstuffHits(r.q("name")).take(r.q("max")?.toIntOrNull() ?: 200).map { s.searchResult(it) } }
        get("~/search/recipe/selected/featured") { r ->
            val all = s.recipes.values.filter { !it.hidden && !it.user }
            val ordered = if (r.q("variantName") == "default") all.sortedByDescending { s.ratingAverage(it) ?: 0.0 } else all.sortedBy { it.name }
            ordered.take(r.q("max")?.toIntOrNull() ?: 200).map { s.searchResult(it) }
        }
        get("~/search/recipe") { r ->
            val filters = listOf("diet" to s.tags.diet, "mealType" to s.tags.mealType, "mainIngredient" to s.tags.mainIngredient,
                "theme" to s.tags.theme, "typeOfDish" to s.tags.typeOfDish).mapNotNull { (name, tags) ->
                r.qs(name).takeIf { it.isNotEmpty() }?.let { wanted -> tags.filter { it.id.toString() in wanted || it.name in wanted }.map { it.id }.toSet() }
            }
            val maxKcal = r.q("maxKcal")?.toDoubleOrNull()
            val minRating = r.q("minRating")?.toDoubleOrNull()
            recipeHits(r.q("name")).filter { rec ->
                filters.all { ids -> rec.tags.any { it in ids } } &&
                    (maxKcal == null || s.recipePortion(rec).kcal <= maxKcal) && (minRating == null || (s.ratingAverage(rec) ?: 0.0) >= minRating)
            }.take(r.q("max")?.toIntOrNull() ?: 200).map { s.searchResult(it) }
        }
        get("~/search/exercise") { r ->
            val q = r.q("name")
            ranked(s.exercises.values.filter { matches(q, it.name) }, q) { it.name }.take(r.q("max")?.toIntOrNull() ?: 200).map {
                obj("id" to it.id, "name" to it.name, "met" to it.met, "strength" to it.strength, "kcalBurnedIn30Minutes" to s.burned(it.met, 30, s.today))
            }
        }
    }

    // ---- foodstuffs: the user's own, favourites, barcodes

    private fun foodstuffFrom(b: JsonObject, f: Foodstuff): Foodstuff {
        f.name = b.str("name") ?: throw HttpError(400, "name missing")
        f.brandName = b.str("brandName")
        f.gramsPerMl = b.dbl("gramsPerMilliliter")
        f.kcalPer100g = b.dbl("kcalPer100g") ?: 0.0
        f.fat = b.dbl("fatPercent") ?: 0.0; f.carbs = b.dbl("carbohydratePercent") ?: 0.0
        f.protein = b.dbl("proteinPercent") ?: 0.0; f.alcohol = b.dbl("alcoholPercent") ?: 0.0
        val custom = b.arr("customUnits").map { it.asJsonObject }.map { CustomUnit(it.str("name")!!, it.dbl("gramsPerUnit") ?: 0.0) }
        if (custom.isNotEmpty() || f.user) f.units = custom.toMutableList()
        f.unitName = b.str("unitName")?.takeIf { n -> s.units(f).any { it.name == n } } ?: "g"
        return f
    }

    private fun foodstuffs() {
        get("~/foodstuff") { s.foodstuffs.values.filter { it.user && !it.hidden }.map { s.foodstuffResult(it) } }
        post("~/foodstuff") { r -> foodstuffFrom(r.body, Foodstuff(id = s.newId(), user = true)).also { s.foodstuffs[it.id] = it }.id }
        get("~/foodstuff/favourites") {
            s.favouriteFoodstuffs.mapNotNull { s.foodstuffs[it] }.map { f ->
                obj("id" to f.id, "name" to f.name, "brandName" to f.brandName, "kcalPer100g" to f.kcalPer100g, "isFavourite" to true, "foodType" to s.foodType(f))
            }
        }
        post("~/foodstuff/favourites/{foodId}") { r -> s.favouriteFoodstuffs += s.foodstuff(r.id("foodId")).id; Unit }
        delete("~/foodstuff/favourites/{foodId}") { r -> s.favouriteFoodstuffs -= s.foodstuff(r.id("foodId")).id; Unit }
        get("~/foodstuff/code/{code}") { r ->
            // A GTIN-14 with a leading zero is the same code as its EAN-13 (the legacy scanner pads codes to 14 digits).
            val code = r.p("code").trimStart('0')
            s.foodstuffs.values.firstOrNull { f -> !f.hidden && (f.gtin?.trimStart('0') == code || f.userGtins.any { it.trimStart('0') == code }) }
                ?.let { s.foodstuffJson(it) }
                ?: throw HttpError(404, "no foodstuff with code $code")
        }
        put("~/foodstuff/{foodstuffId}/gtin") { r ->
            val f = s.foodstuff(r.id("foodstuffId"))
            val gtin = r.body.str("gtin") ?: throw HttpError(400, "gtin missing")
            if (gtin != f.gtin && gtin !in f.userGtins) f.userGtins += gtin
            Unit
        }
        delete("~/foodstuff/{foodstuffId}/gtin/{gtinCode}") { r ->
            if (!s.foodstuff(r.id("foodstuffId")).userGtins.remove(r.p("gtinCode"))) throw HttpError(404, "code not connected")
            Unit
        }
        get("~/foodstuff/{id}") { r -> s.foodstuffJson(s.foodstuff(r.id("id"))) }
        put("~/foodstuff/{id}") { r -> foodstuffFrom(r.body, s.foodstuff(r.id("id"))); Unit }
        delete("~/foodstuff/{id}") { r ->
            s.foodstuff(r.id("id")).takeIf { it.user && !it.hidden }?.let { it.hidden = true; s.favouriteFoodstuffs -= it.id }
                ?: throw HttpError(404, "not the user's foodstuff")
            Unit
        }
    }

    // ---- recipes: the user's own, favourites, sharing, images, ratings

    private fun recipeFrom(b: JsonObject, rec: Recipe): Recipe {
        rec.name = b.str("name") ?: throw HttpError(400, "name missing")
        rec.portions = b.dbl("portions")?.takeIf { it > 0 } ?: 1.0
        rec.cookingTimeMinutes = b.str("cookingTimeMinutes")?.toDoubleOrNull()?.toInt() ?: 0
        rec.instructions = b.arr("instructionSteps").map { st ->
            if (st.isJsonObject) st.asJsonObject.entrySet().firstOrNull { it.value.isJsonPrimitive }?.value?.asString.orEmpty() else st.asString
        }.toMutableList()
        rec.ingredients = b.arr("ingredients").map { it.asJsonObject }.sortedBy { it.int("indexInRecipe") ?: 0 }.map { i ->
            val id = i.obj("foodstuff")?.long("id") ?: throw HttpError(400, "ingredient without foodstuff")
            Ingredient(s.foodstuff(id).id, i.dbl("amount") ?: 0.0, i.str("unit") ?: "g", null, i.str("alternativeName"), s.newId())
        }.toMutableList()
        rec.tags = b.obj("tags")?.entrySet()?.flatMap { (_, v) -> if (v.isJsonArray) v.asJsonArray.mapNotNull { it.asJsonObject.long("id") } else emptyList() }
            .orEmpty().toMutableList()
        b.obj("copy")?.let { c -> rec.copyOf = c.long("sourceRecipeId"); rec.copyType = c.str("type")?.uppercase() ?: "VISIBLE_COPY" }
        rec.updated = Dates.stamp(now())
        return rec
    }

    private fun ownRecipe(id: Long) = s.recipe(id).takeIf { it.own && !it.hidden } ?: throw HttpError(404, "not the user's recipe $id")
    private fun shareHash(id: Long) = Integer.toHexString("${s.user.vkUserId}:$id:club".hashCode())

    private fun recipes() {
        get("~/recipe/tags") { s.tagsJson(s.tags.byCategory.values.flatten().map { it.id }) }
        get("~/recipe/favourites") { s.favouriteRecipes.mapNotNull { s.recipes[it] }.map { s.recipeResult(it) } }
        post("~/recipe/favourites/{foodId}") { r -> s.favouriteRecipes += s.recipe(r.id("foodId")).id; Unit }
        delete("~/recipe/favourites/{foodId}") { r -> s.favouriteRecipes -= s.recipe(r.id("foodId")).id; Unit }
        post("~/recipe/as-copy") { r ->
            val b = r.body
            val source = s.recipe(b.long("recipeId") ?: throw HttpError(400, "recipe missing"))
            if (b.str("sharedRecipeToken") != shareHash(source.id)) throw HttpError(404, "unknown share token")
            val copy = Recipe(s.newId(), b.str("newName") ?: source.name, source.portions, source.cookingTimeMinutes, source.tags.toMutableList(),
                source.ingredients.map { Ingredient(it.foodstuffId, it.amount, it.unit, it.comment, it.alternativeName, s.newId()) }.toMutableList(),
                source.instructions.toMutableList(), user = true, created = Dates.stamp(now()), updated = Dates.stamp(now()),
                copyOf = source.id, copyType = "SHARED_COPY")
            s.recipes[copy.id] = copy
            s.images[source.id]?.let { s.images[copy.id] = it }
            copy.id
        }
        get("~/recipe") { s.recipes.values.filter { it.own && !it.hidden }.map { s.recipeResult(it) } }
        post("~/recipe") { r ->
            recipeFrom(r.body, Recipe(id = s.newId(), user = true, created = Dates.stamp(now()))).also { s.recipes[it.id] = it }.id
        }
        get("~/recipe/{recipeId}/sharehash") { r -> s.recipe(r.id("recipeId")).let { obj("recipeId" to it.id.toString(), "hash" to shareHash(it.id)) } }
        post("~/recipe/{destinationRecipeId}/image/copy/{sourceRecipeId}") { r ->
            val image = s.images[s.recipe(r.id("sourceRecipeId")).id] ?: throw HttpError(404, "source recipe has no image")
            s.images[ownRecipe(r.id("destinationRecipeId")).id] = image
            Unit
        }
        post("~/recipe/{recipeId}/image") { r -> s.images[ownRecipe(r.id("recipeId")).id] = filePart(r); Unit }
        delete("~/recipe/{recipeId}/image") { r -> s.images.remove(ownRecipe(r.id("recipeId")).id) ?: throw HttpError(404, "no image"); Unit }
        put("~/recipe/{recipeId}/open-rating") { r ->
            s.recipe(r.id("recipeId")).userRating = r.body.int("recipeRating")?.coerceIn(1, 5) ?: throw HttpError(400, "recipeRating missing")
            Unit
        }
        delete("~/recipe/{recipeId}/open-rating") { r -> s.recipe(r.id("recipeId")).userRating = null; Unit }
        get("~/recipe/{id}") { r -> s.recipeJson(s.recipe(r.id("id"))) }
        put("~/recipe/{recipeId}") { r -> recipeFrom(r.body, ownRecipe(r.id("recipeId"))); Unit }
        delete("~/recipe/{id}") { r ->
            ownRecipe(r.id("id")).hidden = true
            s.favouriteRecipes -= r.id("id")
            Unit
        }
        get("images/recipe/{id}") { r -> s.images[r.id("id")] ?: throw HttpError(404, "no image") }
    }

    /** The first part of a multipart body, as the uploaded image. */
    private fun filePart(r: Request): Bytes {
        val boundary = "--" + (Regex("boundary=\"?([^\";]+)").find(r.contentType)?.groupValues?.get(1) ?: throw HttpError(400, "not multipart"))
        val text = String(r.raw, Charsets.ISO_8859_1)
        val start = text.indexOf(boundary).takeIf { it >= 0 } ?: throw HttpError(400, "no part")
        val headersEnd = text.indexOf("\r\n\r\n", start)
        val end = text.indexOf("\r\n$boundary", headersEnd)
        val type = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(text.substring(start, headersEnd))?.groupValues?.get(1) ?: "image/jpeg"
        return Bytes(type, r.raw.copyOfRange(headersEnd + 4, end))
    }

    // ---- challenges

    private fun challenges() {
        get("~/challenge/all") { obj("challenges" to s.challenges.map { s.challengeJson(it) }) }
        post("~/challenge/join") { r ->
            val b = r.body
            val c = s.challenge(b.int("challengeId") ?: throw HttpError(400, "challenge missing"))
            val start = if (b.bool("startFromMonday") == true) s.today.with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay() else now()
            s.join(c, start)
            Unit
        }
        put("~/challenge/gsch/restart") {
            s.join(s.challenges.firstOrNull { it.challengeName == "GET_STARTED_CHALLENGE" } ?: throw HttpError(404, "no get started challenge"), now())
            Unit
        }
        put("~/challenge/{userChallengeId}/cancel") { r ->
            val uc = s.userChallenge(r.p("userChallengeId").toIntOrNull() ?: throw HttpError(404, "bad id"))
            uc.state = "CANCELLED"
            uc.steps.filter { it.state != "COMPLETED" }.forEach { it.state = "CANCELLED" }
            Unit
        }
        put("~/challenge/{userChallengeId}/restart") { r ->
            s.join(s.userChallenge(r.p("userChallengeId").toIntOrNull() ?: throw HttpError(404, "bad id")).challenge, now())
            Unit
        }
    }

    // ---- weekly menu

    private fun menu() {
        get("~/menu/week/{date}") { r -> obj("menu" to (0L..6L).map { s.menuDayJson(ClubState.weekStart(r.date("date")).plusDays(it)) }) }
        get("~/menu/day/{date}") { r -> obj("menu" to listOf(s.menuDayJson(r.date("date")))) }
        get("~/menu/preferences") { s.menuPreferences ?: throw HttpError(404, "menu not customized") }
        post("~/menu/preferences") { r ->
            // Saved preferences change the menu from today, or from next week's Monday unless applied at once.
            val from = if (r.q("applyToMenuImmediately") == "true") s.today else ClubState.weekStart(s.today).plusWeeks(1)
            s.previousMenuPreferences = if (s.menuPreferencesFrom > s.today) s.previousMenuPreferences else s.menuPreferences
            s.menuPreferences = r.body
            s.menuPreferencesFrom = from
            s.menuSelections.keys.removeAll { Dates.parse(it.substringBefore('/')) >= from }
            Unit
        }
        post("~/menu/{date}/meal/{mealName}/group/selected") { r ->
            val date = r.date("date")
            val meal = r.p("mealName").lowercase()
            val groups = s.menuMeals[meal] ?: throw HttpError(404, "unknown meal $meal")
            val groupId = r.body.str("foodItemGroupId")?.toLongOrNull() ?: throw HttpError(400, "group missing")
            val index = (groupId - Dates.fmt(date).toLong() * 100 - s.menuMeals.keys.indexOf(meal) * 10).toInt()
            if (index !in groups.indices) throw HttpError(404, "unknown food item group $groupId")
            s.menuSelections["${Dates.fmt(date)}/$meal"] = index
            Unit
        }
    }

    // ---- articles (web pages) and bookmarks

    private fun articles() {
        fun known(id: String) = s.articles.any { it.id == id }
        get("webapi/v1/pages/collections") { r ->
            val tag = r.q("tag"); val section = r.q("section"); val ids = r.qs("id")
            s.articles.filter { a -> (tag == null || tag in a.tags) && (section == null || a.section == section) && (ids.isEmpty() || a.id in ids) }
                .take(r.q("size")?.toIntOrNull() ?: 100).map { articleJson(it) }
        }
        // The app asks for several articles in one id parameter, each id prefixed: "v0sa-1,v0sa-2".
        get("webapi/v1/pages/articles") { r ->
            r.qs("id").flatMap { it.split(',') }.map { it.removePrefix("v0s") }.mapNotNull { id -> s.articles.firstOrNull { it.id == id } }.map { articleJson(it) }
        }
        for (kind in listOf("food", "more")) get("webapi/categories/$kind") {
            obj("categories" to s.articleCategories[kind].orEmpty().map { c -> obj("name" to c.get("name").asString, "params" to c.get("params"), "url" to null) })
        }
        get("~/articles/bookmarks") { obj("bookmarks" to s.bookmarks.map { obj("articleId" to it) }) }
        post("~/articles/bookmarks/{articleId}") { r -> r.p("articleId").also { if (!known(it)) throw HttpError(404, "unknown article $it"); s.bookmarks += it }; Unit }
        delete("~/articles/bookmarks/{articleId}") { r -> if (!s.bookmarks.remove(r.p("articleId"))) throw HttpError(404, "not bookmarked"); Unit }
    }

    // ---- the member's web pages (My page), opened through the sign-in SDK's web session

    private fun myPage() {
        get("account/websession") { r ->
            if (r.q("client_id").isNullOrEmpty()) throw HttpError(404, "no web client")
            val name = s.user.displayName.ifEmpty { "${s.user.firstName} ${s.user.lastName}".trim() }
            Bytes("text/html; charset=utf-8", "<html><body><h1>My page</h1><p>$name</p></body></html>".toByteArray())
        }
    }
}
