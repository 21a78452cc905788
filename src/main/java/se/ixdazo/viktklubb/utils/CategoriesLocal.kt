/*
 * Maps a clock hour to a section category, gives each category a fixed share of the daily kcal
 * intake, and lists the categories in a fixed order.
 */
package se.ixdazo.viktklubb.utils

import org.joda.time.DateTime
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.SectionCategory.BREAKFAST
import se.ixdazo.viktklubb.model.SectionCategory.DINNER
import se.ixdazo.viktklubb.model.SectionCategory.LUNCH
import se.ixdazo.viktklubb.model.SectionCategory.MOTION
import se.ixdazo.viktklubb.model.SectionCategory.SNACK
import se.ixdazo.viktklubb.model.SectionCategory.SUPPER

object CategoriesLocal {

  /**
   * The first matching branch wins, so hour 19 gives DINNER and SUPPER covers only hours 20–21;
   * hours 0–1, 14–15 and 22–23 fall through to SNACK.
   */
  fun withTimeOfDay(time: DateTime): SectionCategory = when {
    time.hourOfDay in 2..9   -> BREAKFAST
    time.hourOfDay in 10..13 -> LUNCH
    time.hourOfDay in 16..19 -> DINNER
    time.hourOfDay in 19..21 -> SUPPER
    else                     -> SNACK
  }

  @JvmStatic
  fun withCurrentTimeOfDay(): SectionCategory {
    return CategoriesLocal.withTimeOfDay(DateTime.now())
  }

  fun withTimeOfDay(time: Date) = withTimeOfDay(time.dateTime)

  /**
   * The four named meals sum to 0.9, and SNACK, MOTION and any other category each get 0.1 through
   * else.
   */
  fun dailyKcalIntakeShare(category: SectionCategory) = when (category) {
    BREAKFAST -> 0.215f
    LUNCH     -> 0.25f
    DINNER    -> 0.3f
    SUPPER    -> 0.135f
    else      -> 0.1f
  }

  fun allCategories(): List<SectionCategory> {
    return listOf(BREAKFAST, LUNCH, SNACK, DINNER, SUPPER, MOTION)
  }

  /**
   * Same order as allCategories, without MOTION.
   */
  fun mealCategories(): List<SectionCategory> {
    return listOf(BREAKFAST, LUNCH, SNACK, DINNER, SUPPER)
  }
}
