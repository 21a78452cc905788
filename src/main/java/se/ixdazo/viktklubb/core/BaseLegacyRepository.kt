/*
 * Contract for reaching platform strings, colors, permission state, tutorial flags, unit
 * formatting and error localization without a Context. Callers can depend on it alone, and
 * AbstractContextRepository implements every member by forwarding to injected resources or the
 * Context.
 */
package se.ixdazo.viktklubb.core

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.utils.TutorialHint
import se.ixdazo.viktklubb.utils.UnitFormatter

interface BaseLegacyRepository {
    fun isPermissionGranted(permission: String): Boolean
    fun isPermissionPermanentlyDenied(permission: String): Boolean
    fun getString(@StringRes resId: Int): String
    fun getString(@StringRes resId: Int, vararg formatArgs: String?): String
    fun getText(@StringRes resId: Int): CharSequence
    fun shouldShowTutorial(tutorial: TutorialHint.TutorialHintFeature): Boolean
    fun getUnitFormatter(): UnitFormatter

    fun getQuantityAwareString(resId: Int, quantity: Int): String
    fun getColor(@ColorRes resId: Int): Int

    fun getLocalizedException(error: Throwable): LocalizedException
}
