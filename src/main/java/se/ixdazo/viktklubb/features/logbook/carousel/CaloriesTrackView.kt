/*
 * A custom FrameLayout that shows a day's calorie budget as three counting labels, a budget
 * caption and a Lottie track animation. It inflates its layout and gives the three labels one
 * shared number formatter, then redraws whenever the kcalTrackData binding adapter passes it a
 * Data snapshot. update works out the kcal left and chooses one of two display modes. When nothing
 * is over budget it uses the default colours and the track shows intake. When the budget is
 * exceeded it uses the warning colours and the track shows the overshoot. The colours are applied
 * to two stroke layers of the Lottie composition, and then the track's progress is animated from
 * where it currently stands.
 */
package se.ixdazo.viktklubb.features.logbook.carousel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcelable
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

import kotlinx.parcelize.Parcelize

import kotlin.math.abs

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.utils.UnitFormatter

class CaloriesTrackView : FrameLayout {

    /**
     * These views are looked up lazily by findViewById, so they can only be touched after init has
     * inflated the layout into this view.
     */
    private val kcalLabel: CountingTextView by lazy { findViewById(R.id.kcalLabelAtKcalTrackView) }
    private val kcalEatenLabel: CountingTextView by lazy { findViewById(R.id.kcalEatenLabelAtLogbookFragment) }
    private val kcalBurnedLabel: CountingTextView by lazy { findViewById(R.id.kcalBurnedLabelAtLogbookFragment) }
    private val extraDailyBudgetKcalIcon: ImageView by lazy { findViewById(R.id.extraDailyBudgetKcalIcon) }
    private val recommendedKcalLabel: TextView by lazy { findViewById(R.id.recommendedKcalLabelAtKcalTrackView) }
    private val kcalTrack: LottieAnimationView by lazy { findViewById(R.id.kcalTrackAtKcalTrackView) }

    /**
     * This is assigned in init, and valueFormatter reads it each time a label formats a value.
     */
    private lateinit var unitFormatter: UnitFormatter

    /**
     * The three counting labels share this formatter, which shows their animated values as whole
     * numbers.
     */
    private val valueFormatter = object : CountingTextView.ValueFormatter() {
        override fun formatValue(value: Float): String = unitFormatter.formatNumber(value, 0)
    }

    /**
     * burnedKcalAddedToDailyBudget raises both the kcal left and the budget that the track
     * progress is measured against.
     */
    @Parcelize
    data class Data(
        val intakeKcal: Float,
        val burnedKcal: Float,
        val burnedKcalAddedToDailyBudget: Float,
        val recommendedDailyKcal: Float
    ) : Parcelable {
        companion object {
            /**
             * For this all-zero data, update shows 0 left and progress 0, because the zero budget
             * is replaced by 1 before dividing.
             */
            fun empty(): Data = Data(0f, 0f, 0f, 0f)
        }
    }

