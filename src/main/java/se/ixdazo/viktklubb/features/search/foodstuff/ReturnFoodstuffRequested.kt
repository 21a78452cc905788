/*
 * Carries the picked foodstuff, optional meal and scanned code back as the search activity's
 * result.
 */
package se.ixdazo.viktklubb.features.search.foodstuff

import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.SectionCategory

class ReturnFoodstuffRequested(
    val foodstuff: Foodstuff,
    val meal: SectionCategory?,
    val scannedCode: String?,
)
