/*
 * Sets a TextView's text from an HTML string converted by htmlToSpanned. A null string clears the
 * text.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import android.widget.TextView
import androidx.databinding.BindingAdapter
import se.ixdazo.viktklubb.core.extensions.htmlToSpanned

class TextViewBindings {
    @BindingAdapter("htmlText")
    fun TextView.setHtmlText(htmlText: String?) {
        text = htmlText?.htmlToSpanned()
    }
}
