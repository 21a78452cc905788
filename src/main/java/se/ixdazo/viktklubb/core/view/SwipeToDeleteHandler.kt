/*
 * ItemTouchHelper callback that allows only left swipes and no drag moves, passing the swiped
 * holder's adapter position to onDelete. While a row is swiped, it paints a colored strip over the
 * uncovered area on the right. During an active gesture it also draws a white-tinted delete icon,
 * centered vertically and inset from the right edge, then lets the base class move the row. The
 * color, drawable and margin are read from a Koin-injected resources provider when the callback is
 * constructed.
 */
package se.ixdazo.viktklubb.core.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import no.oblera.vektklubb.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

open class SwipeToDeleteHandler(private val onDelete: (Int) -> Unit) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT), KoinComponent {

    private val res: ContextResourcesProvider by inject()

    /**
     * Property initializers run in order, and this first read of res triggers the lazy injection.
     */
    private val background = ColorDrawable(res.getColor(R.color.swipe_to_delete_background_color))
    private val deleteMark = res.getDrawable(R.drawable.ic_delete_white_24dp)?.apply {
        setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
    }
    private val deleteMarkMargin = res.getDimension(R.dimen.margin_large)

    /**
     * Nothing is removed here; updating or restoring the row is left to onDelete.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) =
        onDelete(viewHolder.adapterPosition)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder.adapterPosition < 0) return // skip holders without an adapter position

        val itemView = viewHolder.itemView
        // dX is negative when swiping left, so the strip spans the revealed area: right 1080 with
        // dX -200 covers 880 to 1080.
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        background.draw(c)
        // The icon shows only while the finger is down, not during the settle animation after
        // release.
        if (isCurrentlyActive) {
            deleteMark?.apply {
                // Vertical centering: a 160-pixel row with a 48-pixel icon gives a topBias of 56.
                val topBias = (itemView.bottom - itemView.top - intrinsicHeight) / 2
                setBounds(
                    itemView.right - deleteMarkMargin - intrinsicWidth,
                    itemView.top + topBias,
                    itemView.right - deleteMarkMargin,
                    itemView.top + topBias + intrinsicHeight
                )
                draw(c)
            }
        }

        // Called last so the base class moves the row over the background drawn above.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
