/*
 * A four-choice rating picker built from image buttons in an inflated layout. Each constructor
 * wires the buttons so that a click and setRating both run through the same private select
 * methods. Selection state is not kept in a field: it lives in each ImageView's isSelected flag.
 * Each select method reads that flag to decide whether to notify the listener, then rewrites the
 * flags and all four images. Resetting to NONE clears the flags and shows a neutral image set
 * without notifying.
 */
package se.ixdazo.viktklubb.features.logbook.mood

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.features.mood.SmileyRating

/**
 * A view showing 4 images from which one can be picked.
 */
class SmileyRatingView : FrameLayout {
    /**
     * While null, rating changes still update the images, but no callback is made.
     */
    var listener: OnRatingSelectedListener? = null

    /**
     * Each access calls findViewById again, with no caching, so these getters only work once the
     * layout has been inflated into this view.
     */
    private val badButtonAtSmileyRatingView: ImageView get() = findViewById(R.id.badButtonAtSmileyRatingView)
    private val unsureButtonAtSmileyRatingView: ImageView get() = findViewById(R.id.unsureButtonAtSmileyRatingView)
    private val goodButtonAtSmileyRatingView: ImageView get() = findViewById(R.id.goodButtonAtSmileyRatingView)
    private val greatButtonAtSmileyRatingView: ImageView get() = findViewById(R.id.greatButtonAtSmileyRatingView)

    /**
     * Has the same effect as assigning listener directly and replaces any earlier listener.
     */
    fun setOnRatingChangedListener(ratingChangedListener: OnRatingSelectedListener) {
        this.listener = ratingChangedListener
    }

    /**
     * Inflation must come before the listener wiring. Otherwise findViewById would find nothing,
     * and the non-null ImageView getters would fail.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_smiley_rating, this)

        badButtonAtSmileyRatingView.setOnClickListener { selectBadRatingButton() }
        unsureButtonAtSmileyRatingView.setOnClickListener { selectUnsureRatingButton() }
        goodButtonAtSmileyRatingView.setOnClickListener { selectGoodRatingButton() }
        greatButtonAtSmileyRatingView.setOnClickListener { selectGreatRatingButton() }
    }

    /**
     * Same setup as the one-argument constructor; attrs reaches only the FrameLayout superclass.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_smiley_rating, this)

        badButtonAtSmileyRatingView.setOnClickListener { selectBadRatingButton() }
        unsureButtonAtSmileyRatingView.setOnClickListener { selectUnsureRatingButton() }
        goodButtonAtSmileyRatingView.setOnClickListener { selectGoodRatingButton() }
        greatButtonAtSmileyRatingView.setOnClickListener { selectGreatRatingButton() }
    }

    /**
     * Same setup again; defStyleAttr is passed only to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_smiley_rating, this)

        badButtonAtSmileyRatingView.setOnClickListener { selectBadRatingButton() }
        unsureButtonAtSmileyRatingView.setOnClickListener { selectUnsureRatingButton() }
        goodButtonAtSmileyRatingView.setOnClickListener { selectGoodRatingButton() }
        greatButtonAtSmileyRatingView.setOnClickListener { selectGreatRatingButton() }
    }

    /**
     * A programmatic change goes through the same path as a click, so it can fire the listener.
     * For example, if GOOD is shown, setRating(GREAT) reports GREAT, and a second setRating(GREAT)
     * reports nothing. NONE never reports.
     */
    fun setRating(rating: SmileyRating) {
        when (rating) {
            SmileyRating.BAD -> selectBadRatingButton()
            SmileyRating.UNSURE -> selectUnsureRatingButton()
            SmileyRating.GOOD -> selectGoodRatingButton()
            SmileyRating.GREAT -> selectGreatRatingButton()
            SmileyRating.NONE -> resetView()
        }
    }

    private fun notifyListenerOfChange(rating: SmileyRating) {
        listener?.onRatingSelected(rating)
    }

    /**
     * The isSelected check must run before markSelected flips the flags. In the reverse order,
     * every call would see the button as already selected, and no change would ever be reported.
     */
    private fun selectGreatRatingButton() {
        if (!greatButtonAtSmileyRatingView.isSelected) {
            notifyListenerOfChange(SmileyRating.GREAT)
        }
        // All four images are set each time, so the result does not depend on what was shown
        // before.
        markSelected(greatButtonAtSmileyRatingView)
        greatButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_great_selected)
        goodButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_good_unselected)
        unsureButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_unsure_unselected)
        badButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_bad_unselected)
    }

    private fun selectGoodRatingButton() {
        if (!goodButtonAtSmileyRatingView.isSelected) {
            notifyListenerOfChange(SmileyRating.GOOD)
        }
        markSelected(goodButtonAtSmileyRatingView)
        greatButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_great_unselected)
        goodButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_good_selected)
        unsureButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_unsure_unselected)
        badButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_bad_unselected)
    }

    private fun selectUnsureRatingButton() {
        if (!unsureButtonAtSmileyRatingView.isSelected) {
            notifyListenerOfChange(SmileyRating.UNSURE)
        }
        markSelected(unsureButtonAtSmileyRatingView)
        greatButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_great_unselected)
        goodButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_good_unselected)
        unsureButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_unsure_selected)
        badButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_bad_unselected)
    }

    private fun selectBadRatingButton() {
        if (!badButtonAtSmileyRatingView.isSelected) {
            notifyListenerOfChange(SmileyRating.BAD)
        }
        markSelected(badButtonAtSmileyRatingView)
        greatButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_great_unselected)
        goodButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_good_unselected)
        unsureButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_unsure_unselected)
        badButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_bad_selected)
    }

    /**
     * Uses a third, neutral image set, distinct from the selected and unselected drawables. After
     * a reset no button is selected, so the next click on any button notifies the listener.
     */
    private fun resetView() {
        markSelected(null)
        greatButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_great)
        goodButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_good)
        unsureButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_unsure)
        badButtonAtSmileyRatingView.setImageResource(R.drawable.ic_feedback_bad)
    }

    /**
     * Compares by reference, so passing null or a view outside the four leaves all four
     * unselected.
     */
    private fun markSelected(selected: ImageView?) {
        listOf(badButtonAtSmileyRatingView, unsureButtonAtSmileyRatingView,
                goodButtonAtSmileyRatingView, greatButtonAtSmileyRatingView)
                .forEach { it.isSelected = it == selected }
    }

    /**
     * Receives only real changes of choice, plus changes made through setRating; it is never
     * called with NONE.
     */
    interface OnRatingSelectedListener {
        fun onRatingSelected(rating: SmileyRating)
    }
}
