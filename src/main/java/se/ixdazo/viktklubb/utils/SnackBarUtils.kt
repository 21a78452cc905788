package se.ixdazo.viktklubb.utils

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import se.ixdazo.viktklubb.R

object SnackBarUtils {

    /**
     * A snackbar telling of an error: white text on the red of errors.
     */
    fun makeErrorSnackBar(view: View, message: String, duration: Int): Snackbar? =
        Snackbar.make(view, message, duration)
            .setBackgroundTint(ContextCompat.getColor(view.context, R.color.core_red))
            .setTextColor(ContextCompat.getColor(view.context, R.color.core_white))
}
