/*
 * Shows a toast built from a custom layout with an optional icon and a text. The toast is centred
 * and shifted down by the margin_large dimension. show builds it through make and displays it at
 * once.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import se.ixdazo.viktklubb.R

object InfoToast {
    fun show(context: Context, iconResource: Int? = null, text: String, isLong: Boolean = false) {
        make(context, iconResource, text, isLong).show()
    }

    private fun make(context: Context, iconResource: Int?, text: String, isLong: Boolean): Toast {
        val layout = LayoutInflater.from(context).inflate(R.layout.info_toast, null)
        layout.findViewById<ImageView>(R.id.toast_image).apply {
            // A null icon hides the image view, so only the text shows.
            if (iconResource != null) {
                visibility = View.VISIBLE
                setImageResource(iconResource)
            } else {
                visibility = View.GONE
            }
        }
        layout.findViewById<TextView>(R.id.toast_text).text = text

        return Toast(context).apply {
            // The vertical offset comes from a float pixel dimension, truncated to Int.
            setGravity(
                Gravity.CENTER,
                0,
                context.resources.getDimension(R.dimen.margin_large).toInt()
            )
            duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            view = layout
        }
    }
}
