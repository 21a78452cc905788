// Stand-in for BlurView (com.eightbitlab:blurview 1.6.6 / com.github.Dimezis:BlurView, neither served
// here): a FrameLayout that shows its source view's look behind its children. No blur is computed;
// the view draws the source once, scaled down and back up, which softens it. Only the members the
// app calls (setupWith, setBlurAlgorithm, setBlurRadius, setBlurAutoUpdate).
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

open class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var source: ViewGroup? = null
    private var radius = 16f
    private var autoUpdate = true
    private var snapshot: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        setWillNotDraw(false)
    }

    fun setupWith(rootView: ViewGroup): BlurView {
        source = rootView
        snapshot = null
        invalidate()
        return this
    }

    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurView = this

    fun setBlurRadius(radius: Float): BlurView {
        this.radius = radius
        snapshot = null
        return this
    }

    fun setBlurAutoUpdate(enabled: Boolean): BlurView {
        autoUpdate = enabled
        return this
    }

    override fun onDraw(canvas: Canvas) {
        val root = source
        if (root != null && root.width > 0 && root.height > 0 && (snapshot == null || autoUpdate)) {
            val factor = radius.coerceAtLeast(1f)
            val full = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(full))
            snapshot = Bitmap.createScaledBitmap(
                full,
                (root.width / factor).toInt().coerceAtLeast(1),
                (root.height / factor).toInt().coerceAtLeast(1),
                true
            )
        }
        snapshot?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), paint) }
        super.onDraw(canvas)
    }
}

interface BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm
