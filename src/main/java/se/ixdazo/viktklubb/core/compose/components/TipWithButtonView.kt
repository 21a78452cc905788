/*
 * Wraps the TipWithButton composable in an Android View so it can be placed in XML layouts or
 * created from code. The three texts and the click handler live in Compose state, so assigning
 * them after inflation makes Content recompose the card. At construction, the XML attributes fill
 * that state, and any attribute that is absent becomes an empty string.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

import se.ixdazo.viktklubb.R

class TipWithButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Because these are backed by mutableStateOf, setting a property from a fragment or activity
     * redraws the card without any manual invalidation.
     */
    var tipText by mutableStateOf("")
    var buttonText by mutableStateOf("")
    var titleText by mutableStateOf("")
    /**
     * Defaults to a no-op, so the button ignores taps until the XML attribute or code supplies a
     * handler.
     */
    var onClick: () -> Unit by mutableStateOf({})

    init {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.TipWithButtonView, 0, 0)
        tipText = a.getString(R.styleable.TipWithButtonView_tipText) ?: ""
        buttonText = a.getString(R.styleable.TipWithButtonView_buttonTextTipWithButton) ?: ""
        titleText = a.getString(R.styleable.TipWithButtonView_titleTextTipWithButton) ?: ""
        // Read before recycling; the typed array must not be used afterwards. Like android:onClick,
        // it names a public method of the hosting context that takes the view, found at the tap.
        val onClickAttribute = a.getString(R.styleable.TipWithButtonView_onClickTipWithButton)
        if (onClickAttribute != null) {
            // The method is looked up on each tap, so a misspelled name or a wrong parameter type
            // throws only when the button is pressed, not during inflation. Here this is the view.
            onClick = { context.javaClass.getMethod(onClickAttribute, View::class.java).invoke(context, this) }
        }

        a.recycle()
    }

    @Composable
    override fun Content() {
        // Reads all four state properties, which subscribes Content to their changes.
        TipWithButton(tipText, buttonText, titleText, onClick)
    }
}
