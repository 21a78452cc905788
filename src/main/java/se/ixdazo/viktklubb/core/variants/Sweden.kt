/*
 * Sweden's variant, with Swedish content and the hide-meals feature turned off.
 */
package se.ixdazo.viktklubb.core.variants

object Sweden : CountryVariant {
    override val country = Country.SWEDEN
    override val hideMealsFeatureEnabled = false
}