    class CaloriesTrackViewBindings {
        /**
         * A null value is ignored, so the view keeps whatever it showed last.
         */
        @BindingAdapter("kcalTrackData")
        fun CaloriesTrackView.setData(data: Data?) {
            data?.let { update(it) }
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * The order matters: the formatter must exist and the layout must be inflated before
     * setFormatter forces the lazy view lookups.
     */
    private fun init(context: Context) {
        unitFormatter = UnitFormatter(context)

        inflate(context, R.layout.view_kcal_track, this)

        kcalLabel.setFormatter(valueFormatter)
        kcalEatenLabel.setFormatter(valueFormatter)
        kcalBurnedLabel.setFormatter(valueFormatter)
    }

    private fun update(value: Data) {
        kcalEatenLabel.update(value.intakeKcal)
        kcalBurnedLabel.update(value.burnedKcal)

        // For example, a budget of 2000, an intake of 1500 and 300 added gives 800 left out of a
        // total of 2300.
        val left = value.recommendedDailyKcal - value.intakeKcal + value.burnedKcalAddedToDailyBudget
        val recommended = value.recommendedDailyKcal + value.burnedKcalAddedToDailyBudget
        val hasSomethingToAdd = value.burnedKcalAddedToDailyBudget > 0f
        extraDailyBudgetKcalIcon.visibility = (hasSomethingToAdd).toVisibility(true)

        val trackColor: Int
        val trackBackgroundColor: Int
        val animationProgress: Float
        // Exactly zero left still counts as within budget.
        if (left >= 0) {
            trackColor = ContextCompat.getColor(context, R.color.kcal_track_progress_default)
            trackBackgroundColor = ContextCompat.getColor(context, R.color.kcal_track_background_default)
            // A total budget of zero is replaced by 1 to avoid dividing by zero; with the example
            // figures above the progress is 1500 / 2300, about 0.65.
            val until = if (recommended == 0f) 1f else recommended
            animationProgress = value.intakeKcal / until

            kcalLabel.update(left)
            // When burned kcal were added, the caption shows the base budget plus the added amount
            // as plain numbers; otherwise it shows the budget through unitFormatter.kcal.
            recommendedKcalLabel.text = if (hasSomethingToAdd) {
                val result =
                    "${context.getString(R.string.generic_left_of)} ${unitFormatter.formatNumber(value.recommendedDailyKcal, 0)}"
                val add = " + ${unitFormatter.formatNumber(value.burnedKcalAddedToDailyBudget, 0)}"
                result + add
            } else {
                "${context.getString(R.string.generic_left_of)} ${unitFormatter.kcal(value.recommendedDailyKcal, 0)}"
            }
        } else {
            trackColor = ContextCompat.getColor(context, R.color.kcal_track_progress_warning)
            trackBackgroundColor = ContextCompat.getColor(context, R.color.kcal_track_background_warning)
            // For example, a budget of 2000, an intake of 2600 and nothing added gives left =
            // -600, so the label shows 600 and the progress is 600 / 2000 = 0.3. The track
            // measures the overshoot, not the intake.
            val extraKcal = abs(left)
            val until = if (recommended == 0f) 1f else recommended
            animationProgress = extraKcal / until

            kcalLabel.update(extraKcal)
            recommendedKcalLabel.text = if (hasSomethingToAdd) {
                val result =
                    "${context.getString(R.string.generic_over_as_over_limit)} ${unitFormatter.formatNumber(value.recommendedDailyKcal, 0)}"
                val add = " + ${unitFormatter.formatNumber(value.burnedKcalAddedToDailyBudget, 0)}"
                result + add
            } else {
                "${context.getString(R.string.generic_over_as_over_limit)} ${unitFormatter.kcal(value.recommendedDailyKcal, 0)}"
            }
        }

        setTrackColor(trackColor)
        setBackgroundTrackColor(trackBackgroundColor)

        // Starting from the current progress makes each update continue smoothly from the previous
        // position instead of jumping back to zero.
        ValueAnimator.ofFloat(kcalTrack.progress, animationProgress).also {
            it.interpolator = DecelerateInterpolator()
            it.addUpdateListener { progressValueAnimator ->
                kcalTrack.progress = progressValueAnimator.animatedValue as Float
            }
            it.start()
        }
    }

    /**
     * Tints the stroke of the animated-track rectangle layer in the Lottie composition, using
     * SRC_ATOP so the layer's own shape is kept.
     */
    private fun setTrackColor(@ColorInt barColor: Int) {
        val keyPath = KeyPath("animated-track", "rectangle", "stroke")
        kcalTrack.addValueCallback(keyPath, LottieProperty.COLOR_FILTER) {
            PorterDuffColorFilter(barColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Applies the same stroke tint to the background-track layer.
     */
    private fun setBackgroundTrackColor(@ColorInt barColor: Int) {
        val keyPath = KeyPath("background-track", "rectangle", "stroke")
        kcalTrack.addValueCallback(keyPath, LottieProperty.COLOR_FILTER) {
            PorterDuffColorFilter(barColor, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
