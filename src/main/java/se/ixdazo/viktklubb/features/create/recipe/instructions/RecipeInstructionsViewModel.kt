/*
 * Keeps the recipe's instruction steps in the steps list and, on every change, rebuilds the
 * adapter's items from it: the steps with dividers from UtilsRepository, followed by an add-step
 * button. A tap on the button or on a step sends an EditInstructionsStepClicked event carrying a
 * TextEditorInputModel, and handleTextEditorResponse applies the editor's answer by step id.
 * Dragging goes through dragItemTouchHelper, which maps adapter positions to step indices and
 * reorders the steps. setInitialData must run before trackScreenView, because it is what sets
 * mode.
 */
package se.ixdazo.viktklubb.features.create.recipe.instructions

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.EditInstructionsStepClicked
import se.ixdazo.viktklubb.core.analytics.events.trackCreateRecipeInstructionsScreenView
import se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.features.texteditor.TextEditorInputModel
import se.ixdazo.viktklubb.features.texteditor.TextEditorOutputModel
import se.ixdazo.viktklubb.model.CrudAction

/**
 * The recipe creator's instructions: a list of steps the member adds, edits in the text editor,
 * deletes and drags into order. Leaving the screen hands the steps back in their order.
 */
class RecipeInstructionsViewModel(
    private val utils: UtilsRepository
) : RecyclerViewBaseViewModel() {

    private lateinit var mode: RecipeCreatorModel.Mode
    private var steps: List<RecipeInstructionsAdapter.InstructionsStepVHM> = emptyList()

    /**
     * The lambda reads dragItemTouchHelper only when a drag starts, after construction, so the
     * helper declared below is already set by then.
     */
    val adapter = RecipeInstructionsAdapter { holder -> dragItemTouchHelper.startDrag(holder) }

    /**
     * Drags move only up and down; the swipe directions are 0, so no swipe is ever offered.
     */
    val dragItemTouchHelper = ItemTouchHelper(
        object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // If either row is not a step, onMove returns false and the move is refused, so a
                // step is not swapped with a divider or the add button.
                val from = stepIndexAt(viewHolder.bindingAdapterPosition) ?: return false
                val to = stepIndexAt(target.bindingAdapterPosition) ?: return false
                moveStep(from, to)
                return true
            }

            override fun isLongPressDragEnabled() = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }
    )

    /**
     * One instance is reused by every updateSteps call and keeps its click handler.
     */
    private val addStepItem = PrimaryButtonViewHolderModel(
        id = "add_step",
        title = res.getString(R.string.screen_title_new_instructions_step)
    ).apply { onClicked = { onAddStepClicked() } }

    /**
     * Leaving the screen keeps the steps as they stand.
     */
    override val onNavigationUpClicked: () -> Unit = {
        val data = Intent().putStringArrayListExtra(
            "com.oblera.ship_recipe_instructions",
            ArrayList(steps.map { it.text })
        )
        sendEvent(CloseActivity(Activity.RESULT_OK, data))
    }

    override val onErrorClicked: () -> Unit = { showContent() }

    fun setInitialData(instructions: List<String>, mode: RecipeCreatorModel.Mode) {
        this.mode = mode
        // A recreated screen keeps the steps being edited.
        if (itemsData.value == null) {
            // Each given instruction gets a fresh random id.
            updateSteps(instructions.map { newStep(it) })
        }
    }

    fun trackScreenView() {
        tracking.trackCreateRecipeInstructionsScreenView(mode)
    }

    /**
     * Applies what the text editor returned: a new step goes last, an edited one keeps its place
     * and a deleted one, or one saved blank, is removed.
     */
    fun handleTextEditorResponse(action: String?, output: TextEditorOutputModel) {
        // Without an InstructionsStepIdPayload the id is null, so UPDATE and DELETE match no step
        // and leave the list unchanged; any other action, null included, changes nothing.
        val stepId = (output.idPayload as? InstructionsStepIdPayload)?.stepId
        when (action) {
            CrudAction.INSERT.toString() -> updateSteps(steps + newStep(output.text))
            // The edited step keeps its id and its place but becomes a new model; for example,
            // editing B in [A, B, C] gives [A, B', C].
            CrudAction.UPDATE.toString() -> updateSteps(
                steps.map { if (it.id == stepId) newStep(output.text, it.id) else it }
            )
            CrudAction.DELETE.toString() -> updateSteps(steps.filterNot { it.id == stepId })
        }
    }

    private fun onAddStepClicked() {
        sendEvent(
            EditInstructionsStepClicked(
                TextEditorInputModel(
                    title = res.getString(R.string.screen_title_new_instructions_step),
                    hint = res.getString(R.string.hint_recipe_instruction_step),
                    action = CrudAction.INSERT
                )
            )
        )
    }

    private fun onStepClicked(step: RecipeInstructionsAdapter.InstructionsStepVHM) {
        // The payload holds the step id that handleTextEditorResponse compares against
        // output.idPayload.
        sendEvent(
            EditInstructionsStepClicked(
                TextEditorInputModel(
                    idPayload = InstructionsStepIdPayload(step.id),
                    title = res.getString(R.string.screen_title_edit_instructions_step),
                    text = step.text,
                    hint = res.getString(R.string.hint_recipe_instruction_step),
                    action = CrudAction.UPDATE
                )
            )
        )
    }

    /**
     * Each new model's onClicked is wired to onStepClicked; an existing id is kept only when one
     * is passed in.
     */
    private fun newStep(text: String, id: String = UUID.randomUUID().toString()) =
        RecipeInstructionsAdapter.InstructionsStepVHM(id, text).apply { onClicked = { onStepClicked(it) } }

    private fun moveStep(from: Int, to: Int) {
        val moved = steps.toMutableList()
        // Removes first and then inserts, so to indexes the list after removal: moving [A, B, C]
        // from 0 to 2 gives [B, C, A], and from 2 to 0 gives [C, A, B].
        moved.add(to, moved.removeAt(from))
        updateSteps(moved)
    }

    /**
     * The index among the steps of the row at an adapter position, or null for a divider or the
     * add button.
     */
    private fun stepIndexAt(position: Int): Int? {
        val items = itemsData.value ?: return null
        if (position !in items.indices || items[position] !is RecipeInstructionsAdapter.InstructionsStepVHM) return null
        // Counts the step rows before the position; with items [A, X, B, add], where X is not a
        // step, position 2 gives 1.
        return items.take(position).count { it is RecipeInstructionsAdapter.InstructionsStepVHM }
    }

    private fun updateSteps(newSteps: List<RecipeInstructionsAdapter.InstructionsStepVHM>) {
        steps = newSteps
        val items = mutableListOf<ViewHolderModel>()
        items.addAll(utils.addSearchResultsDividers(steps))
        // The add button is always the last row.
        items.add(addStepItem)
        updateItems(items)
    }
}
