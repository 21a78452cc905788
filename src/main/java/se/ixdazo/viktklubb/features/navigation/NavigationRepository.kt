/*
 * Keeps two one-time markers in SharedPreferences: whether the first run happened and whether the
 * barcode scanner introduction was shown. Each marker stores the current time in milliseconds
 * under its own fixed key. The preferences instance is injected lazily through Koin on first use.
 */
package se.ixdazo.viktklubb.features.navigation

import android.content.SharedPreferences

import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NavigationRepository : NavigationMvp.Repository, KoinComponent {
    private val sp: SharedPreferences by inject()

    /**
     * A stored 0 counts as "not saved", so a marker exists only after a non-zero timestamp is
     * written.
     */
    override fun isFirstRunDateSaved() = sp.getLong(FIRST_LOGIN_DATE_KEY, 0L) != 0L

    override fun isBarcodeScannerIntroductionDateSaved() =
            sp.getLong(BARCODE_TUTORIAL_INTRODUCTION_KEY, 0L) != 0L

    /**
     * apply() writes asynchronously and reports no failure, so this returns Unit rather than a
     * success flag.
     */
    override fun saveFirstRunDate() =
            sp.edit().putLong(FIRST_LOGIN_DATE_KEY, DateTime.now().millis).apply()

    override fun saveBarcodeScannerIntroductionDate() =
            sp.edit().putLong(BARCODE_TUTORIAL_INTRODUCTION_KEY, DateTime.now().millis).apply()

    private companion object {
        const val FIRST_LOGIN_DATE_KEY = "com.oblera.ship_first_login_date"
        const val BARCODE_TUTORIAL_INTRODUCTION_KEY = "barcode_scanner_tutorial_introduction_date"
    }
}
