/*
 * A data-binding list adapter for instruction steps. It maps InstructionsStepVHM items to the step
 * item layout. After each bind it hooks the row's drag handle, so pressing down hands that view
 * holder to onDragged.
 */
package se.ixdazo.viktklubb.features.create.recipe.instructions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel

class RecipeInstructionsAdapter(
    private val onDragged: (RecyclerView.ViewHolder) -> Unit
) : BaseDataBindingAdapter() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onBound(item: ViewHolderModel, holder: RecyclerView.ViewHolder) {
        super.onBound(item, holder)
        // The lookup tolerates null, so rows whose layout lacks dragHandleTouchArea get no touch
        // listener.
        val dragHandleTouchArea = holder.itemView.findViewById<View>(R.id.dragHandleTouchArea)
        dragHandleTouchArea?.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> onDragged(holder)
                MotionEvent.ACTION_UP -> view.performClick()
                else -> Unit
            }
            // Returning false leaves every touch unconsumed, so the view's own handling still
            // receives it.
            false

        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type; any other item falls back to the base
        // adapter's type.
        return if (getItem(position) is InstructionsStepVHM) {
            R.layout.view_recipe_creator_instructions_item
        } else {
            super.getItemViewType(position)
        }
    }

    data class InstructionsStepVHM(
        val id: String,
        val text: String
    ) : ViewHolderModel {
        /**
         * Declared in the class body, so equals, hashCode and copy ignore it, and a copy starts
         * with no callback.
         */
        var onClicked: ((InstructionsStepVHM) -> Unit)? = null
        /**
         * onClicked is read at click time, so the callback may be assigned after the model is
         * bound.
         */
        val onItemClickListener: View.OnClickListener = View.OnClickListener { onClicked?.invoke(this) }

        override fun isTheSame(other: ViewHolderModel): Boolean {
            // Identity is the step id alone, so a step with edited text still counts as the same
            // row.
            return other is InstructionsStepVHM && id == other.id
        }

        override fun isContentTheSame(other: ViewHolderModel): Boolean {
            // Data class equality compares id and text only.
            return this == other
        }
    }
}
