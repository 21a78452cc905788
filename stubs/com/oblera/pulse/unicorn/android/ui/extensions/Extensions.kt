// Stand-in for the tracker debug overlay's view helpers (com.oblera.pulse unicorn, not served here).
package com.oblera.pulse.unicorn.android.ui.extensions

import android.util.TypedValue
import android.widget.CompoundButton
import java.util.Locale

/** The text with its first letter upper-cased: "android" gives "Android". */
val String.capitalized: String
    get() = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** The overlay's look of a check box or switch in a list: full text size and row padding. */
fun CompoundButton.setupComponentStyle() {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    val padding = (8 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
}
