// Stand-in for SmartRatingBar (com.github.jkwiecien:SmartRatingBar, published on JitPack only, not
// served here): a row of five stars the user taps or drags to rate, in whole or half stars. Only the
// members the app calls (rating, setAllowHalf, setOnRatingChangedListener).
package co.techbrewery.smartratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A touch's x, measured from the left padding, is divided by the cell width and rounded up to a
 * whole star, or to a half star after setAllowHalf(true). With 100 px cells, x = 130 gives 1.3, so
 * 2 stars, or 1.5 with halves. The listener is called only when a touch changes the rating.
 * Setting rating in code calls no listener.
 */
open class SmartRatingBar : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val maxRating = 5
    private var allowHalf = false
    private var listener: ((Float) -> Unit)? = null

    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, maxRating.toFloat())
            invalidate()
        }

    fun setAllowHalf(allowHalf: Boolean) {
        this.allowHalf = allowHalf
    }

    fun setOnRatingChangedListener(listener: (rating: Float) -> Unit) {
        this.listener = listener
    }

    private val filled = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0xBB, 0x00) }
    private val empty = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xC6, 0xC6, 0xC6) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val star = (STAR_DP * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(star * maxRating + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(star + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = (width - paddingLeft - paddingRight).toFloat() / maxRating
        val radius = min(cell, (height - paddingTop - paddingBottom).toFloat()) / 2 * 0.9f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until maxRating) {
            val cx = paddingLeft + cell * i + cell / 2
            val star = starPath(cx, cy, radius)
            canvas.drawPath(star, empty)
            val fill = (rating - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius)
                canvas.drawPath(star, filled)
                canvas.restore()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val cell = (width - paddingLeft - paddingRight).toFloat() / maxRating
                val raw = ((event.x - paddingLeft) / cell).coerceIn(0f, maxRating.toFloat())
                val newRating = if (allowHalf) ceil(raw * 2) / 2 else ceil(raw)
                if (newRating != rating) {
                    rating = newRating
                    listener?.invoke(rating)
                }
                if (event.action == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun starPath(cx: Float, cy: Float, radius: Float) = Path().apply {
        for (point in 0 until 10) {
            val r = if (point % 2 == 0) radius else radius * 0.45f
            val angle = Math.PI / 5 * point - Math.PI / 2
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (point == 0) moveTo(x, y) else lineTo(x, y)
        }
        close()
    }

    private companion object {
        const val STAR_DP = 40
    }
}
