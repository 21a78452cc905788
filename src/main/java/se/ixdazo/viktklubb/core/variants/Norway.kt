/*
 * Norway's variant, with Norwegian content and the hide-meals feature turned on.
 */
package se.ixdazo.viktklubb.core.variants

object Norway : CountryVariant {
    override val country = Country.NORWAY
    override val hideMealsFeatureEnabled = true
}
