/*
 * Holds a fixed list of activity classes as KClass values, including both consent screens, for
 * callers to match against.
 */
package se.ixdazo.viktklubb.features.healthconsent

import kotlin.reflect.KClass

import se.ixdazo.viktklubb.features.appupdate.AppUpDateActivity
import se.ixdazo.viktklubb.features.initialization.WelcomeActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity

object HDCForProductImprovementTypesExcluded {
    val activitiesExcluded: List<KClass<out Any>> = listOf(
        WelcomeActivity::class,
        AppUpDateActivity::class,
        HDCForProductImprovementActivity::class,
        HealthConsentActivity::class,
        StartWeightPlanActivity::class,
    )
}
