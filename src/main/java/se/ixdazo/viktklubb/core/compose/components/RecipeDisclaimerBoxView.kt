/*
 * Wraps the disclaimer composable in an Android View so that XML layouts or view-based code can
 * host it, with overloaded constructors for layout inflation.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class RecipeDisclaimerBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        RecipeDisclaimerBox()
    }
}
