/*
 * A dialog with a seek bar for picking a maximum kcal value, which reports the value only when the
 * user confirms. Its constructor inflates the layout and wires the seek bar so each move updates
 * both the held value and its formatted label. It then sets the starting position and attaches the
 * button handlers. The positive button passes the held value to the listener and dismisses the
 * dialog, while the negative button only dismisses it.
 */
package se.ixdazo.viktklubb.features.search.recipes.filters

import android.app.Dialog
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xw.repo.BubbleSeekBar
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.utils.UnitFormatter

class MaxKcalFilterDialog(
    activity: AppCompatActivity,
    private var currentValue: Int,
    private val listener: ActionListener
) : Dialog(activity) {

    interface ActionListener {
        fun onConfirmed(value: Int)
    }

    /**
     * Each access calls findViewById, so these views resolve only after setContentView has run in
     * init.
     */
    private val seekBarAtMaxKcalFilterDialog: BubbleSeekBar
        get() = findViewById(R.id.seekBarAtMaxKcalFilterDialog)
    private val currentKcalLabelAtMaxKcalFilterDialog: TextView
        get() = findViewById(R.id.currentKcalLabelAtMaxKcalFilterDialog)
    private val positiveButtonAtDialogButtonBar: Button
        get() = findViewById(R.id.positiveButtonAtDialogButtonBar)
    private val negativeButtonAtDialogButtonBar: Button
        get() = findViewById(R.id.negativeButtonAtDialogButtonBar)

    init {
        val view = layoutInflater.inflate(R.layout.dialog_max_kcal_filter, null)

        with(this) {
            // Android requires window features to be requested before the content view is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(view)
        }

        seekBarAtMaxKcalFilterDialog.apply {
            onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    bubbleSeekBar: BubbleSeekBar,
                    progress: Int,
                    progressFloat: Float
                ) {
                    currentValue = progress
                    currentKcalLabelAtMaxKcalFilterDialog.text =
                        UnitFormatter(activity).kcal(currentValue)
                }

                // Only progress changes are used; the action-up and final callbacks do nothing.
                override fun getProgressOnActionUp(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                }

                override fun getProgressOnFinally(
                    bubbleSeekBar: BubbleSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                }
            }
        }

        // The seek bar opens at the caller's value, for example 0 when no max kcal was selected.
        seekBarAtMaxKcalFilterDialog.setProgress(currentValue)

        positiveButtonAtDialogButtonBar.setOnClickListener {
            // The listener is called only here. Cancelling with back or an outside tap, which
            // setCancelable allows, never reports a value.
            listener.onConfirmed(currentValue)
            dismiss()
        }

        negativeButtonAtDialogButtonBar.setOnClickListener {
            dismiss()
        }
    }
}
