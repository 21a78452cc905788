// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar 3.20, from jcenter, not served here): the
// platform SeekBar (range from android:max) reporting its progress through the library's
// OnProgressChangedListener. Only the members the app calls.
package com.xw.repo

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

open class BubbleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {

    interface OnProgressChangedListener {
        fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float)
        fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float)
        fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float)
    }

    var onProgressChangedListener: OnProgressChangedListener? = null

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                onProgressChangedListener?.onProgressChanged(this@BubbleSeekBar, progress, progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Both calls come at once when the finger lifts, while the library reports
                // getProgressOnFinally only after its slide-to-section animation ends.
                onProgressChangedListener?.getProgressOnActionUp(this@BubbleSeekBar, progress, progress.toFloat())
                onProgressChangedListener?.getProgressOnFinally(this@BubbleSeekBar, progress, progress.toFloat())
            }
        })
    }
}
