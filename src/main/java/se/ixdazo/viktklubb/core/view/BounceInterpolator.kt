/*
 * Maps animation time to 1 − e^(−t/amplitude)·cos(frequency·t), starting at 0 and oscillating
 * toward 1.
 */
package se.ixdazo.viktklubb.core.view

import android.view.animation.Interpolator

class BounceInterpolator(private val amplitude: Double = 0.2, private val frequency: Double = 20.0) : Interpolator {
    override fun getInterpolation(time: Float): Float {
        return (-1.0 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1).toFloat()
    }
}
