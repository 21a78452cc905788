package se.ixdazo.viktklubb.core.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.roundToInt

/**
 * A text view showing a number that counts up or down to each new value given to [update], the
 * text formatted by the [ValueFormatter] (whole numbers until one is set).
 */
class CountingTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Turns the number shown into text. */
    abstract class ValueFormatter {
        abstract fun formatValue(value: Float): String
    }

    private var formatter: ValueFormatter = object : ValueFormatter() {
        override fun formatValue(value: Float): String = value.roundToInt().toString()
    }

    private var animator: ValueAnimator? = null

    /** The value shown right now, part way through a count. */
    private var shownValue: Float = 0f

    fun setFormatter(formatter: ValueFormatter) {
        this.formatter = formatter
        text = formatter.formatValue(shownValue)
    }

    /** Counts from the value shown to [newValue]. */
    fun update(newValue: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(shownValue, newValue).apply {
            duration = COUNT_DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener { show(it.animatedValue as Float) }
            start()
        }
    }

    private fun show(value: Float) {
        shownValue = value
        text = formatter.formatValue(value)
    }

    override fun onDetachedFromWindow() {
        // Jump to the end rather than leave the count half way.
        animator?.end()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val COUNT_DURATION_MS = 800L
    }
}
