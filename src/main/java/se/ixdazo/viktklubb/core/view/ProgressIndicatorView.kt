/*
 * Plays an endlessly looping Lottie progress animation whose stroke is recolored with a color from
 * the Koin-injected resources provider. All setup happens in the constructors, so the animation
 * starts as soon as the view is created.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

class ProgressIndicatorView : LottieAnimationView, KoinComponent {
    private val resourcesProvider: ContextResourcesProvider by inject()

    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init() }

    private fun init() {
        // In the layout editor preview, nothing is loaded and the injected provider is never
        // accessed.
        if (!isInEditMode) {
            setAnimation(R.raw.progress_indicator_animation)
            repeatCount = LottieDrawable.INFINITE
            setTint(resourcesProvider.getColor(R.color.accent_progress_indicator))
            playAnimation()
        }
    }

    private fun setTint(color: Int) {
        // Only the stroke at the progress/rectangle/stroke key path is recolored; SRC_ATOP paints
        // the color over the stroke's existing pixels, keeping its shape and alpha.
        addValueCallback(KeyPath("progress", "rectangle", "stroke"), LottieProperty.COLOR_FILTER) {
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
