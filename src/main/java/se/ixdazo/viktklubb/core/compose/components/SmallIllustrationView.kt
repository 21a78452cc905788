/*
 * Wraps the SmallIllustration composable in a classic Android view so that XML layouts can place
 * it. The init block reads two styled attributes once, at construction, and stores them in Compose
 * state fields. Content reads those fields, so Compose redraws the illustration when they change.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import se.ixdazo.viktklubb.R

/**
 * Non-composable implementation of the [SmallIllustration] to support interop with XML views.
 */
class SmallIllustrationView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbstractComposeView(context, attrs, defStyle) {

    // Zero means no illustration was set. Content then draws nothing.
    @get:DrawableRes private var illustrationResId: Int by mutableStateOf(0)
    private var isCompact: Boolean by mutableStateOf(false)

    init {
        context
            .obtainStyledAttributes(
                attrs,
                R.styleable.SmallIllustrationView,
                0,
                0
            )
            .apply {
                illustrationResId = getResourceId(R.styleable.SmallIllustrationView_si_illustration, 0)
                // If the attribute is absent, the current value (false) is kept as the default.
                isCompact = getBoolean(R.styleable.SmallIllustrationView_si_compact, isCompact)
                // The typed array must be recycled after its last read and must not be used
                // afterwards.
                recycle()
            }
    }

    @Composable
    override fun Content() {
        // If the layout gave no si_illustration, the id stays 0 and the view stays empty.
        if (this.illustrationResId != 0) {
            SmallIllustration(
                illustrationResId = this.illustrationResId,
                isCompact = isCompact
            )
        }
    }
}
