/*
 * Maps the build flags to the Norway or Sweden object and derives a locale from it; Norway is
 * checked first, and any other flavor throws.
 */
package se.ixdazo.viktklubb.core.variants

import java.util.Locale

object CountryVariants {
    val currentVariant: CountryVariant
        get() =
            when {
                BuildVariants.isNorway -> Norway
                BuildVariants.isSweden -> Sweden
                else -> {
                    throw UnsupportedOperationException("No supported country variant for flavor: prodNo")
                }
            }

    val locale: Locale
        get() {
            val country = currentVariant.country
            return when (country) {
                Country.SWEDEN -> Locale("sv", "SE")
                // Uses language "no" here, unlike the "nb" that BuildVariants.locale returns.
                Country.NORWAY -> Locale("no", "NO")
            }
        }
}
