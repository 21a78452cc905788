/*
 * Raw code string plus target meal, defaulting to CategoriesLocal.withCurrentTimeOfDay() at each
 * construction.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class ConnectCodeToFoodstuffRequested(
    val codeRawValue: String,
    val mealToLogTo: SectionCategory = CategoriesLocal.withCurrentTimeOfDay()
)
