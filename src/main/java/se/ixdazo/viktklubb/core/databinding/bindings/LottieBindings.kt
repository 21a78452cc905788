/*
 * Data-binding adapters that drive a Lottie animation and a delayed fade-in from boolean flags.
 * Each adapter acts only on a true flag and schedules its work on the view's message queue, so the
 * visible change comes after a short delay.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import android.view.View
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import se.ixdazo.viktklubb.core.extensions.fadeIn

class LottieBindings {
    /**
     * A true flag while the view is not animating shows it and plays after 200 ms. Any other case
     * hides it and rewinds to frame 0, including a true flag while it is already animating.
     */
    @BindingAdapter("logbookQuickCopyPlayAnimation")
    fun LottieAnimationView.playAnimation(play: Boolean?) {
        if (play == true && !isAnimating) {
            postDelayed({
                visibility = View.VISIBLE
                playAnimation()
            }, 200)
        } else {
            visibility = View.INVISIBLE
            frame = 0
        }
    }

    /**
     * Only a true flag does anything: fadeIn(300) runs 400 ms later. A false or null flag leaves
     * the view as it is.
     */
    @BindingAdapter("logbookQuickCopyPlayFadeIn")
    fun View.startFadeIn(play: Boolean?) {
        if (play == true) {
            postDelayed({
                fadeIn(300)
            }, 400)
        }
    }
}
