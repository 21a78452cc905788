// Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting.utils), which only JitPack
// serves: init keeps the display metrics that the chart sizes are converted with.
package com.github.mikephil.charting.utils

import android.content.Context
import android.util.DisplayMetrics

object Utils {
    private var metrics: DisplayMetrics? = null

    @JvmStatic
    fun init(context: Context) {
        metrics = context.resources.displayMetrics
    }
}
