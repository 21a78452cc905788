/*
 * Draws a row of day cells from a WeeklyMoodGraphModel, each with a Lottie mood icon and a day
 * label, and shows a separate label instead when no day has a rating. Every constructor inflates
 * the base layout in init, after which the lazily found container and label can be used. update,
 * called directly or through the "model" binding adapter, rebuilds the row from scratch, and
 * tintAnimation recolours each icon's circle, eyes and mouth to match its rating.
 */
package se.ixdazo.viktklubb.features.logbook.mood

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.model.Date

class WeeklyMoodGraph : FrameLayout {

    /**
     * Looked up on first use, so it must not be touched before init has inflated the layout that
     * holds it.
     */
    private val moodContainer by lazy { findViewById<ViewGroup>(R.id.moodContainerAtWeeklyMoodGraphView) }
    private val emptyMoodGraphLabel by lazy {
        findViewById<TextView>(R.id.emptyMoodGraphLabelAtWeeklyMoodGraphView)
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

    private fun init(context: Context) {
        inflate(context, R.layout.view_weekly_mood_graph, this)

        // Show a full week of placeholder days in the layout preview
        if (isInEditMode) {
            val layoutInflater = LayoutInflater.from(context)
            repeat(7) {
                val dayView = layoutInflater.inflate(R.layout.view_mood_day, this, false)
                moodContainer.addView(dayView)
            }
        }
    }

    /**
     * Rebuilds the row on each call; for an empty or all-null map, such as
     * WeeklyMoodGraphModel.empty(), the row stays empty and only the empty label shows.
     */
    fun update(model: WeeklyMoodGraphModel) {

        emptyMoodGraphLabel.visibility = if (model.isEmpty) View.VISIBLE else View.GONE

        // Clearing first keeps repeated updates from stacking old day cells next to new ones.
        moodContainer.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        // Cells are added in the map's iteration order, and a null rating still gets a cell with
        // its day label.
        if (!model.isEmpty) model.ratings.forEach { entry ->
            val dayView = layoutInflater.inflate(R.layout.view_mood_day, this, false)
            // Copies the container's width and height settings and gives every cell weight 1, so
            // in a LinearLayout container seven cells would each get one seventh of the spare
            // space.
            val layoutParams = LinearLayout.LayoutParams(moodContainer.layoutParams)
            layoutParams.weight = 1f
            dayView.layoutParams = layoutParams

            val date = entry.key
            val rating = entry.value

            val icon = dayView.findViewById<LottieAnimationView>(R.id.iconAtMoodDayView)
            if (rating != null) {
                icon.setAnimation(rating.ratingAnimationResId)
                tintAnimation(icon, rating)
            } else {
                // Leaves the cell without an icon, so the day keeps its place in the row but shows
                // no mood.
                icon.setImageDrawable(null)
            }
            val dayLabel = dayView.findViewById<TextView>(R.id.dayLabelAtMoodDayView)
            dayLabel.text = date.format("EEE")

            moodContainer.addView(dayView)
        }
    }

    /**
     * Recolours one icon: the circle outline, both eyes and the mouth take the border colour, the
     * circle fill takes the background colour, and any rating not listed falls back to core_black
     * for both.
     */
    private fun tintAnimation(icon: LottieAnimationView, rating: SmileyRating) {
        val tintColor = when (rating) {
            SmileyRating.GREAT -> R.color.mood_great_border_default
            SmileyRating.GOOD -> R.color.mood_good_border_default
            SmileyRating.UNSURE -> R.color.mood_unsure_border_default
            SmileyRating.BAD -> R.color.mood_bad_border_default
            else -> R.color.core_black
        }
        val backgroundColor = when (rating) {
            SmileyRating.GREAT -> R.color.mood_great_background_default
            SmileyRating.GOOD -> R.color.mood_good_background_default
            SmileyRating.UNSURE -> R.color.mood_unsure_background_default
            SmileyRating.BAD -> R.color.mood_bad_background_default
            else -> R.color.core_black
        }
        // The "**" segment matches the named layer at any depth, and SRC_ATOP paints the colour
        // only where the layer already draws, keeping its shape and alpha. The colour is read from
        // resources each time Lottie asks for the value.
        icon.addValueCallback(
            KeyPath("**", "CIRCLE", "Group 1", "Stroke 1"),
            LottieProperty.COLOR_FILTER
        ) {
            return@addValueCallback PorterDuffColorFilter(
                ContextCompat.getColor(context, tintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        icon.addValueCallback(
            KeyPath("**", "CIRCLE", "Group 1", "Fill 1"),
            LottieProperty.COLOR_FILTER
        ) {
            return@addValueCallback PorterDuffColorFilter(
                ContextCompat.getColor(context, backgroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        icon.addValueCallback(
            KeyPath("**", "R_EYE", "Group 1", "Stroke 1"),
            LottieProperty.COLOR_FILTER
        ) {
            return@addValueCallback PorterDuffColorFilter(
                ContextCompat.getColor(context, tintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        icon.addValueCallback(
            KeyPath("**", "L_EYE", "Group 1", "Stroke 1"),
            LottieProperty.COLOR_FILTER
        ) {
            return@addValueCallback PorterDuffColorFilter(
                ContextCompat.getColor(context, tintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        icon.addValueCallback(
            KeyPath("**", "MOUTH", "Group 1", "Stroke 1"),
            LottieProperty.COLOR_FILTER
        ) {
            return@addValueCallback PorterDuffColorFilter(
                ContextCompat.getColor(context, tintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    class WeeklyMoodGraphBindings {
        /**
         * A null model is ignored, so the graph keeps whatever it showed last.
         */
        @BindingAdapter("model")
        fun WeeklyMoodGraph.setModel(model: WeeklyMoodGraphModel?) {
            model?.let {
                update(model = it)
            }
        }
    }
}
