/*
 * Draws a row of five star images whose fill follows a float rating set through the "rating"
 * data-binding attribute. The stars are built once at construction, sized from the starSize
 * attribute and tinted with the default star color. Each later rating redraws their images in
 * updateView, which reads the stars back by child index, so the five children must stay first and
 * in order.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import se.ixdazo.viktklubb.R

class RatingBar : LinearLayout {

    /**
     * Stores the value and redraws at once; being private, it is reached only through the binding
     * adapter below.
     */
    private fun setRating(rating: Float) {
        this.rating = rating
        updateView()
    }

    private var rating: Float = 0.toFloat()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RatingBar)
        // getDimension returns pixels, falling back to 14 when the attribute is absent; the
        // truncated value is used for both width and height of each star.
        val size = attributes.getDimension(R.styleable.RatingBar_starSize, 14f).toInt()
        attributes.recycle()

        for (i in 0..4) {
            val layoutParams = LinearLayout.LayoutParams(size, size)
            val imageView = ImageView(context)
            imageView.layoutParams = layoutParams
            imageView.setImageResource(no.oblera.vektklubb.R.drawable.ic_star_black_outline)
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.star_rating_default))
            addView(imageView)
        }
    }

    private fun updateView() {
        // The whole part gives full stars and the fraction picks a half star: 3.7 gives three full
        // stars, a half star at index 3 and one outline; 3.4 gives three full and two outlines;
        // values above 5 fill all five.
        val numberOfStars = rating.toInt()
        val decimals = rating - numberOfStars

        for (i in 0..4) {
            val imageView = getChildAt(i) as ImageView
            if (i + 1 <= numberOfStars) {
                imageView.setImageResource(no.oblera.vektklubb.R.drawable.ic_star_black)
            } else if (i == numberOfStars && decimals >= 0.5) {
                imageView.setImageResource(no.oblera.vektklubb.R.drawable.ic_star_black_half)
            } else if (i == numberOfStars && decimals >= 0.5) {
                imageView.setImageResource(no.oblera.vektklubb.R.drawable.ic_star_black_half)
            } else {
                imageView.setImageResource(no.oblera.vektklubb.R.drawable.ic_star_black_outline)
            }
        }
    }

    class RatingBarBindings {
        @BindingAdapter("rating")
        fun setRating(ratingBar: RatingBar, rating: Float?) {
            // A null rating leaves the current stars unchanged.
            if (rating != null) {
                ratingBar.setRating(rating)
            }
        }
    }
}
