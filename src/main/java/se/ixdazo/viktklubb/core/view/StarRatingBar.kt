/*
 * Star rating control built from the children of a LinearLayout in an inflated layout. No rating
 * is stored; it is always recounted from how many children are selected. Tapping the child at
 * index i selects children 0..i and reports i+1. Tapping the star that matches the current rating
 * clears them all and reports 0. setRating changes the selection without notifying the listener.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import no.oblera.vektklubb.R

class StarRatingBar : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private var onRatingChanged: ((Int) -> Unit)? = null

    fun init(context: Context) {
        View.inflate(context, R.layout.view_star_rating_bar, this)

        for (index in 0 until findViewById<LinearLayout>(R.id.containerAtStarRatingBarView).childCount) {
            findViewById<LinearLayout>(R.id.containerAtStarRatingBarView).getChildAt(index)
                    .setOnClickListener {
                        // For example, tapping index 2 gives 3; if three stars are already
                        // selected, it toggles to 0 instead.
                        var newRating = index + 1
                        if (rating == newRating) newRating = 0
                        if (newRating == 0) {
                            unselectAll()
                        } else {
                            selectAllTo(index)
                        }

                        onRatingChanged?.invoke(newRating)
                    }
        }
    }

    private fun selectAllTo(index: Int) {
        for (i in 0 until findViewById<LinearLayout>(R.id.containerAtStarRatingBarView).childCount) {
            // Selects up to and including index and clears the rest; index 1 of five children
            // selects the first two.
            findViewById<LinearLayout>(R.id.containerAtStarRatingBarView).getChildAt(i).isSelected = i <= index
        }
    }

    private fun unselectAll() {
        stars.forEach {
            it.isSelected = false
        }
    }

    fun setRating(rating: Int) {
        // A rating above the child count simply selects every star.
        if (rating == 0) unselectAll()
        else selectAllTo(rating - 1)
    }

    fun setOnRatingChangedListener(callback: (Int) -> Unit) {
        this.onRatingChanged = callback
    }

    private val stars get() = (0 until findViewById<LinearLayout>(R.id.containerAtStarRatingBarView).childCount)
            .map { findViewById<LinearLayout>(R.id.containerAtStarRatingBarView).getChildAt(it) }

    private val selectedStars get() = stars.filter { it.isSelected }

    /**
     * Counts the selected children, which matches the tapped position only because selectAllTo
     * keeps the selection contiguous from the first star.
     */
    val rating get() = selectedStars.size
}
