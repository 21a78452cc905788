package se.ixdazo.viktklubb.features.viewtransitions

import android.util.Pair
import android.view.View

/**
 * This class defines a view that should be shared between activities or fragments during a transition.
 * The [view] is associated with a [transitionName] that is used for creating shared element transition animations.
 *
 * @property view The view that will be shared during the transition.
 * @property transitionName The name of the transition used to identify the shared element.
 */
class SharedElementTransitionBinding(
    val view: View,
    val transitionName: String
) {

    /**
     * Converts this instance to an Android [android.util.Pair] of [View] and [String].
     *
     * @return The corresponding [Pair] used for activity transitions.
     */
    fun toAndroidUtilPair(): Pair<View, String> =
        Pair.create(view, transitionName)
}
